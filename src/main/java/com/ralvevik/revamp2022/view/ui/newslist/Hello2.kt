/*
 * Injectable class that logs the Context it receives when it is constructed.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.content.Context
import timber.log.Timber
import javax.inject.Inject

class Hello2 @Inject constructor(activity: Context) {
    init {
        Timber.d("-Hello, : %s/%s", activity,222)
    }
}
