/*
 * Builds NewsContentViewModel for Dagger from seven Providers held in fields. create stores them,
 * and get resolves every Provider in constructor-parameter order and hands the values to
 * newInstance, which calls the constructor directly. Nothing is resolved until get runs, and each
 * get call resolves all seven again.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.LiveRepository;
import com.ralvevik.paging.NewsRepository;
import com.ralvevik.utils.AdTagManager;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.FontSizeRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsContentViewModel_Factory implements Factory<NewsContentViewModel> {
  /**
   * Providers are stored rather than values, so every get call asks each binding anew; that
   * binding decides whether it returns a new or a shared object.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<FontSizeRepository> fontSizeRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<AdTagManager> adTagManagerProvider;

  private NewsContentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<FontSizeRepository> fontSizeRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<AdTagManager> adTagManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.fontSizeRepositoryProvider = fontSizeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.adTagManagerProvider = adTagManagerProvider;
  }

  /**
   * If any Provider throws, the exception propagates and no NewsContentViewModel is built; the
   * Providers after it in the argument list are then not called.
   */
  @Override
  public NewsContentViewModel get() {
    return newInstance(savedStateHandleProvider.get(), eventManagerProvider.get(), fontSizeRepositoryProvider.get(), analyticsProvider.get(), repositoryProvider.get(), liveRepositoryProvider.get(), adTagManagerProvider.get());
  }

  /**
   * This is the only entry point, because the constructor is private; the Providers are wrapped
   * without being called.
   */
  public static NewsContentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<FontSizeRepository> fontSizeRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<AdTagManager> adTagManagerProvider) {
    return new NewsContentViewModel_Factory(savedStateHandleProvider, eventManagerProvider, fontSizeRepositoryProvider, analyticsProvider, repositoryProvider, liveRepositoryProvider, adTagManagerProvider);
  }

  /**
   * Forwards by position, so the argument order must match NewsContentViewModel's constructor:
   * handle, event manager, font-size repository, analytics, news repository, live repository,
   * ad-tag manager.
   */
  public static NewsContentViewModel newInstance(SavedStateHandle savedStateHandle,
      EventManager eventManager, FontSizeRepository fontSizeRepository, Analytics analytics,
      NewsRepository repository, LiveRepository liveRepository, AdTagManager adTagManager) {
    return new NewsContentViewModel(savedStateHandle, eventManager, fontSizeRepository, analytics, repository, liveRepository, adTagManager);
  }
}
