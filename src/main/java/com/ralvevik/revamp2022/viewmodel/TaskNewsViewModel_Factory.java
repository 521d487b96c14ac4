/*
 * Builds TaskNewsViewModel instances from three injected providers. create() stores the providers,
 * and each get() asks every provider for a value and passes the three values to newInstance(),
 * which calls the constructor directly. newInstance() also serves callers that already hold the
 * arguments and have no providers.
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
public final class TaskNewsViewModel_Factory implements Factory<TaskNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private, so instances only come from create().
  private TaskNewsViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TaskNewsViewModel get() {
    // Arguments are evaluated left to right, so the repository is requested first, then analytics,
    // then the saved state, matching the constructor's parameter order.
    return newInstance(apiServiceWrapperProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  public static TaskNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TaskNewsViewModel_Factory(apiServiceWrapperProvider, analyticsProvider, savedStateHandleProvider);
  }

  public static TaskNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      Analytics analytics, SavedStateHandle savedStateHandle) {
    return new TaskNewsViewModel(apiServiceWrapper, analytics, savedStateHandle);
  }
}
