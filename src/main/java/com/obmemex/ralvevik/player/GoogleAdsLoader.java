/*
 * Wraps the IMA SDK to play video ads inside a given container and tell a caller when they start
 * and finish. The constructor prepares the SDK settings, display container and AdsLoader.
 * requestAds then stores the caller's listener and sends a request; when the SDK delivers an
 * AdsManager, it is registered with this object and initialised. The LOADED event starts playback
 * and progress events report onAdStart. Both completion of all ads and any error report
 * onAdCompleted, so the caller resumes content the same way in either case. destroy releases the
 * current manager and drops the listener.
 */
package com.obmemex.ralvevik.player;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import timber.log.Timber;

public class GoogleAdsLoader implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
    private static final String ADTAG_URL = "https://pubads.g.doubleclick.net/gampad/ads?&sz=1280x720&iu=/AD_NETWORK_CODE/AD_UNIT_ID&ciu_sze=null&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]&cust_params=Now_newsLive%3Dtrue";
    private static final String SAMPLE_URL2 = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=";
    /**
     * Caller-facing callback, separate from the SDK's AdEvent.AdEventListener, which this class
     * itself implements.
     */
    public interface AdEventListener {
        void onAdStart();
        void onAdCompleted();
    }

    private ImaSdkFactory imaSdkFactory;
    /**
     * Set only once the SDK hands over a manager, and cleared on destroy or after all ads
     * complete, so every use checks for null.
     */
    private AdsManager mAdsManager;
    private AdsLoader mAdsLoader;
    private AdEventListener adEventListener;

    public GoogleAdsLoader(Context context, ViewGroup container) {
        imaSdkFactory = ImaSdkFactory.getInstance();
        ImaSdkSettings imaSdkSettings = imaSdkFactory.createImaSdkSettings();
        imaSdkSettings.setLanguage("zh-tw");
        AdDisplayContainer adDisplayContainer = imaSdkFactory.createAdDisplayContainer();
        adDisplayContainer.setAdContainer(container);
        mAdsLoader = imaSdkFactory.createAdsLoader(context, imaSdkSettings, adDisplayContainer);
        // The loader outlives single requests; each successful request yields a new manager, which
        // is wired to this object before init is called.
        mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                mAdsManager = adsManagerLoadedEvent.getAdsManager();
                mAdsManager.addAdEventListener(GoogleAdsLoader.this);
                mAdsManager.addAdErrorListener(GoogleAdsLoader.this);
                mAdsManager.init();
            }
        });
        // Loader-level errors, such as a failed request, reach onAdError too, so the caller is
        // told of completion even when no manager is ever created.
        mAdsLoader.addAdErrorListener(this);
    }

    /**
     * Replaces any earlier listener, so only the most recent caller hears about the next ad.
     */
    public void requestAds(AdEventListener listener) {
        Timber.d("-58 , requestAds : %s", listener);
        AdsRequest adsRequest = imaSdkFactory.createAdsRequest();
        adsRequest.setAdTagUrl(ADTAG_URL);
        adEventListener = listener;
        mAdsLoader.requestAds(adsRequest);
    }

    public void destroy() {
        Timber.d("-70 , destroy : %s", 1);
        if (mAdsManager != null) {
            mAdsManager.destroy();
            mAdsManager = null;
        }
        adEventListener = null;
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        AdError adError = adErrorEvent.getError();
        if (adError != null) {
            Timber.e(adError, "-60 , onAdError : %s", adError.getMessage());
        }
        // Errors are reported as completion, so the caller's playback goes on instead of waiting
        // for an ad that will not play.
        if (adEventListener != null) {
            adEventListener.onAdCompleted();
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            // Runs on each progress event, so onAdStart can be called many times during a single
            // ad.
            case AD_PROGRESS:
                // Notify the listener that the ad is playing
                if (adEventListener != null) {
                    adEventListener.onAdStart();
                }
                break;
            case LOADED:
                Timber.d("-341 , onAdEvent : %s", "LOADED");
                // Starting only after LOADED means playback begins once the manager's init has
                // finished loading the ad.
                if (mAdsManager != null) {
                    mAdsManager.start();
                }
                break;
            case STARTED:
                Timber.d("-341 , onAdEvent : %s", "STARTED");
                break;
            case CONTENT_PAUSE_REQUESTED:
                Timber.d("-354 , onAdEvent : %s", "CONTENT_PAUSE_REQUESTED");
                break;
            // Releasing the manager here means a later destroy finds nothing to release, and
            // another requestAds is needed for a further ad.
            case ALL_ADS_COMPLETED:
                Timber.d("-73 , onAdEvent : %s", "ALL_ADS_COMPLETED");
                if (mAdsManager != null) {
                    mAdsManager.destroy();
                    mAdsManager = null;
                }
                if (adEventListener != null) {
                    adEventListener.onAdCompleted();
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                Timber.d("-368 , onAdEvent : %s", "CONTENT_RESUME_REQUESTED");
                break;
            default:
                Timber.d("-372 , onAdEvent : %s", adEvent.getType());
                break;
        }
    }
}
