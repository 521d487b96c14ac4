/*
 * Initializes the NMAF framework once per process and reports the outcome through the block
 * callback. Each new helper either calls initializeFramework, which hands a parameter map, module
 * classes and a completion callback to the shared framework instance, or, if an earlier run
 * already completed, calls block with "second" straight away.
 */
package com.ralvevik.revamp2022.view.player

import android.content.Context
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.core.NMAFFramework
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils
import timber.log.Timber

class NMAFHelper(val context: Context, val block: (String) -> Unit) {
    companion object {
        /**
         * Set true only inside the completion callback, so it stays false while an initialization
         * is still pending.
         */
        var initialized = false
    }

    init {
        // The framework is set up only once per process; later helpers are told "second"
        if (initialized) block.invoke("second")
        else initializeFramework()
    }

    private fun initializeFramework() {
        Timber.d("initializeFramework : %s", 1)
        val nmafFramework = NMAFFramework.getSharedInstance()
        val map: HashMap<String, String> = HashMap<String, String>()
        map.put("NMAFAVDUInitParam_AppId", "YOUR_APP_ID")
        map.put("NMAFAVDUInitParam_BypassMode", "PROD")
        map.put("NMAFMPCPARAM_WIDEVINE_LICENSE_URL", "https://license.example/proxyWV")
        map.put("NMAFNInitParam_ApiPrefix", "https://api.example")
        map.put("NMAFInitParam_BuildType", "SIT")
        nmafFramework.initializeFramework(
            context,
            map,
            arrayOf<Class<*>>(
                NMAFLanguageUtils::class.java,
                NMAFBasicCheckout::class.java
            ),
            object : NMAFFramework.NMAFOperationCompleteBlock {
                // The flag is set before block runs, so a helper created from inside block gets
                // "second".
                override fun operationComplete(obj: Int) {
                    initialized = true
                    block("first")
                    var operationComplete = "operationComplete"
                    Timber.d("%s : %s", operationComplete, obj)
                }
            })
    }
}
