/*
 * Logs its injected NewsServiceRepository alongside a greeting whenever sayHi is called.
 */
package com.ralvevik.di

import com.ralvevik.data.repository.NewsServiceRepository
import javax.inject.Inject
import timber.log.Timber

class MyCompany @Inject constructor(private val nowService: NewsServiceRepository) {
  fun sayHi() {
    Timber.d("sayHi : %s => %s", nowService, "hi")
  }
}
