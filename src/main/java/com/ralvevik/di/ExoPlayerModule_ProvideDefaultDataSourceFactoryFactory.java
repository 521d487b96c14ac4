/*
 * Supplies a DefaultDataSource.Factory through
 * ExoPlayerModule.INSTANCE.provideDefaultDataSourceFactory, so only a Context provider is stored.
 * get resolves the Context and routes it through the static helper, which enforces a non-null
 * return.
 */
package com.ralvevik.di;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExoPlayerModule_ProvideDefaultDataSourceFactoryFactory implements Factory<DefaultDataSource.Factory> {
  /**
   * This is the only dependency; it is read on each get and not captured at construction.
   */
  private final Provider<Context> contextProvider;

  private ExoPlayerModule_ProvideDefaultDataSourceFactoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSource.Factory get() {
    return provideDefaultDataSourceFactory(contextProvider.get());
  }

  public static ExoPlayerModule_ProvideDefaultDataSourceFactoryFactory create(
      Provider<Context> contextProvider) {
    return new ExoPlayerModule_ProvideDefaultDataSourceFactoryFactory(contextProvider);
  }

  public static DefaultDataSource.Factory provideDefaultDataSourceFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(ExoPlayerModule.INSTANCE.provideDefaultDataSourceFactory(context));
  }
}
