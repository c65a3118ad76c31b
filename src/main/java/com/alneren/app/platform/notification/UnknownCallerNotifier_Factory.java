/*
 * Assembles UnknownCallerNotifier from a Context, an overlay alert controller, an incoming-call
 * alert gate and a voice announcer. The four providers are stored when the factory is built and
 * are only queried inside get. Dependencies are therefore resolved each time a notifier is
 * requested, not when the factory is created. newInstance takes already resolved values in the
 * constructor's order.
 */
package com.alneren.app.platform.notification;

import android.content.Context;

import com.alneren.app.platform.overlay.OverlayAlertController;
import com.alneren.app.platform.telephony.IncomingCallAlertGate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnknownCallerNotifier_Factory implements Factory<UnknownCallerNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<OverlayAlertController> overlayProvider;

  private final Provider<IncomingCallAlertGate> alertGateProvider;

  private final Provider<VoiceAnnouncer> voiceAnnouncerProvider;

  public UnknownCallerNotifier_Factory(Provider<Context> contextProvider,
      Provider<OverlayAlertController> overlayProvider,
      Provider<IncomingCallAlertGate> alertGateProvider,
      Provider<VoiceAnnouncer> voiceAnnouncerProvider) {
    this.contextProvider = contextProvider;
    this.overlayProvider = overlayProvider;
    this.alertGateProvider = alertGateProvider;
    this.voiceAnnouncerProvider = voiceAnnouncerProvider;
  }

  @Override
  public UnknownCallerNotifier get() {
    // Providers are read in argument order: context, overlay, alert gate, voice announcer. A
    // provider that throws stops the build before the constructor runs.
    return newInstance(contextProvider.get(), overlayProvider.get(), alertGateProvider.get(), voiceAnnouncerProvider.get());
  }

  public static UnknownCallerNotifier_Factory create(Provider<Context> contextProvider,
      Provider<OverlayAlertController> overlayProvider,
      Provider<IncomingCallAlertGate> alertGateProvider,
      Provider<VoiceAnnouncer> voiceAnnouncerProvider) {
    return new UnknownCallerNotifier_Factory(contextProvider, overlayProvider, alertGateProvider, voiceAnnouncerProvider);
  }

  public static UnknownCallerNotifier newInstance(Context context, OverlayAlertController overlay,
      IncomingCallAlertGate alertGate, VoiceAnnouncer voiceAnnouncer) {
    return new UnknownCallerNotifier(context, overlay, alertGate, voiceAnnouncer);
  }
}
