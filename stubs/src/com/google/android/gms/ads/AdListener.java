// Stand-in for Google Mobile Ads' AdListener, in both its forms: onAdFailedToLoad(LoadAdError) and the
// older onAdFailedToLoad(int). The stand-in views call the failure callbacks only.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdFailedToLoad(int errorCode) {}
}
