/*
 * Declares the one method a Dagger component calls to fill the dependency fields of a
 * LiveFragment.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
