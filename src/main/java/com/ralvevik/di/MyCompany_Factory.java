/*
 * Supplies MyCompany by constructor injection alone: get resolves the NewsServiceRepository
 * provider and passes it to newInstance, which calls the constructor. Unlike MyAdapter_Factory, no
 * members injector runs afterwards.
 */
package com.ralvevik.di;

import com.ralvevik.data.repository.NewsServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCompany_Factory implements Factory<MyCompany> {
  private final Provider<NewsServiceRepository> nowServiceProvider;

  private MyCompany_Factory(Provider<NewsServiceRepository> nowServiceProvider) {
    this.nowServiceProvider = nowServiceProvider;
  }

  @Override
  public MyCompany get() {
    // Every call yields a new MyCompany, and no instance is kept here.
    return newInstance(nowServiceProvider.get());
  }

  public static MyCompany_Factory create(Provider<NewsServiceRepository> nowServiceProvider) {
    return new MyCompany_Factory(nowServiceProvider);
  }

  public static MyCompany newInstance(NewsServiceRepository nowService) {
    return new MyCompany(nowService);
  }
}
