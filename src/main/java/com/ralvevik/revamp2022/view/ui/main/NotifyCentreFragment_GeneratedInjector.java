/*
 * Declares the method a Hilt component calls to inject a NotifyCentreFragment.
 */
package com.ralvevik.revamp2022.view.ui.main;

public interface NotifyCentreFragment_GeneratedInjector {
  void injectNotifyCentreFragment(NotifyCentreFragment notifyCentreFragment);
}
