/*
 * Supplies a DefaultMediaSourceFactory from
 * ExoPlayerModule.INSTANCE.provideDefaultMediaSourceFactory, which takes a Context and a
 * DataSource.Factory. The DataSource.Factory comes from its own provider, so this factory sits
 * downstream of whichever binding supplies that type. get resolves both inputs, the Context first
 * and then the data source factory, and passes them to the static helper.
 */
package com.ralvevik.di;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExoPlayerModule_ProvideDefaultMediaSourceFactoryFactory implements Factory<DefaultMediaSourceFactory> {
  private final Provider<Context> contextProvider;

  /**
   * The DataSource.Factory dependency is held as a provider, so it is resolved at get time and not
   * at wiring time.
   */
  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private ExoPlayerModule_ProvideDefaultMediaSourceFactoryFactory(Provider<Context> contextProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public DefaultMediaSourceFactory get() {
    return provideDefaultMediaSourceFactory(contextProvider.get(), dataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvideDefaultMediaSourceFactoryFactory create(
      Provider<Context> contextProvider, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvideDefaultMediaSourceFactoryFactory(contextProvider, dataSourceFactoryProvider);
  }

  public static DefaultMediaSourceFactory provideDefaultMediaSourceFactory(Context context,
      DataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(ExoPlayerModule.INSTANCE.provideDefaultMediaSourceFactory(context, dataSourceFactory));
  }
}
