/*
 * Declares the entry point for injecting a NotifyCentreFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface NotifyCentreFragment_GeneratedInjector {
  void injectNotifyCentreFragment(NotifyCentreFragment notifyCentreFragment);
}
