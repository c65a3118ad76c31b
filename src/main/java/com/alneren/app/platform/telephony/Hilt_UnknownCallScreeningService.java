package com.alneren.app.platform.telephony;

import android.telecom.CallScreeningService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of UnknownCallScreeningService: injects its fields from a service component before its
 * own onCreate runs.
 */
public abstract class Hilt_UnknownCallScreeningService extends CallScreeningService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UnknownCallScreeningService_GeneratedInjector) generatedComponent()).injectUnknownCallScreeningService(UnsafeCasts.<UnknownCallScreeningService>unsafeCast(this));
    }
  }
}
