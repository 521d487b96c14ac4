/*
 * Builds a ContentProviderViewModel from four providers: a Context, Analytics, a NewsRepository
 * and a SavedStateHandle. create stores them, and each get resolves all four and forwards them to
 * newInstance, so every call produces a new view model. newInstance is the single place where the
 * constructor is invoked, and it lets callers that already hold the four values build one
 * directly. Adding or reordering constructor parameters means changing the fields, the
 * constructor, create, get and newInstance together.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.paging.NewsRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentProviderViewModel_Factory implements Factory<ContentProviderViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ContentProviderViewModel_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContentProviderViewModel get() {
    // Providers are resolved left to right in constructor-parameter order; a mismatch here would
    // pass values to the wrong parameters when types coincide.
    return newInstance(contextProvider.get(), analyticsProvider.get(), repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ContentProviderViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentProviderViewModel_Factory(contextProvider, analyticsProvider, repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order, with no checks.
   */
  public static ContentProviderViewModel newInstance(Context context, Analytics analytics,
      NewsRepository repository, SavedStateHandle savedStateHandle) {
    return new ContentProviderViewModel(context, analytics, repository, savedStateHandle);
  }
}
