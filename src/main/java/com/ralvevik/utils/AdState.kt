/*
 * Tracks one interstitial ad load: idle, in progress, loaded with the ad, or failed with its
 * error.
 */
package com.ralvevik.utils

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

sealed class AdState {

    data object Idle : AdState()
    data object Loading : AdState()
    data class Loaded(val ad: InterstitialAd) : AdState()
    data class Failed(val error: LoadAdError) : AdState()
}
