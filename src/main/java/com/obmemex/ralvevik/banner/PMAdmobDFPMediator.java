/*
 * Acts as a mobile-ads custom event that hands a mediated interstitial request to the AdControl
 * SDK. requestInterstitialAd keeps the request arguments in fields and builds a fresh AdControl
 * for the given context. It passes the custom event extras as user attributes and attaches one
 * CustomInterstitialEventForwarder as both the ad listener and the click listener, so SDK
 * callbacks reach the mediation listener. The server parameter from the mediation setup becomes
 * the AdControl SID.
 */
package com.obmemex.ralvevik.banner;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.pixelad.AdControl;
import com.pixelad.mediation.CustomInterstitialEventForwarder;

public class PMAdmobDFPMediator implements CustomEventBanner, CustomEventInterstitial {
    /**
     * Replaced on each interstitial request; an AdControl from an earlier request is not reused.
     */
    private AdControl adControl;
    Context context;
    CustomEventBannerListener bannerListener;
    String serverParameter;
    AdSize adSize;
    MediationAdRequest mediationAdRequest;
    Bundle customEventExtras;

    /**
     * Mediation listener for the current interstitial; it is also handed to the forwarder, which
     * reports to it.
     */
    CustomEventInterstitialListener interstitialListener;

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener customEventBannerListener, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.context = context;
        this.interstitialListener = customEventInterstitialListener;
        this.serverParameter = serverParameter;
        this.mediationAdRequest = mediationAdRequest;
        this.customEventExtras = customEventExtras;

        Log.d("mediator", "received mediation interstitial request!");

        this.adControl = new AdControl(context);
        this.adControl.setUserAttributes(this.customEventExtras);
        // The forwarder is built from both this request's listener and its control, which ties the
        // SDK events from this AdControl to this listener.
        CustomInterstitialEventForwarder forwarder = new CustomInterstitialEventForwarder(interstitialListener, this.adControl);
        this.adControl.setOnPMAdListener(forwarder);
        this.adControl.setAdMobDFPClickListener(forwarder);
        this.adControl.setSID(this.serverParameter);

    }

    @Override
    public void showInterstitial() {

    }
}
