/*
 * Fills three fields of an AudioPlayerService that already exists: two LiveRepository fields and
 * one Analytics field, each taken from a provider that create stores. injectMembers asks each
 * provider for a value in a fixed order, live repository, analytics, then repository, and hands
 * each value to the matching static setter. The setters can also be called one at a time.
 */
package com.ralvevik.revamp2025.player;

import com.ralvevik.data.repository.LiveRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AudioPlayerService_MembersInjector implements MembersInjector<AudioPlayerService> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Both this provider and liveRepositoryProvider yield LiveRepository, and each is asked once per
   * injectMembers call, so whether the two fields share one object depends on what these providers
   * return.
   */
  private final Provider<LiveRepository> repositoryProvider;

  private AudioPlayerService_MembersInjector(Provider<LiveRepository> liveRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<LiveRepository> repositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(AudioPlayerService instance) {
    injectLiveRepository(instance, liveRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<AudioPlayerService> create(
      Provider<LiveRepository> liveRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<LiveRepository> repositoryProvider) {
    return new AudioPlayerService_MembersInjector(liveRepositoryProvider, analyticsProvider, repositoryProvider);
  }

  public static void injectLiveRepository(AudioPlayerService instance,
      LiveRepository liveRepository) {
    // This assigns the field directly from another class, so the field must not be private.
    instance.liveRepository = liveRepository;
  }

  public static void injectAnalytics(AudioPlayerService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRepository(AudioPlayerService instance, LiveRepository repository) {
    instance.repository = repository;
  }
}
