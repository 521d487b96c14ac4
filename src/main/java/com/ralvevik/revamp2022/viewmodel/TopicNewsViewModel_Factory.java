/*
 * Builds TopicNewsViewModel instances from providers of a news repository, a saved-state handle
 * and analytics. create() stores them, and each get() requests one value from every provider and
 * forwards them to newInstance(), which calls the constructor. newInstance() can also be called
 * directly when the three values are already available.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopicNewsViewModel_Factory implements Factory<TopicNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  // Private, so instances only come from create().
  private TopicNewsViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TopicNewsViewModel get() {
    // Saved state comes second here, unlike TaskNewsViewModel_Factory where analytics is second.
    // The order follows TopicNewsViewModel's constructor, and the providers are queried left to
    // right in that order.
    return newInstance(apiServiceWrapperProvider.get(), savedStateHandleProvider.get(), analyticsProvider.get());
  }

  public static TopicNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider) {
    return new TopicNewsViewModel_Factory(apiServiceWrapperProvider, savedStateHandleProvider, analyticsProvider);
  }

  public static TopicNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      SavedStateHandle savedStateHandle, Analytics analytics) {
    return new TopicNewsViewModel(apiServiceWrapper, savedStateHandle, analytics);
  }
}
