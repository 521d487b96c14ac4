/*
 * Builds EnglishNewsViewModel instances for Dagger from analytics, news repository and saved-state
 * providers. create() stores them, and each get() resolves all three and calls newInstance(), so
 * every call produces a fresh view model.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.paging.NewsRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnglishNewsViewModel_Factory implements Factory<EnglishNewsViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private EnglishNewsViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<NewsRepository> repositoryProvider, Provider<SavedStateHandle> stateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public EnglishNewsViewModel get() {
    // Every call asks each provider again, so the SavedStateHandle and repository are whatever the
    // providers yield now, not values captured by create().
    return newInstance(analyticsProvider.get(), repositoryProvider.get(), stateProvider.get());
  }

  public static EnglishNewsViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<NewsRepository> repositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new EnglishNewsViewModel_Factory(analyticsProvider, repositoryProvider, stateProvider);
  }

  /**
   * Static constructor shortcut; its parameters follow the view model's constructor order.
   */
  public static EnglishNewsViewModel newInstance(Analytics analytics, NewsRepository repository,
      SavedStateHandle state) {
    return new EnglishNewsViewModel(analytics, repository, state);
  }
}
