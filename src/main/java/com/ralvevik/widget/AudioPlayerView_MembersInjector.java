/*
 * Fills the liveRepository field of an AudioPlayerView that has already been constructed, using a
 * LiveRepository provider. injectMembers resolves the provider and then delegates to the static
 * injectLiveRepository.
 */
package com.ralvevik.widget;

import com.ralvevik.data.repository.LiveRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerView_MembersInjector implements MembersInjector<AudioPlayerView> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  public AudioPlayerView_MembersInjector(Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  public static MembersInjector<AudioPlayerView> create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new AudioPlayerView_MembersInjector(liveRepositoryProvider);
  }

  @Override
  public void injectMembers(AudioPlayerView instance) {
    injectLiveRepository(instance, liveRepositoryProvider.get());
  }

  public static void injectLiveRepository(AudioPlayerView instance,
      LiveRepository liveRepository) {
    // Assigns the field directly, which requires liveRepository to be at least package-visible in
    // AudioPlayerView.
    instance.liveRepository = liveRepository;
  }
}
