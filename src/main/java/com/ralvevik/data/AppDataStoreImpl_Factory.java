/*
 * Creates AppDataStoreImpl objects from an Android Context and a Gson instance, each supplied by
 * its own Provider. get() resolves both and hands them to newInstance, which invokes the
 * constructor.
 */
package com.ralvevik.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataStoreImpl_Factory implements Factory<AppDataStoreImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppDataStoreImpl_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppDataStoreImpl get() {
    // Context is fetched before Gson on every call, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static AppDataStoreImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppDataStoreImpl_Factory(contextProvider, gsonProvider);
  }

  public static AppDataStoreImpl newInstance(Context context, Gson gson) {
    return new AppDataStoreImpl(context, gson);
  }
}
