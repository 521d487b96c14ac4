/*
 * Builds NewsTagsViewModel objects for Dagger from three providers: an Application, a
 * NewsServiceRepository and an AppDataStore. create wraps the providers in a factory. Each get
 * call asks every provider for a value and passes the three to newInstance, which calls the
 * constructor. newInstance also lets a caller build the view model directly from ready objects
 * without going through providers.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import com.ralvevik.data.AppDataStore;
import com.ralvevik.data.repository.NewsServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsTagsViewModel_Factory implements Factory<NewsTagsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NewsServiceRepository> newsApiProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  private NewsTagsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NewsServiceRepository> newsApiProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.newsApiProvider = newsApiProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public NewsTagsViewModel get() {
    // The providers are read in constructor order on every call and nothing is cached, so each
    // call returns a new view model.
    return newInstance(applicationProvider.get(), newsApiProvider.get(), appDataStoreProvider.get());
  }

  public static NewsTagsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NewsServiceRepository> newsApiProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new NewsTagsViewModel_Factory(applicationProvider, newsApiProvider, appDataStoreProvider);
  }

  public static NewsTagsViewModel newInstance(Application application,
      NewsServiceRepository newsApi, AppDataStore appDataStore) {
    return new NewsTagsViewModel(application, newsApi, appDataStore);
  }
}
