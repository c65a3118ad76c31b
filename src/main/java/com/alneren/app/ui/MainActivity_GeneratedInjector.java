/*
 * Declares the hook that fills a MainActivity's injected fields.
 */
package com.alneren.app.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
