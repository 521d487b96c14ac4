/*
 * Full-screen live player variant that shows the live badge. It shows the settings control only
 * when the boolean preference "pref_video_mode" is set, and exposes the inner player's track
 * selector to callers. Pressing the screen button closes the hosting activity.
 */
package com.obmemex.ralvevik.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.helpers.PreferencesHelper;

import timber.log.Timber;

public class NowLivePlayer extends AbstractNowPlayer {

    public NowLivePlayer(Context context) {
        super(context);
        init();
    }

    public NowLivePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NowLivePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mNone.setVisibility(VISIBLE);
        mDot.setVisibility(VISIBLE);
        mLive.setVisibility(VISIBLE);
        if (PreferencesHelper.getInstance(getContext()).getBoolean("pref_video_mode")) {
            mSettings.setVisibility(VISIBLE);
        }
        setImageResource(R.drawable.video_normalscreen);
    }

    public DefaultTrackSelector getTrackSelector() {
        // This is the selector every ExoPlayer inside the wrapped player is built with, so track
        // changes made through it apply to whichever player is current.
        return simplePlayer.trackSelector;
    }

    @Override
    public void screenButton() {
        Timber.d("-40 , screenButton : %s", 1);
        // The cast requires the view to live in an Activity context; any other context throws
        // ClassCastException.
        Activity context = (Activity) getContext();
        context.finish();
    }
}
