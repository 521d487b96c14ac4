/*
 * Declares the one method a Dagger component calls to fill the dependency fields of a
 * LiveAudioFragment.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface LiveAudioFragment_GeneratedInjector {
  void injectLiveAudioFragment(LiveAudioFragment liveAudioFragment);
}
