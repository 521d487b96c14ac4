/*
 * Gives implementers a default failure handler that turns a Google Mobile Ads request error code
 * into a log line, always tagged with the implementer's getUnitId().
 */
package com.obmemex.ralvevik.banner

import com.google.android.gms.ads.AdRequest
import timber.log.Timber

interface AdPublisher {

    fun getUnitId(): String

    /**
     * The four known codes log at debug level. Any other code falls to the else branch, which logs
     * at warning level with the raw number.
     */
    fun adFailedToLoad(code: Int) {
        when( code ) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR ->
                Timber.d("onAdFailedToLoad : Invalid response was received from the ad server. %s", getUnitId())
            AdRequest.ERROR_CODE_INVALID_REQUEST ->
                Timber.d("onAdFailedToLoad : The ad unit ID was incorrect. %s", getUnitId())
            AdRequest.ERROR_CODE_NETWORK_ERROR ->
                Timber.d("onAdFailedToLoad : Network connection failed. %s", getUnitId())
            AdRequest.ERROR_CODE_NO_FILL ->
                Timber.d("onAdFailedToLoad : No ad was returned due to lack of ad inventory. %s", getUnitId())
            else -> Timber.w("onAdFailedToLoad : %s, error code=%s", getUnitId(), code)
        }
    }

}
