/*
 * Hilt-injected service that holds a NewsServiceRepository. onBind returns null, so clients cannot
 * bind to it.
 */
package com.ralvevik.di

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ralvevik.data.repository.NewsServiceRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyService : Hilt_MyService() {

  @Inject lateinit var nowService: NewsServiceRepository

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

}
