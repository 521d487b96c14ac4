/*
 * Declares one method a component calls to inject a MainActivity's members.
 */
package com.ralvevik.revamp2022.view.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
