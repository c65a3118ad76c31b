/*
 * Builds OverlayAlertController from a Context, the incoming-call alert gate and an SMS sender.
 * create wraps three providers in a new factory. get reads them and hands the values to
 * newInstance, which calls the constructor. UnknownCallerNotifier also receives an
 * IncomingCallAlertGate, so whether both objects see one gate depends on how the gate provider is
 * bound.
 */
package com.alneren.app.platform.overlay;

import android.content.Context;

import com.alneren.app.platform.sms.AlertSmsSender;
import com.alneren.app.platform.telephony.IncomingCallAlertGate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayAlertController_Factory implements Factory<OverlayAlertController> {
  private final Provider<Context> contextProvider;

  private final Provider<IncomingCallAlertGate> alertGateProvider;

  private final Provider<AlertSmsSender> smsSenderProvider;

  public OverlayAlertController_Factory(Provider<Context> contextProvider,
      Provider<IncomingCallAlertGate> alertGateProvider,
      Provider<AlertSmsSender> smsSenderProvider) {
    this.contextProvider = contextProvider;
    this.alertGateProvider = alertGateProvider;
    this.smsSenderProvider = smsSenderProvider;
  }

  @Override
  public OverlayAlertController get() {
    // Providers are read in constructor parameter order: context, gate, SMS sender.
    return newInstance(contextProvider.get(), alertGateProvider.get(), smsSenderProvider.get());
  }

  public static OverlayAlertController_Factory create(Provider<Context> contextProvider,
      Provider<IncomingCallAlertGate> alertGateProvider,
      Provider<AlertSmsSender> smsSenderProvider) {
    return new OverlayAlertController_Factory(contextProvider, alertGateProvider, smsSenderProvider);
  }

  public static OverlayAlertController newInstance(Context context, IncomingCallAlertGate alertGate,
      AlertSmsSender smsSender) {
    return new OverlayAlertController(context, alertGate, smsSender);
  }
}
