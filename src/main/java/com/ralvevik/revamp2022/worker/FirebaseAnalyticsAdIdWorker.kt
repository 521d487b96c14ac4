/*
 * A one-shot background job that reads the device advertising ID off the main thread and stores it
 * in Analytics.deviceId. Callers use enqueue to submit a single request through WorkManager.
 * doWork reports success whether or not the lookup worked, so WorkManager never retries it.
 */
package com.ralvevik.revamp2022.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.obmemex.ralvevik.helpers.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FirebaseAnalyticsAdIdWorker
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val firebaseAnalytics: FirebaseAnalytics
) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The advertising ID lookup blocks, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            try {
                val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                // A null ID is stored as "0".
                Analytics.deviceId = adInfo.id?: "0"
            } catch (e: Exception) {
                // On failure the error is only logged, and deviceId keeps whatever value it had
                // before.
                Timber.e(e, "doWork: %s", e.message)
            }
        }
        return Result.success()
    }

    companion object {
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(FirebaseAnalyticsAdIdWorker::class.java).build()
            WorkManager.getInstance(context.applicationContext).enqueue(request)
        }
    }
}
