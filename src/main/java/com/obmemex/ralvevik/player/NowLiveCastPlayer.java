/*
 * Live-stream player view that may show an ad before the stream starts. setVideoURI compares the
 * seconds since the last ad start with a configured repeat interval. That ad time is held in a
 * static field shared by every instance. When the interval is exceeded, an ad loader takes over
 * the ad container and the stream URL reaches the parent class only after the ad completes. Play
 * and pause presses go to the listener rather than the player, and stopPlayback tears down any ad
 * loader before the parent stops.
 */
package com.obmemex.ralvevik.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.Config;

import timber.log.Timber;

public class NowLiveCastPlayer extends AbstractNowPlayer {

    private GoogleAdsLoader adsLoader;
    /**
     * Wall-clock millis of the last ad start; being static, the interval holds across all
     * instances. It starts at 0, so the first setVideoURI sees the whole epoch as elapsed and
     * requests an ad unless the repeat time is larger still.
     */
    private static long videoAdTime;

    public NowLiveCastPlayer(Context context) {
        super(context);
        init();
    }

    public NowLiveCastPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NowLiveCastPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mNone.setVisibility(VISIBLE);
        mDot.setVisibility(VISIBLE);
        mLive.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
        setImageResource(R.drawable.ip_expand);
    }

    @Override
    public void setVideoURI(String videoUrl) {
        // Example: an ad started 120 s ago with a repeat time of 300 gives 120 > 300, which is
        // false, so the stream plays directly with no ad.
        long videoAdDuration = (System.currentTimeMillis() - videoAdTime) / 1000;
        long videoAdRepeat = Config.getInstance().getVideoAdRepeatTime();
        Timber.d("-44 , setVideoURI : %s == %s", videoAdDuration, videoAdRepeat);
        if (videoAdDuration > videoAdRepeat) {
            requestAds(videoUrl);
        } else {
            super.setVideoURI(videoUrl);
        }
    }

    private void requestAds(final String videoUrl) {
        adsLoader = new GoogleAdsLoader(getContext(), (ViewGroup) findViewById(R.id.ad_container));
        adsLoader.requestAds(new GoogleAdsLoader.AdEventListener() {
            @Override
            public void onAdStart() {
                // Stop the main video while the ad is playing
                simplePlayer.stopPlayback();
                draweeView.setVisibility(GONE);

                // Save Ad video time
                videoAdTime = System.currentTimeMillis();
            }

            // When the ad finishes, the URL captured by requestAds goes straight to the parent's
            // setVideoURI, skipping this class's interval check.
            @Override
            public void onAdCompleted() {
                // Continue the main live video when ad video completed
                NowLiveCastPlayer.super.setVideoURI(videoUrl);
            }
        });
    }

    @Override
    public void stopPlayback() {
        // The ad loader is null until the first ad request; destroying it first ends ad playback
        // together with the stream.
        if (adsLoader != null) {
            adsLoader.destroy();
        }
        super.stopPlayback();
    }

    @Override
    public void playButton() {
        Timber.d("-108 , playButton : %s", 3);
        // Play presses never touch the player here; with no listener set, nothing happens.
        if (simplyListener != null) {
            simplyListener.playButton();
        }
    }

    @Override
    public void pauseButton() {
        Timber.d("-116 , pauseButton : %s", 2);
        if (simplyListener != null) {
            simplyListener.pauseButton();
        }
    }
}
