// Stand-in for Google Mobile Ads' FullScreenContentCallback. The stand-in SDK never shows an ad, so it
// never calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}
