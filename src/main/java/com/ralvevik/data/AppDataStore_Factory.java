/*
 * Builds AppDataStore objects for Dagger: each get() pulls a Context and a Gson from the stored
 * providers and passes both to the AppDataStore constructor.
 */
package com.ralvevik.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppDataStore_Factory implements Factory<AppDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private AppDataStore_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppDataStore get() {
    // Both providers are asked again on every call, and a new AppDataStore is returned each time,
    // so any sharing depends on how these providers are scoped.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static AppDataStore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppDataStore_Factory(contextProvider, gsonProvider);
  }

  public static AppDataStore newInstance(Context context, Gson gson) {
    return new AppDataStore(context, gson);
  }
}
