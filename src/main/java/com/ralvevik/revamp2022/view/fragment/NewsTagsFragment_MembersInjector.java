/*
 * Puts a NewsTagsAdapter into a NewsTagsFragment for Dagger: injectMembers gets the adapter from
 * the provider passed to create and assigns it through injectNewsTagsAdapter.
 */
package com.ralvevik.revamp2022.view.fragment;

import com.ralvevik.revamp2022.view.adapter.NewsTagsAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsTagsFragment_MembersInjector implements MembersInjector<NewsTagsFragment> {
  private final Provider<NewsTagsAdapter> newsTagsAdapterProvider;

  private NewsTagsFragment_MembersInjector(Provider<NewsTagsAdapter> newsTagsAdapterProvider) {
    this.newsTagsAdapterProvider = newsTagsAdapterProvider;
  }

  @Override
  public void injectMembers(NewsTagsFragment instance) {
    // Each call simply asks the provider for an adapter, so whether fragments share one adapter
    // depends on that provider.
    injectNewsTagsAdapter(instance, newsTagsAdapterProvider.get());
  }

  public static MembersInjector<NewsTagsFragment> create(
      Provider<NewsTagsAdapter> newsTagsAdapterProvider) {
    return new NewsTagsFragment_MembersInjector(newsTagsAdapterProvider);
  }

  public static void injectNewsTagsAdapter(NewsTagsFragment instance,
      NewsTagsAdapter newsTagsAdapter) {
    instance.newsTagsAdapter = newsTagsAdapter;
  }
}
