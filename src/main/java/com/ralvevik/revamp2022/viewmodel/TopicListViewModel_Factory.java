/*
 * Builds TopicListViewModel instances from three providers: a NewsApi, an Analytics and a
 * SavedStateHandle. Each get call reads the providers in that order and passes the values to
 * newInstance, which calls the view model constructor. The argument order must keep matching that
 * constructor.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.di.NewsApi;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicListViewModel_Factory implements Factory<TopicListViewModel> {
  private final Provider<NewsApi> newsApiProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TopicListViewModel_Factory(Provider<NewsApi> newsApiProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.newsApiProvider = newsApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TopicListViewModel get() {
    // Each call makes a new view model and queries all three providers again.
    return newInstance(newsApiProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor with no caching, so each call gives a new factory.
   */
  public static TopicListViewModel_Factory create(Provider<NewsApi> newsApiProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TopicListViewModel_Factory(newsApiProvider, analyticsProvider, savedStateHandleProvider);
  }

  /**
   * Use this when the three values are already resolved and no providers are involved.
   */
  public static TopicListViewModel newInstance(NewsApi newsApi, Analytics analytics,
      SavedStateHandle savedStateHandle) {
    return new TopicListViewModel(newsApi, analytics, savedStateHandle);
  }
}
