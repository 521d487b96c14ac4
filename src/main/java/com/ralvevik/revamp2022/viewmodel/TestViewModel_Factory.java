/*
 * Builds TestViewModel instances. create() keeps a repository provider and a saved-state provider,
 * and each get() pulls one value from each and hands them to newInstance(), which calls the
 * constructor. newInstance() serves callers that already hold both arguments.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.LiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TestViewModel_Factory implements Factory<TestViewModel> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private TestViewModel_Factory(Provider<LiveRepository> liveRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TestViewModel get() {
    // The repository is requested before the saved state because arguments are evaluated left to
    // right, matching the constructor's parameter order.
    return newInstance(liveRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static TestViewModel_Factory create(Provider<LiveRepository> liveRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TestViewModel_Factory(liveRepositoryProvider, savedStateHandleProvider);
  }

  public static TestViewModel newInstance(LiveRepository liveRepository,
      SavedStateHandle savedStateHandle) {
    return new TestViewModel(liveRepository, savedStateHandle);
  }
}
