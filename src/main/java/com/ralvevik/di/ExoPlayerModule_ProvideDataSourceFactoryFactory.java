/*
 * Supplies a media3 DataSource.Factory from ExoPlayerModule.provideDataSourceFactory given a
 * Context. No module field is held because the static helper reaches the module through its
 * INSTANCE, so create needs only the Context provider.
 */
package com.ralvevik.di;

import android.content.Context;

import androidx.media3.datasource.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExoPlayerModule_ProvideDataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final Provider<Context> contextProvider;

  private ExoPlayerModule_ProvideDataSourceFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataSource.Factory get() {
    return provideDataSourceFactory(contextProvider.get());
  }

  public static ExoPlayerModule_ProvideDataSourceFactoryFactory create(
      Provider<Context> contextProvider) {
    return new ExoPlayerModule_ProvideDataSourceFactoryFactory(contextProvider);
  }

  public static DataSource.Factory provideDataSourceFactory(Context context) {
    // A null from the module fails here with NullPointerException rather than reaching the media
    // pipeline.
    return Preconditions.checkNotNullFromProvides(ExoPlayerModule.INSTANCE.provideDataSourceFactory(context));
  }
}
