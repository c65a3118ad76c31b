/*
 * Creates PermissionStatusReader objects for Dagger from a Context provider. get resolves the
 * Context and hands it to the constructor through newInstance.
 */
package com.alneren.app.ui.permissions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PermissionStatusReader_Factory implements Factory<PermissionStatusReader> {
  private final Provider<Context> contextProvider;

  public PermissionStatusReader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionStatusReader get() {
    // get keeps no instance, so each call constructs a new reader with whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static PermissionStatusReader_Factory create(Provider<Context> contextProvider) {
    return new PermissionStatusReader_Factory(contextProvider);
  }

  public static PermissionStatusReader newInstance(Context context) {
    return new PermissionStatusReader(context);
  }
}
