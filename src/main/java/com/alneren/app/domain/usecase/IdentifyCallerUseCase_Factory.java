/*
 * Builds IdentifyCallerUseCase from a contacts repository and a trusted-caller registry, each
 * obtained from its own provider. get asks both providers once per call, in that order, and passes
 * the results to newInstance. newInstance lets code that already holds both dependencies call the
 * constructor without going through providers.
 */
package com.alneren.app.domain.usecase;

import com.alneren.app.domain.caller.TrustedCallerRegistry;
import com.alneren.app.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifyCallerUseCase_Factory implements Factory<IdentifyCallerUseCase> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<TrustedCallerRegistry> trustedCallersProvider;

  public IdentifyCallerUseCase_Factory(Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<TrustedCallerRegistry> trustedCallersProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.trustedCallersProvider = trustedCallersProvider;
  }

  @Override
  public IdentifyCallerUseCase get() {
    // Each call reads the providers again, so whether two use cases share a repository or registry
    // depends on how those providers are bound.
    return newInstance(contactsRepositoryProvider.get(), trustedCallersProvider.get());
  }

  public static IdentifyCallerUseCase_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<TrustedCallerRegistry> trustedCallersProvider) {
    return new IdentifyCallerUseCase_Factory(contactsRepositoryProvider, trustedCallersProvider);
  }

  public static IdentifyCallerUseCase newInstance(ContactsRepository contactsRepository,
      TrustedCallerRegistry trustedCallers) {
    return new IdentifyCallerUseCase(contactsRepository, trustedCallers);
  }
}
