/*
 * Declares the one method that injects dependencies into an existing LiveVideoFragment.
 */
package com.ralvevik.revamp2025.player;

public interface LiveVideoFragment_GeneratedInjector {
  void injectLiveVideoFragment(LiveVideoFragment liveVideoFragment);
}
