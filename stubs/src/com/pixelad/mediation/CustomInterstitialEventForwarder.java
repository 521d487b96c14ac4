// Stand-in for PixelAd's AdMob interstitial forwarder (com.pixelad.mediation), not served. It hears
// the ad view's events for a mediation listener; the ad view never fills, so there is nothing to pass on.
package com.pixelad.mediation;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.pixelad.AdControl;

public class CustomInterstitialEventForwarder implements AdControl.OnPMAdListener, AdControl.AdMobDFPClickListener {

    private final CustomEventInterstitialListener listener;
    private final AdControl adControl;

    public CustomInterstitialEventForwarder(CustomEventInterstitialListener listener, AdControl adControl) {
        this.listener = listener;
        this.adControl = adControl;
    }

    @Override
    public void onFeedCompleted() {
    }

    @Override
    public void onAdLoadCompleted() {
    }

    @Override
    public void onBrowserClosed() {
    }

    @Override
    public void onFailedToLoad(Exception e) {
    }

    @Override
    public void onAdClicked() {
    }
}
