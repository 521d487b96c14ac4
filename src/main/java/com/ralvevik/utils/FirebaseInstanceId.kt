/*
 * Fetches the current messaging token and compares it with the one saved in settings; only a
 * changed token is stored and then starts the SNS service.
 */
package com.ralvevik.utils

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.services.AmazonSNSService
import kotlin.jvm.JvmStatic
import timber.log.Timber

object FirebaseInstanceId {

    @JvmStatic
    fun updateToken(context: Context) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->
            val oldToken = Settings.getInstance().googleToken
            Timber.d("-79, : oldToken=%s, newToken=%s", oldToken, newToken)
            // An unchanged token stops here, so repeated calls do not restart the service.
            if (newToken != oldToken) {
                Timber.d("-80, : newToken=%s", newToken)
                Settings.getInstance().googleToken = newToken
                AmazonSNSService.start(context)
            }
        }
    }
}
