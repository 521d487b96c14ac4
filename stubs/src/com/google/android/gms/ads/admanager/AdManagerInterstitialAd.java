// Stand-in for Google Mobile Ads' AdManagerInterstitialAd: a load never fills and ends in the load
// callback's onAdFailedToLoad (see InterstitialAd).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        failLater(callback);
    }
}
