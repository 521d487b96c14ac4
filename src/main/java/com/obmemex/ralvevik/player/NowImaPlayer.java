/*
 * Extends the base player with a pre-roll ad flow driven by ad SDK events.
 * setVideoPath(isAutoPlay, path) stores the content path, restores the saved mute setting, and
 * either enters the ad waiting state or starts content at once, as AdTagHelper decides. A LOADED
 * event sets isAdDisplayed and starts mAdsManager; ALL_ADS_COMPLETED or an ad error hands over to
 * startVideo, which clears the ad state and loads the content. While isAdDisplayed is set, the
 * play button acts on the player directly and an ended state skips the base reset.
 */
package com.obmemex.ralvevik.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Storage;
import com.obmemex.ralvevik.helpers.AdTagHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import timber.log.Timber;

public class NowImaPlayer extends AbstractNowPlayer implements
        AdErrorEvent.AdErrorListener,
        AdEvent.AdEventListener {


    private static final String SAMPLE_URL1 = "http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=/94348418/Test_Preroll_Video&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=" + null + "&description_url=" + null + "&correlator=";
    private static final String SAMPLE_URL2 = "http://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=";

    /**
     * Null-checked at each use; startVideo pauses, destroys and clears it.
     */
    private AdsManager mAdsManager;
    private VideoAdPlayer mVideoAdPlayer;
    private String adTagUrl;
    private boolean isAutoPlay = false;

    /**
     * Emptied by stopTracking when content starts.
     */
    private List<VideoAdPlayer.VideoAdPlayerCallback> mAdCallbacks = new ArrayList<>();

    private Handler mHandler = new Handler();
    /**
     * Reposts itself every 250 ms while isAdDisplayed stays true; stopTracking cancels it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
            }
            if (isAdDisplayed)
                mHandler.postDelayed(this, 250);
        }
    };

    private Timer timer;

    public NowImaPlayer(Context context) {
        this(context, null);
    }

    public NowImaPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs after the base init, so the views exist; the play button, speaker, seek bar and time
     * label start visible.
     */
    public NowImaPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        playButton.setVisibility(View.VISIBLE);
        mSpeaker.setVisibility(View.VISIBLE);
        mSeekBar.setVisibility(View.VISIBLE);
        mEndTime.setVisibility(View.VISIBLE);
    }

    /**
     * Waiting-for-ad state: spinner on, both playback buttons off, ad container shown.
     */
    public void requestAds() {
        showProgressBar();
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        ((ViewGroup) findViewById(R.id.ad_container)).setVisibility(View.VISIBLE);
    }

    /**
     * Implement the {@link AdErrorEvent.AdErrorListener} interface method
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // Any ad failure moves on to the content, so playback is not held up by the ad.
        Timber.e(adErrorEvent.getError(), "-336 , onAdError : %s", adErrorEvent);
        startVideo();
    }

    /**
     * Implement the {@link AdEvent.AdEventListener} interface method
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case AD_PROGRESS:
                break;
            case LOADED:
                Timber.d("-341 , onAdEvent : %s", "LOADED");
                // From here touches are ignored and the ready state hides the controls until
                // startVideo clears the flag.
                isAdDisplayed = true;
                mAdText.setVisibility(View.VISIBLE);
                mSpeaker2.setVisibility(View.VISIBLE);
                if (mAdsManager != null) mAdsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                Timber.d("-354 , onAdEvent : %s", "CONTENT_PAUSE_REQUESTED");
                // Poster and spinner are removed so the ad is visible.
                draweeView.setVisibility(View.GONE);
                hideProgressBar();
                break;
            case CONTENT_RESUME_REQUESTED:
                Timber.d("-368 , onAdEvent : %s", "CONTENT_RESUME_REQUESTED");
                break;
            case ALL_ADS_COMPLETED:
                Timber.d("-73 , onAdEvent : %s", "ALL_ADS_COMPLETED");
                startVideo();
                break;
            case STARTED:
                Timber.d("-341 , onAdEvent : %s", "STARTED");
                break;
            default:
                Timber.d("-372 , onAdEvent : %s", adEvent.getType());
                break;
        }
    }

    public void setAdTagUrl(String url) {
        Timber.tag("robin").d("-141 , setAdTagUrl : %s", url);
        this.adTagUrl = url;
    }

    private void startTracking() {
        mHandler.postDelayed(mRunnable, 250);
    }

    private void stopTracking() {
        mHandler.removeCallbacks(mRunnable);
        mAdCallbacks.clear();
    }

    /**
     * Clears isAdDisplayed and the ad-only views, tears down the ads manager if present, stops the
     * tracking loop, then loadVideoPath sets the media source from videoUrl; with a null videoUrl
     * nothing is loaded.
     */
    private void startVideo() {
        Timber.d("-269 , startVideo : %s", 1);
        isAdDisplayed = false;
        mAdText.setVisibility(View.GONE);
        mSpeaker2.setVisibility(View.GONE);
        if (mAdsManager != null) {
            mAdsManager.pause();
            mAdsManager.destroy();
            mAdsManager = null;
        }

        stopTracking();
        loadVideoPath();
    }

    /**
     * The path is stored first because startVideo and hasVideo both read videoUrl.
     */
    public void setVideoPath(boolean isAutoPlay, String path) {
        setVideoPath(path);
        // A saved preference wins; otherwise non-autoplay starts muted and autoplay starts
        // unmuted, so a first run with isAutoPlay true gives muted false.
        boolean muted = Storage.get("player_isMuted", !isAutoPlay);
        setMute(muted);
        if (AdTagHelper.getInstance().canPlayAd()) {
            requestAds();
        } else {
            startVideo();
        }
        Timber.tag("robin").d("-146 , setVideoPath : hasVideo=%s, isAutoPlay=%s, muted=%s", hasVideo(), this.isAutoPlay, muted);
    }


    /**
     * An ended state during an ad does not reset the view to the poster; otherwise the base
     * stopPlayback runs.
     */
    @Override
    public void onCompleted() {
        Timber.e("-299 , onCompleted : %s", isAdDisplayed);
        if (isAdDisplayed) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
            }
        } else {
            super.onCompleted();
        }
    }

    // relay callbacks

    @Override
    public void playButton() {
        // During an ad the button resumes the player directly; otherwise content playback is left
        // to the callback, and without one nothing plays.
        Timber.d("-108 , playButton : %s", 3);
        if (isAdDisplayed) {
            play();
            playButton.setVisibility(View.GONE);
        } else {
            if (simplyListener != null)
                simplyListener.playButton();
        }
    }

    /**
     * Toggles orientation here instead of forwarding to the callback as the base does.
     */
    @Override
    public void screenButton() {
        fullscreen();
    }
}
