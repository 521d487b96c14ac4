/*
 * Mediation calls this adapter to load an interstitial, and it hands each request to a new
 * InnityCustomEventInterstitialLoader, which loads and shows the ad and reports back.
 */
package com.evlerio.imadsdk.custom_event;

import android.content.Context;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import java.util.List;

public class InnityCustomEventInterstitial extends Adapter {

    /**
     * Holds only the latest loader, so a new load replaces it; the field keeps that loader
     * reachable while its ad is pending or shown.
     */
    private InnityCustomEventInterstitialLoader loader;

    @Override
    public void initialize(
            Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> mediationConfiguration) {
    }

    @Override
    public void loadInterstitialAd(
            MediationInterstitialAdConfiguration mediationAdConfiguration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                    mediationAdLoadCallback) {
        // The loader needs the configuration for its context and server parameters, and the
        // callback to report success or failure.
        loader = new InnityCustomEventInterstitialLoader(mediationAdConfiguration, mediationAdLoadCallback);
        loader.loadAd();
    }

    @Override
    public com.google.android.gms.ads.mediation.VersionInfo getSDKVersionInfo() {
        return null;
    }

    @Override
    public com.google.android.gms.ads.mediation.VersionInfo getVersionInfo() {
        return null;
    }
}
