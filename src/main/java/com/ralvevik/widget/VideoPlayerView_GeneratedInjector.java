/*
 * Declares the hook through which a VideoPlayerView receives its injected dependencies.
 */
package com.ralvevik.widget;

public interface VideoPlayerView_GeneratedInjector {
  void injectVideoPlayerView(VideoPlayerView videoPlayerView);
}
