/*
 * Wires the location stack as singletons. A fused location client and a geocoder feed
 * LocationClient, together with a SharedPreferences binding taken from the graph.
 */
package com.ralvevik.di

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.ralvevik.utils.LocationClient
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Singleton

@Module
object LocationModule {

  @Provides
  @Singleton
  fun provideFusedLocationProviderClient(
    @ApplicationContext context: Context
  ): FusedLocationProviderClient {
    // Uses the application context, so the singleton does not retain an activity.
    return LocationServices.getFusedLocationProviderClient(context)
  }

  @Provides
  @Singleton
  fun provideGeocoder(
    @ApplicationContext context: Context
  ): Geocoder {
    // Addresses from this geocoder are requested in Traditional Chinese, whatever the device
    // locale is.
    return Geocoder(context, Locale.TRADITIONAL_CHINESE)
  }

  @Singleton
  @Provides
  fun provideLocationClient(
    @ApplicationContext context: Context,
    sharedPreferences: SharedPreferences,
    fusedLocationClient: FusedLocationProviderClient,
    geocoder: Geocoder
  ): com.ralvevik.utils.LocationClient {
    return LocationClient(
      context,
      sharedPreferences,
      fusedLocationClient,
      geocoder
    )
  }

}
