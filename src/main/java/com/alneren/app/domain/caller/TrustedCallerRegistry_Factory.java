/*
 * Supplies TrustedCallerRegistry objects through one shared factory; each get call builds a new
 * registry with its no-argument constructor.
 */
package com.alneren.app.domain.caller;

import dagger.internal.Factory;

public final class TrustedCallerRegistry_Factory implements Factory<TrustedCallerRegistry> {
  @Override
  public TrustedCallerRegistry get() {
    return newInstance();
  }

  public static TrustedCallerRegistry_Factory create() {
    // Returns the single factory held by InstanceHolder, so every caller of create shares it.
    return InstanceHolder.INSTANCE;
  }

  public static TrustedCallerRegistry newInstance() {
    return new TrustedCallerRegistry();
  }

  private static final class InstanceHolder {
    private static final TrustedCallerRegistry_Factory INSTANCE = new TrustedCallerRegistry_Factory();
  }
}
