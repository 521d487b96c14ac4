/*
 * Declares the method a Hilt component calls to inject a MainActivity.
 */
package com.ralvevik.revamp2022.view.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
