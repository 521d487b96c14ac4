/*
 * Declares the one method that injects dependencies into an existing LivePlayerActivity.
 */
package com.ralvevik.revamp2025.player;

public interface LivePlayerActivity_GeneratedInjector {
  void injectLivePlayerActivity(LivePlayerActivity livePlayerActivity);
}
