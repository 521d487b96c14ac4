/*
 * Builds SportsContentViewModel instances for Dagger from five providers: saved state, user
 * settings, the font size repository, the news service repository and analytics. create() wraps
 * the providers in a factory. Each get() resolves them in constructor order and passes the values
 * to newInstance(), which calls the constructor. newInstance() can be used on its own when the
 * dependencies are already available.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.FontSizeRepository;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SportsContentViewModel_Factory implements Factory<SportsContentViewModel> {
  /**
   * Only the providers are held, so each get() resolves fresh values from them instead of reusing
   * values captured at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<FontSizeRepository> fontSizeRepositoryProvider;

  private final Provider<NewsServiceRepository> apiRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private SportsContentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<FontSizeRepository> fontSizeRepositoryProvider,
      Provider<NewsServiceRepository> apiRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.fontSizeRepositoryProvider = fontSizeRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SportsContentViewModel get() {
    return newInstance(savedStateHandleProvider.get(), userSettingsProvider.get(), fontSizeRepositoryProvider.get(), apiRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * The constructor is private, so factories come only from here; parameter order matches the
   * field order and the view model constructor.
   */
  public static SportsContentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<FontSizeRepository> fontSizeRepositoryProvider,
      Provider<NewsServiceRepository> apiRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new SportsContentViewModel_Factory(savedStateHandleProvider, userSettingsProvider, fontSizeRepositoryProvider, apiRepositoryProvider, analyticsProvider);
  }

  /**
   * The parameters mirror the SportsContentViewModel constructor, so any change there must be
   * carried into get() and create().
   */
  public static SportsContentViewModel newInstance(SavedStateHandle savedStateHandle,
      UserSettings userSettings, FontSizeRepository fontSizeRepository,
      NewsServiceRepository apiRepository, Analytics analytics) {
    return new SportsContentViewModel(savedStateHandle, userSettings, fontSizeRepository, apiRepository, analytics);
  }
}
