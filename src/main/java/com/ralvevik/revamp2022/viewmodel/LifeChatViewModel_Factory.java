/*
 * Builds LifeChatViewModel instances from three providers: an Application, a NewsAppService and a
 * SavedStateHandle. The constructor or create stores the providers. Each get call asks every
 * provider for a value in that order and passes the three values to newInstance, which calls the
 * view model constructor.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.di.NewsAppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeChatViewModel_Factory implements Factory<LifeChatViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NewsAppService> newsAppServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LifeChatViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NewsAppService> newsAppServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.newsAppServiceProvider = newsAppServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LifeChatViewModel get() {
    // Each call constructs a new view model, while any sharing of the dependencies depends on what
    // the providers hand back.
    return newInstance(applicationProvider.get(), newsAppServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor that keeps no cache, so two calls give two separate
   * factories over the same providers.
   */
  public static LifeChatViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NewsAppService> newsAppServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LifeChatViewModel_Factory(applicationProvider, newsAppServiceProvider, savedStateHandleProvider);
  }

  /**
   * Use this when the three values are already at hand and no providers are involved.
   */
  public static LifeChatViewModel newInstance(Application application,
      NewsAppService newsAppService, SavedStateHandle savedStateHandle) {
    return new LifeChatViewModel(application, newsAppService, savedStateHandle);
  }
}
