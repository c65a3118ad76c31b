/*
 * Builds HomeViewModel objects for Dagger from two stored providers, one for a
 * PermissionStatusReader and one for an UnknownCallerNotifier. The static create method wraps the
 * providers into a factory. newInstance takes dependencies that are already resolved and calls the
 * constructor directly.
 */
package com.alneren.app.ui.home;

import com.alneren.app.platform.notification.UnknownCallerNotifier;
import com.alneren.app.ui.permissions.PermissionStatusReader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<PermissionStatusReader> permissionStatusReaderProvider;

  private final Provider<UnknownCallerNotifier> notifierProvider;

  public HomeViewModel_Factory(
      Provider<PermissionStatusReader> permissionStatusReaderProvider,
      Provider<UnknownCallerNotifier> notifierProvider) {
    this.permissionStatusReaderProvider = permissionStatusReaderProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call asks both providers again, reader first and then notifier. Whether the
    // dependencies are shared or new depends on how those providers behave.
    return newInstance(permissionStatusReaderProvider.get(), notifierProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<PermissionStatusReader> permissionStatusReaderProvider,
      Provider<UnknownCallerNotifier> notifierProvider) {
    return new HomeViewModel_Factory(permissionStatusReaderProvider, notifierProvider);
  }

  public static HomeViewModel newInstance(PermissionStatusReader permissionStatusReader,
      UnknownCallerNotifier notifier) {
    return new HomeViewModel(permissionStatusReader, notifier);
  }
}
