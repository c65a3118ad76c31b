/*
 * Produces AlertSmsSender objects from a Context provider. create, get and newInstance form the
 * same chain as the other single-dependency factories, and the provider is consulted only when get
 * runs.
 */
package com.alneren.app.platform.sms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertSmsSender_Factory implements Factory<AlertSmsSender> {
  private final Provider<Context> contextProvider;

  public AlertSmsSender_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertSmsSender get() {
    // Each call yields a new sender object.
    return newInstance(contextProvider.get());
  }

  public static AlertSmsSender_Factory create(Provider<Context> contextProvider) {
    return new AlertSmsSender_Factory(contextProvider);
  }

  public static AlertSmsSender newInstance(Context context) {
    return new AlertSmsSender(context);
  }
}
