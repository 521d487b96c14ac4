/*
 * Fills three dependency fields of an AudioPlayerService. Each value comes from its own Provider
 * and is written straight into the service's fields. injectMembers calls the three static setters
 * in a fixed order, and each setter can also be called alone with a ready-made value. Both
 * repository fields take a LiveRepository from separate providers, so whether they hold one shared
 * object depends on how those providers are bound.
 */
package com.ralvevik.chipmunk;

import com.ralvevik.data.repository.LiveRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerService_MembersInjector implements MembersInjector<AudioPlayerService> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LiveRepository> repositoryProvider;

  public AudioPlayerService_MembersInjector(Provider<LiveRepository> liveRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<LiveRepository> repositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AudioPlayerService> create(
      Provider<LiveRepository> liveRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<LiveRepository> repositoryProvider) {
    return new AudioPlayerService_MembersInjector(liveRepositoryProvider, analyticsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AudioPlayerService instance) {
    // Every get() runs when injectMembers is called, not when this injector is built, so each
    // service instance receives whatever the providers return at that moment.
    injectLiveRepository(instance, liveRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectLiveRepository(AudioPlayerService instance,
      LiveRepository liveRepository) {
    // The setters write fields directly, so these fields on AudioPlayerService cannot be private
    // and must stay visible within this package.
    instance.liveRepository = liveRepository;
  }

  public static void injectAnalytics(AudioPlayerService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRepository(AudioPlayerService instance, LiveRepository repository) {
    instance.repository = repository;
  }
}
