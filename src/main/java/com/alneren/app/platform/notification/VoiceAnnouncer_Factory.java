/*
 * Creates VoiceAnnouncer objects from a Context provider. The provider is read on every get call,
 * so each announcer receives whatever Context the provider supplies at that moment.
 */
package com.alneren.app.platform.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceAnnouncer_Factory implements Factory<VoiceAnnouncer> {
  private final Provider<Context> contextProvider;

  public VoiceAnnouncer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceAnnouncer get() {
    return newInstance(contextProvider.get());
  }

  public static VoiceAnnouncer_Factory create(Provider<Context> contextProvider) {
    return new VoiceAnnouncer_Factory(contextProvider);
  }

  public static VoiceAnnouncer newInstance(Context context) {
    // Direct route for callers that already hold a Context.
    return new VoiceAnnouncer(context);
  }
}
