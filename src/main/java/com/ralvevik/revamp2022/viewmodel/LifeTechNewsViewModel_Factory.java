/*
 * Creates LifeTechNewsViewModel objects from six providers. create() only stores the providers.
 * get() takes one value from each provider, in field order, and passes them to newInstance(),
 * which runs the constructor. Every get() call returns a new view model.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.LifeTechNewsPagingSource;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class LifeTechNewsViewModel_Factory implements Factory<LifeTechNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The value this provider gives is itself a Kotlin Function0, a function with no arguments that
   * returns a LifeTechNewsPagingSource. The factory passes the function on and never calls it, so
   * this class builds no paging source.
   */
  private final Provider<Function0<LifeTechNewsPagingSource>> pagingSourceFactoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private LifeTechNewsViewModel_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Function0<LifeTechNewsPagingSource>> pagingSourceFactoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.pagingSourceFactoryProvider = pagingSourceFactoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public LifeTechNewsViewModel get() {
    // The six values are fetched left to right, once each per call. All six parameter types
    // differ, so if the argument order did not match the constructor, the code would not compile.
    return newInstance(apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), analyticsProvider.get(), pagingSourceFactoryProvider.get(), stateProvider.get());
  }

  public static LifeTechNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Function0<LifeTechNewsPagingSource>> pagingSourceFactoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    // No provider is called here, so a factory can exist before its dependencies can be resolved.
    // The dependencies are first needed when get() is called.
    return new LifeTechNewsViewModel_Factory(apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, analyticsProvider, pagingSourceFactoryProvider, stateProvider);
  }

  public static LifeTechNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      UserSettings userSettings, EventManager eventManager, Analytics analytics,
      Function0<LifeTechNewsPagingSource> pagingSourceFactory, SavedStateHandle state) {
    // newInstance() does no checking of its own. It passes every argument unchanged to the
    // constructor, so it can also build a view model from values obtained outside the providers.
    return new LifeTechNewsViewModel(apiServiceWrapper, userSettings, eventManager, analytics, pagingSourceFactory, state);
  }
}
