/*
 * Supplies Media3 data-source and media-source factories to activity-level injection. None of the
 * providers is scoped, so each request builds a new instance. The media source factory reads
 * through the DataSource.Factory binding, which is the HTTP one.
 */
package com.ralvevik.di

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ActivityComponent::class)
object ExoPlayerModule {

  @Provides
  fun provideDataSourceFactory(
    @ApplicationContext context: Context
  ): DataSource.Factory {
    return DefaultHttpDataSource.Factory()
  }

  @Provides
  fun provideDefaultDataSourceFactory(
    @ApplicationContext context: Context
  ): DefaultDataSource.Factory {
    // Unlike the HTTP factory, this one also reads file, asset and content URIs through the
    // context.
    return DefaultDataSource.Factory(context)
  }

  @Provides
  fun provideDefaultMediaSourceFactory(
    @ApplicationContext context: Context,
    dataSourceFactory: DataSource.Factory,
  ): DefaultMediaSourceFactory {
    // Media sources built here fetch through the injected HTTP DataSource.Factory rather than
    // their own default.
    return DefaultMediaSourceFactory(context).apply {
      setDataSourceFactory(dataSourceFactory)
    }
  }

}
