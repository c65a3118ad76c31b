/*
 * Declares the hook that fills an IncomingCallReceiver's injected fields.
 */
package com.alneren.app.platform.telephony;

public interface IncomingCallReceiver_GeneratedInjector {
  void injectIncomingCallReceiver(IncomingCallReceiver incomingCallReceiver);
}
