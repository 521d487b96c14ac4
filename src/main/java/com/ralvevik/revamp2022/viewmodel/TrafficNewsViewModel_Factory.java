/*
 * Builds TrafficNewsViewModel instances from five injected providers: a news repository, user
 * settings, a font size repository, analytics and saved state. create() stores them, and each
 * get() draws one value from every provider and forwards them to newInstance(), which calls the
 * constructor. newInstance() also serves callers that hold the values directly.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.FontSizeRepository;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrafficNewsViewModel_Factory implements Factory<TrafficNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<FontSizeRepository> fontSizeRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  // Supplies the SavedStateHandle, which is passed last to the view model's constructor.
  private final Provider<SavedStateHandle> stateProvider;

  // Private, so instances only come from create(), which takes the providers in this same order.
  private TrafficNewsViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<FontSizeRepository> fontSizeRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.fontSizeRepositoryProvider = fontSizeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TrafficNewsViewModel get() {
    // Providers are queried left to right in constructor parameter order. If an earlier provider
    // throws, the later ones are never asked and no view model is built.
    return newInstance(apiServiceWrapperProvider.get(), userSettingsProvider.get(), fontSizeRepositoryProvider.get(), analyticsProvider.get(), stateProvider.get());
  }

  public static TrafficNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<FontSizeRepository> fontSizeRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateProvider) {
    return new TrafficNewsViewModel_Factory(apiServiceWrapperProvider, userSettingsProvider, fontSizeRepositoryProvider, analyticsProvider, stateProvider);
  }

  public static TrafficNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      UserSettings userSettings, FontSizeRepository fontSizeRepository, Analytics analytics,
      SavedStateHandle state) {
    return new TrafficNewsViewModel(apiServiceWrapper, userSettings, fontSizeRepository, analytics, state);
  }
}
