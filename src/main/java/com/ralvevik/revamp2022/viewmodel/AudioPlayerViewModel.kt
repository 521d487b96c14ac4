/*
 * Holds no state; building it only logs the application context and two fixed markers through
 * Timber.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralvevik.utils.applicationContext
import javax.inject.Inject
import timber.log.Timber

class AudioPlayerViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    init {

        Timber.d(": %s", applicationContext)


        Timber.d(": %s", 1)


        Timber.d(": %s", 2)
    }
}
