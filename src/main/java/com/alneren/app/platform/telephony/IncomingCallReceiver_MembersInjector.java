/*
 * Fills the notifier field of an IncomingCallReceiver that was created elsewhere. injectMembers
 * reads the notifier provider once per call and passes the result to injectNotifier.
 * injectNotifier writes the field directly.
 */
package com.alneren.app.platform.telephony;

import com.alneren.app.platform.notification.UnknownCallerNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingCallReceiver_MembersInjector implements MembersInjector<IncomingCallReceiver> {
  private final Provider<UnknownCallerNotifier> notifierProvider;

  public IncomingCallReceiver_MembersInjector(Provider<UnknownCallerNotifier> notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  public static MembersInjector<IncomingCallReceiver> create(
      Provider<UnknownCallerNotifier> notifierProvider) {
    return new IncomingCallReceiver_MembersInjector(notifierProvider);
  }

  @Override
  public void injectMembers(IncomingCallReceiver instance) {
    injectNotifier(instance, notifierProvider.get());
  }

  public static void injectNotifier(IncomingCallReceiver instance, UnknownCallerNotifier notifier) {
    // The direct write means the notifier field in IncomingCallReceiver must not be private.
    instance.notifier = notifier;
  }
}
