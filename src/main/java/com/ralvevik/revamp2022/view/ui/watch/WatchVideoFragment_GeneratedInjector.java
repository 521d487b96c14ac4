/*
 * Declares the method a Hilt component calls to inject a WatchVideoFragment.
 */
package com.ralvevik.revamp2022.view.ui.watch;

public interface WatchVideoFragment_GeneratedInjector {
  void injectWatchVideoFragment(WatchVideoFragment watchVideoFragment);
}
