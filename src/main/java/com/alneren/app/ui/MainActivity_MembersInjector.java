/*
 * Fills the permission status reader field of an existing MainActivity. create stores the
 * provider, and injectMembers reads it once per call. The result goes to
 * injectPermissionStatusReader, which assigns the field directly.
 */
package com.alneren.app.ui;

import com.alneren.app.ui.permissions.PermissionStatusReader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PermissionStatusReader> permissionStatusReaderProvider;

  public MainActivity_MembersInjector(
      Provider<PermissionStatusReader> permissionStatusReaderProvider) {
    this.permissionStatusReaderProvider = permissionStatusReaderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PermissionStatusReader> permissionStatusReaderProvider) {
    return new MainActivity_MembersInjector(permissionStatusReaderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns next.
    injectPermissionStatusReader(instance, permissionStatusReaderProvider.get());
  }

  public static void injectPermissionStatusReader(MainActivity instance,
      PermissionStatusReader permissionStatusReader) {
    // Assigns whatever value is passed, null included, without any check.
    instance.permissionStatusReader = permissionStatusReader;
  }
}
