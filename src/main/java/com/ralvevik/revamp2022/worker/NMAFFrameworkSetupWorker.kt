/*
 * A one-shot background job that initializes the shared NMAFFramework instance with a fixed map of
 * parameters and three module classes. Callers use schedule to enqueue a single request. doWork
 * switches to the main thread, runs setupFramework, logs any exception, and always reports
 * success. The framework reports its outcome through frameworkCallback, which only logs the
 * integer result code.
 */
package com.ralvevik.revamp2022.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule
import com.obmemex.nowtv.nmaf.core.NMAFFramework
import com.obmemex.nowtv.nmaf.nowID.NMAFnowID
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class NMAFFrameworkSetupWorker
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {
    private val frameworkCallback = NMAFBaseModule.ResultCallback { result: Int ->
        Timber.d("NMAFPlayerFragment: %s", result)
    }

    override suspend fun doWork(): Result {
        // Initialization runs on the main dispatcher. The success returned afterwards means only
        // that initializeFramework returned, not that the callback has reported a result.
        withContext(Dispatchers.Main) {
            try {
                setupFramework()
            } catch (e: Exception) {
                Timber.e(e, "setupFramework: %s", e.message)
            }
        }
        return Result.success()
    }

    private fun setupFramework() {
        val framework: NMAFFramework = NMAFFramework.getSharedInstance()
        // Keys are the parameter names the framework reads. Each value is a fixed string, so
        // changing the environment means editing these entries.
        val initParams: MutableMap<String, String> = HashMap()
        initParams["NMAFNIDInitParam_AppId"] = "YOUR_APP_ID"
        initParams["NMAFAVDUInitParam_AppId"] = "YOUR_APP_ID"
        initParams["NMAFAVDUInitParam_BypassMode"] = "PROD"
        initParams["NMAFMPCPARAM_WIDEVINE_LICENSE_URL"] = "https://license.example/proxyWV"
        initParams["NMAFInitParam_BuildType"] = "SIT"
        // The language, nowID and checkout modules are initialized together with the framework.
        // frameworkCallback receives the result code.
        framework.initializeFramework(applicationContext, initParams, arrayOf(
            NMAFLanguageUtils::class.java,
            NMAFnowID::class.java,
            NMAFBasicCheckout::class.java), frameworkCallback)
    }

    companion object {
        fun schedule(context: Context) {
            val request = OneTimeWorkRequest.Builder(NMAFFrameworkSetupWorker::class.java).build()
            WorkManager.getInstance(context.applicationContext).enqueue(request)
        }
    }
}
