/*
 * Supplies NewsTagsAdapter instances for Dagger: get reads a SharedPreferences from the stored
 * provider and passes it to newInstance, which calls the adapter constructor.
 */
package com.ralvevik.revamp2022.view.adapter;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsTagsAdapter_Factory implements Factory<NewsTagsAdapter> {
  private final Provider<SharedPreferences> sharePrefProvider;

  private NewsTagsAdapter_Factory(Provider<SharedPreferences> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public NewsTagsAdapter get() {
    // A new adapter is built on every call; this factory keeps no instance.
    return newInstance(sharePrefProvider.get());
  }

  public static NewsTagsAdapter_Factory create(Provider<SharedPreferences> sharePrefProvider) {
    return new NewsTagsAdapter_Factory(sharePrefProvider);
  }

  public static NewsTagsAdapter newInstance(SharedPreferences sharePref) {
    return new NewsTagsAdapter(sharePref);
  }
}
