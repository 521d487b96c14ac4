/*
 * Supplies AppSharedData to Dagger: get() fetches a Context from the stored provider and hands it
 * to newInstance, which calls the AppSharedData constructor.
 */
package com.ralvevik.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSharedData_Factory implements Factory<AppSharedData> {
  private final Provider<Context> contextProvider;

  private AppSharedData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSharedData get() {
    return newInstance(contextProvider.get());
  }

  public static AppSharedData_Factory create(Provider<Context> contextProvider) {
    return new AppSharedData_Factory(contextProvider);
  }

  /**
   * Lets a Context already in hand be used directly, skipping the provider.
   */
  public static AppSharedData newInstance(Context context) {
    return new AppSharedData(context);
  }
}
