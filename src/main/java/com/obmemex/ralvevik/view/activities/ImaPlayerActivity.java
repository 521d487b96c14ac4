package com.obmemex.ralvevik.view.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseActivity;

import timber.log.Timber;

/**
 * Demo screen that requests a video ad through the IMA SDK on a button press and shows it in
 * adUiContainer. It receives both loader and manager events and errors.
 */
public class ImaPlayerActivity extends BaseActivity implements com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener, AdEvent.AdEventListener{

    private static final String SAMPLE_URL1 = "http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=/YOUR_AD_NETWORK_CODE/Test_Preroll_Video&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=null&description_url=null&correlator=";
    private static final String SAMPLE_URL2 = "http://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=";
    private static final String ADTAG_URL = "http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=%s&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=null&description_url=null&correlator=";
    private static final String adTagUrl ="http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=/YOUR_AD_NETWORK_CODE/android_nowsports_vod_preroll&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=null&description_url=null&correlator=";
    private String mAdTagUrl;
    private AdsManager mAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ima_player);

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Every press runs init again, creating a new AdsLoader and sending a new request.
               init();
            }
        });

    }

    public void init(){
        // The container is shown before it is handed to the display container, so the ad has a
        // visible surface.
        final ViewGroup adUiContainer  = findViewById(R.id.adUiContainer);
        adUiContainer.setVisibility(View.VISIBLE);
        final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        //Create an AdsLoader.
        ImaSdkSettings settings = sdkFactory.createImaSdkSettings();
        // Sets the language the SDK uses for its ad UI text.
        settings.setLanguage("zh-tw");
        AdDisplayContainer displayContainer = sdkFactory.createAdDisplayContainer();
              displayContainer.setAdContainer(adUiContainer);
        AdsLoader adsLoader = sdkFactory.createAdsLoader(getContext(), settings, displayContainer);
// Add listeners for when ads are loaded and for errors.
        adsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
                // events for ad playback and errors.
                mAdsManager = adsManagerLoadedEvent.getAdsManager();

                // Attach event and error event listeners.
                mAdsManager.addAdEventListener(ImaPlayerActivity.this);
                mAdsManager.addAdErrorListener(ImaPlayerActivity.this);
                // init only prepares the ads. Playback starts later, when LOADED reaches
                // onAdEvent.
                mAdsManager.init();
            }
        });
        // Load failures arrive here, separate from playback errors reported by the manager.
        adsLoader.addAdErrorListener(this);
        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(SAMPLE_URL2);
        adsLoader.requestAds(request);
    }

    private void request(){

    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // Errors are only logged. Nothing retries, and adUiContainer stays visible.
        Timber.e(adErrorEvent.getError(), "-336 , onAdError : %s", adErrorEvent) ;
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case LOADED:
                // AdEventType.LOADED will be fired when ads are ready to be played.
                // Call AdsManager.start() to begin ad playback. This event typically occurs when
                // ads are finished loading and are ready to be displayed, but can also fire during
                // ad playback if there is an ad transition, i.e. from one pod to another.
                Timber.d("-341 , onAdEvent : %s", "LOADED") ;
               // The null check covers a LOADED event that arrives after ALL_ADS_COMPLETED has
               // released the manager.
               if(mAdsManager!=null) mAdsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                // AdEventType.CONTENT_PAUSE_REQUESTED will be fired when playback of your video
                // content needs to stop for an ad.
                Timber.d("-354 , onAdEvent : %s", "CONTENT_PAUSE_REQUESTED") ;
                // There is no content player on this screen, so pause and resume requests are only
                // logged.
                break;
            case CONTENT_RESUME_REQUESTED:
                // AdEventType.CONTENT_RESUME_REQUESTED will be fired when playback of your video
                // content may resume.
                Timber.d("-368 , onAdEvent : %s", "CONTENT_RESUME_REQUESTED") ;
                break;
            case ALL_ADS_COMPLETED:
                Timber.d("-73 , onAdEvent : %s", "ALL_ADS_COMPLETED") ;
                if (mAdsManager != null) {
                    // The manager is destroyed and cleared, so any later LOADED skips start.
                    mAdsManager.destroy();
                    mAdsManager = null;
                }
                break;

            case STARTED:
                // AdEventType.STARTED will be fired when ad playback begins for a pod of ads.
                Timber.d("-341 , onAdEvent : %s", "STARTED") ;
                break;
            // Fires repeatedly during playback, so it is not logged.
            case AD_PROGRESS:
                break ;

            default:
                Timber.d("-372 , onAdEvent : %s", adEvent.getType()) ;
                break;
        }
    }
}
