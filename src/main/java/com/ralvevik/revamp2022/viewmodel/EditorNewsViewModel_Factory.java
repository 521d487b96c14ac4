/*
 * Builds EditorNewsViewModel instances for Dagger. create() stores four providers, and get()
 * resolves each once per call and forwards the values to newInstance(), which runs the
 * constructor. No instance is cached, so each get() returns a new view model built from whatever
 * the providers supply at that moment.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.EditorChoicePagingSource;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class EditorNewsViewModel_Factory implements Factory<EditorNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The paging source arrives as a Kotlin Function0 rather than as an instance, so when and how
   * often a source is built is left to the view model.
   */
  private final Provider<Function0<EditorChoicePagingSource>> editorChoicePagingSourceProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private EditorNewsViewModel_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider, Provider<Analytics> analyticsProvider,
      Provider<Function0<EditorChoicePagingSource>> editorChoicePagingSourceProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.editorChoicePagingSourceProvider = editorChoicePagingSourceProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public EditorNewsViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // the view model is created.
    return newInstance(apiServiceWrapperProvider.get(), analyticsProvider.get(), editorChoicePagingSourceProvider.get(), stateProvider.get());
  }

  public static EditorNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider, Provider<Analytics> analyticsProvider,
      Provider<Function0<EditorChoicePagingSource>> editorChoicePagingSourceProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new EditorNewsViewModel_Factory(apiServiceWrapperProvider, analyticsProvider, editorChoicePagingSourceProvider, stateProvider);
  }

  /**
   * Direct construction for callers holding resolved values; parameter order mirrors the
   * constructor.
   */
  public static EditorNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      Analytics analytics,
      Function0<EditorChoicePagingSource> editorChoicePagingSourceProvider,
      SavedStateHandle state) {
    return new EditorNewsViewModel(apiServiceWrapper, analytics, editorChoicePagingSourceProvider, state);
  }
}
