package com.alneren.app.platform.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of IncomingCallReceiver: injects its fields from the singleton component on the first
 * onReceive, so the subclass must call super.onReceive first.
 */
public abstract class Hilt_IncomingCallReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((IncomingCallReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectIncomingCallReceiver(UnsafeCasts.<IncomingCallReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
