/*
 * Declares the entry point for injecting a WatchFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface WatchFragment_GeneratedInjector {
  void injectWatchFragment(WatchFragment watchFragment);
}
