/*
 * Fills two dependencies of an existing UnknownCallScreeningService: the caller-identification use
 * case and the unknown-caller notifier. injectMembers reads each provider once and assigns the
 * values through the static injectors. Those injectors can also be called alone to set or replace
 * a single field. Both fields are written directly, so neither can be private.
 */
package com.alneren.app.platform.telephony;

import com.alneren.app.domain.usecase.IdentifyCallerUseCase;
import com.alneren.app.platform.notification.UnknownCallerNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnknownCallScreeningService_MembersInjector implements MembersInjector<UnknownCallScreeningService> {
  private final Provider<IdentifyCallerUseCase> identifyCallerProvider;

  private final Provider<UnknownCallerNotifier> notifierProvider;

  public UnknownCallScreeningService_MembersInjector(
      Provider<IdentifyCallerUseCase> identifyCallerProvider,
      Provider<UnknownCallerNotifier> notifierProvider) {
    this.identifyCallerProvider = identifyCallerProvider;
    this.notifierProvider = notifierProvider;
  }

  public static MembersInjector<UnknownCallScreeningService> create(
      Provider<IdentifyCallerUseCase> identifyCallerProvider,
      Provider<UnknownCallerNotifier> notifierProvider) {
    return new UnknownCallScreeningService_MembersInjector(identifyCallerProvider, notifierProvider);
  }

  @Override
  public void injectMembers(UnknownCallScreeningService instance) {
    // The use case is resolved and assigned before the notifier is fetched. If the notifier
    // provider throws, identifyCaller is already set and notifier keeps its earlier value.
    injectIdentifyCaller(instance, identifyCallerProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  public static void injectIdentifyCaller(UnknownCallScreeningService instance,
      IdentifyCallerUseCase identifyCaller) {
    instance.identifyCaller = identifyCaller;
  }

  public static void injectNotifier(UnknownCallScreeningService instance,
      UnknownCallerNotifier notifier) {
    instance.notifier = notifier;
  }
}
