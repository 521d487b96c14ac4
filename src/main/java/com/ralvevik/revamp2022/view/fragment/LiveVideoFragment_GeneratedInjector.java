/*
 * Declares the one method a Dagger component calls to fill the dependency fields of a
 * LiveVideoFragment.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface LiveVideoFragment_GeneratedInjector {
  void injectLiveVideoFragment(LiveVideoFragment liveVideoFragment);
}
