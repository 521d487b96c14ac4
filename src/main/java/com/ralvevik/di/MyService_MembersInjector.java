/*
 * Injects a NewsServiceRepository into an already constructed MyService. The injector holds a
 * provider, and each injectMembers call pulls one repository from it and assigns it to the
 * instance's nowService field through the static helper.
 */
package com.ralvevik.di;

import com.ralvevik.data.repository.NewsServiceRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyService_MembersInjector implements MembersInjector<MyService> {
  private final Provider<NewsServiceRepository> nowServiceProvider;

  private MyService_MembersInjector(Provider<NewsServiceRepository> nowServiceProvider) {
    this.nowServiceProvider = nowServiceProvider;
  }

  @Override
  public void injectMembers(MyService instance) {
    // The provider is queried on every injection, so repeated calls may hand in a fresh or a
    // shared repository, depending on what the provider returns.
    injectNowService(instance, nowServiceProvider.get());
  }

  public static MembersInjector<MyService> create(
      Provider<NewsServiceRepository> nowServiceProvider) {
    return new MyService_MembersInjector(nowServiceProvider);
  }

  public static void injectNowService(MyService instance, NewsServiceRepository nowService) {
    instance.nowService = nowService;
  }
}
