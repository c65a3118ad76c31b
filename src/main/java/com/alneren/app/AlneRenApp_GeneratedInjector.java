/*
 * Declares the single call that fills an AlneRenApp instance with its dependencies.
 */
package com.alneren.app;

public interface AlneRenApp_GeneratedInjector {
  void injectAlneRenApp(AlneRenApp alneRenApp);
}
