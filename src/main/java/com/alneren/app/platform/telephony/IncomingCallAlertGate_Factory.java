/*
 * Supplies IncomingCallAlertGate objects, which take no dependencies. One factory object is
 * shared, but each get call constructs a separate gate.
 */
package com.alneren.app.platform.telephony;

import dagger.internal.Factory;

public final class IncomingCallAlertGate_Factory implements Factory<IncomingCallAlertGate> {
  @Override
  public IncomingCallAlertGate get() {
    return newInstance();
  }

  public static IncomingCallAlertGate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IncomingCallAlertGate newInstance() {
    return new IncomingCallAlertGate();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the shared factory until create first touches it.
     */
    private static final IncomingCallAlertGate_Factory INSTANCE = new IncomingCallAlertGate_Factory();
  }
}
