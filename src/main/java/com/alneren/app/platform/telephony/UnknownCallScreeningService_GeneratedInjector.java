/*
 * Declares the hook that fills an UnknownCallScreeningService's injected fields.
 */
package com.alneren.app.platform.telephony;

public interface UnknownCallScreeningService_GeneratedInjector {
  void injectUnknownCallScreeningService(
      UnknownCallScreeningService unknownCallScreeningService);
}
