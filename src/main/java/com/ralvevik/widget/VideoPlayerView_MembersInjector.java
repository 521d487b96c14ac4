/*
 * Sets a VideoPlayerView's adTagManager field from a provider captured at creation. injectMembers
 * fetches a value on each call, while the static injectAdTagManager assigns a given instance
 * directly.
 */
package com.ralvevik.widget;

import com.ralvevik.utils.AdTagManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoPlayerView_MembersInjector implements MembersInjector<VideoPlayerView> {
  private final Provider<AdTagManager> adTagManagerProvider;

  private VideoPlayerView_MembersInjector(Provider<AdTagManager> adTagManagerProvider) {
    this.adTagManagerProvider = adTagManagerProvider;
  }

  @Override
  public void injectMembers(VideoPlayerView instance) {
    injectAdTagManager(instance, adTagManagerProvider.get());
  }

  public static MembersInjector<VideoPlayerView> create(
      Provider<AdTagManager> adTagManagerProvider) {
    return new VideoPlayerView_MembersInjector(adTagManagerProvider);
  }

  /**
   * Writes the field directly, so the field must be visible to this package.
   */
  public static void injectAdTagManager(VideoPlayerView instance, AdTagManager adTagManager) {
    instance.adTagManager = adTagManager;
  }
}
