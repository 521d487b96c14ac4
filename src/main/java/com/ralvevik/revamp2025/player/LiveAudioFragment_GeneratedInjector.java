/*
 * Declares the hook through which a LiveAudioFragment receives its injected dependencies.
 */
package com.ralvevik.revamp2025.player;

public interface LiveAudioFragment_GeneratedInjector {
  void injectLiveAudioFragment(LiveAudioFragment liveAudioFragment);
}
