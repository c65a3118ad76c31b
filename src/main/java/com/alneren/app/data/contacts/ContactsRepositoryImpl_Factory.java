/*
 * Builds ContactsRepositoryImpl instances for Dagger by pulling a Context from the given provider
 * and passing it to the constructor.
 */
package com.alneren.app.data.contacts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsRepositoryImpl_Factory implements Factory<ContactsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ContactsRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsRepositoryImpl get() {
    // Every call asks the provider again and builds a new repository, so any reuse must come from
    // scoping outside this factory.
    return newInstance(contextProvider.get());
  }

  public static ContactsRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ContactsRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Takes an already resolved Context, so callers can build the repository without going through a
   * provider.
   */
  public static ContactsRepositoryImpl newInstance(Context context) {
    return new ContactsRepositoryImpl(context);
  }
}
