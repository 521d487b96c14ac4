/*
 * Declares the hook that injects dependencies into an AudioPlayerView.
 */
package com.ralvevik.widget;

public interface AudioPlayerView_GeneratedInjector {
  void injectAudioPlayerView(AudioPlayerView audioPlayerView);
}
