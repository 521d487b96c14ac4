/*
 * Fills the apiService field of a TopicsActivity from a Dagger Provider. injectMembers calls
 * provider.get() on each injection and passes the result to the static injectApiService, which
 * writes the field directly. That field must therefore be reachable from this package.
 */
package com.ralvevik.revamp2022.view.ui;

import com.obmemex.ralvevik.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicsActivity_MembersInjector implements MembersInjector<TopicsActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public TopicsActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TopicsActivity> create(Provider<ApiService> apiServiceProvider) {
    return new TopicsActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TopicsActivity instance) {
    // A new get() call is made per injected instance, so the provider decides whether instances
    // share one ApiService.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(TopicsActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
