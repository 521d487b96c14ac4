/*
 * Builds MyViewHolder objects by mixing call-time arguments, the text and a view, with a
 * NewsServiceRepository taken from an injected provider. get fetches the repository and passes all
 * three to newInstance, which calls the constructor.
 */
package com.ralvevik.di;

import android.view.View;

import com.ralvevik.data.repository.NewsServiceRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyViewHolder_Factory {
  private final Provider<NewsServiceRepository> nowServiceProvider;

  private MyViewHolder_Factory(Provider<NewsServiceRepository> nowServiceProvider) {
    this.nowServiceProvider = nowServiceProvider;
  }

  public MyViewHolder get(String text, View imageView) {
    // Only the repository comes from the provider, fetched again on each call; text and imageView
    // pass through unchanged.
    return newInstance(text, nowServiceProvider.get(), imageView);
  }

  public static MyViewHolder_Factory create(Provider<NewsServiceRepository> nowServiceProvider) {
    return new MyViewHolder_Factory(nowServiceProvider);
  }

  public static MyViewHolder newInstance(String text, NewsServiceRepository nowService,
      View imageView) {
    return new MyViewHolder(text, nowService, imageView);
  }
}
