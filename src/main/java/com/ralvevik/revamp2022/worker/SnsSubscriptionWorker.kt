/*
 * Keeps the device's SNS registration in step with its current Firebase messaging token, then
 * subscribes it to every AWSTopic. doWork fetches the token and compares it with the stored
 * registrationId and with the endpoint's remote state. It creates or updates the endpoint only
 * when they differ, and stores the new token last. A missing token or any exception gives
 * Result.failure.
 */
package com.ralvevik.revamp2022.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.obmemex.ralvevik.AWSTopic
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SnsSubscriptionWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val snsClient: SnsSubscriptionClient,
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {

/****************************************** Verify / Create the registed pushToken ******************************************/
        try {
            val newToken = getFirebaseToken()
                ?: return Result.failure()
            val oldToken = snsClient.registrationId
            val endpointArn = snsClient.endpointArn

            // The short-circuit means tokenIsChanged, which calls SNS, is queried only when the
            // token is unchanged locally.
            if (newToken == oldToken && !snsClient.tokenIsChanged) {
                Timber.d("doWork: newToken=%s", newToken)
                Timber.d("doWork: oldToken=%s", oldToken)
                Timber.d("doWork: endpointArn=%s", endpointArn)
            } else {
                // Token changed

                // Create a new endpoint if it is expired
                if (snsClient.endPointExpired) {
                    snsClient.create(newToken)
                } else Timber.d("doWork: old=%s", endpointArn)

                // Verify the state
                if (snsClient.tokenIsChanged) {
                    // registrationId still holds the old token at this point, so when newToken
                    // differs the check above is true and update runs, even right after create.
                    snsClient.update(newToken)
                } else Timber.d("doWork: old=%s", newToken)

                // Update the new registeredID
                snsClient.registrationId = newToken
            }

            // 3. Topic Subscription
            AWSTopic.values()
                .forEach { snsClient.subscribe(it) }

            return Result.success()
        } catch (ex: Exception) {
            Timber.e(ex, "-61 , doWork : %s", ex.message)
        }

        return Result.failure()
    }

    // Waits up to 10 seconds for the Firebase token; null if unavailable
    private fun getFirebaseToken(): String? {
        var token: String? = null
        // The token arrives in a listener callback, and the latch turns that into a blocking call.
        // countDown runs on success and failure alike, so a failed task returns at once with null.
        val latch = CountDownLatch(1)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    token = task.result
                }
                latch.countDown()
            }
        try {
            // A timeout or interrupt leaves token null unless the callback has already run.
            latch.await(10, TimeUnit.SECONDS)
        } catch (ex: InterruptedException) {
            Timber.e(ex, "-49 , getFirebaseToken : %s", ex.message)
        }
        return token
    }

}
