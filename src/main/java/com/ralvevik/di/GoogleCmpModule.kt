/*
 * Provides one app-wide UMP ConsentInformation and a GoogleCmpManager built on top of it, so both
 * share the same consent state.
 */
package com.ralvevik.di

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.ralvevik.utils.GoogleCmpManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object GoogleCmpModule {

  @Provides
  @Singleton
  fun provideConsentInformation(@ApplicationContext context: Context): ConsentInformation {
    // Fetched through the application context, so the singleton keeps no activity alive.
    return UserMessagingPlatform.getConsentInformation(context)
  }

  @Provides
  @Singleton
  fun provideCmpManager(
    @ApplicationContext context: Context,
    consentInformation: ConsentInformation
  ): com.ralvevik.utils.GoogleCmpManager {
    // Two fixed device ID strings, passed to GoogleCmpManager as its test device list.
    val testDeviceIds = listOf("5917DAC3706A90AFDDC20B4617CD0269", "03205272F74E4A6DBD5D273D7AD7A028")

    return GoogleCmpManager(context, consentInformation, testDeviceIds)
  }

}
