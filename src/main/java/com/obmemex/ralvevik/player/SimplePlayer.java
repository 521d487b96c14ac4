/*
 * Frame layout wrapping an ExoPlayer view. The constructor builds the track selector, data source
 * factory and a controller-less PlayerView once. The ExoPlayer itself is created lazily by
 * setMediaSource and released by stopPlayback, so queries and commands check for a missing player
 * and return 0 or false, or do nothing, in between. Player events arrive through AnalyticsListener
 * callbacks, which forward state changes to an optional listener and reapply the stored volume.
 * release also removes the PlayerView, leaving the layout with no child to render into.
 */
package com.obmemex.ralvevik.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import timber.log.Timber;

public class SimplePlayer extends FrameLayout implements AnalyticsListener {

    private PlayerView playerView;
    private SimpleExoPlayer simpleExoPlayer;

    private OnStateChangedListener onStateChangedListener;
    private DefaultDataSourceFactory dataSourceFactory;
    /**
     * Last requested volume, kept so a newly created player can receive it; defaults to 1, full
     * volume.
     */
    private float audioValue = 1;

    /**
     * Outlives individual players, because each new ExoPlayer is built with this same selector.
     */
    public DefaultTrackSelector trackSelector;

    public SimplePlayer(Context context) {
        this(context, null);
    }

    public SimplePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        String classSimpleName = getClass().getSimpleName();
        // The user agent for media requests comes from the runtime class name, so subclasses send
        // their own name.
        String userAgent = Util.getUserAgent(getContext(), classSimpleName);
        dataSourceFactory = new DefaultDataSourceFactory(getContext(), userAgent);

        playerView = new PlayerView(getContext());
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        playerView.setKeepScreenOn(true);
        playerView.setUseController(false);
        // The two -1 sizes are MATCH_PARENT for width and height.
        addView(playerView, -1, -1);
    }

    private void initPlayer() {
        Timber.d("-60 , init : %s", MediaPlayer.MEDIA_ERROR_UNKNOWN);
        // Reached only from setMediaSource when no player exists; playWhenReady true makes
        // playback start as soon as the prepared source is ready.
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        simpleExoPlayer.addAnalyticsListener(this);
        simpleExoPlayer.setPlayWhenReady(true);
        playerView.setPlayer(simpleExoPlayer);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setResizeMode(int mode) {
        playerView.setResizeMode(mode);
    }

    public boolean isPlaying() {
        // Playing means both ready and asked to play; a paused but buffered player reports false.
        return isStateReady() && simpleExoPlayer.getPlayWhenReady();
    }

    public boolean isStateReady() {
        // Any exception from the state query is swallowed and treated as not ready.
        try {
            return simpleExoPlayer != null && simpleExoPlayer.getPlaybackState() == Player.STATE_READY;
        } catch (Exception e) {
            return false;
        }
    }

    public void play() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }

        if (simpleExoPlayer != null) {
            simpleExoPlayer.getPlaybackState();
        }
    }

    public void pause() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.getPlaybackState();
        }
    }

    /**
     * While idle, buffering or with no player, this returns 0, not the last known position.
     */
    public long getCurrentPosition() {
        return isStateReady() ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int msec) {
        Timber.d("-130 , seekTo : %s", 2);
        // Seeks asked for before the player is ready are dropped, not queued.
        if (isStateReady()) {
            simpleExoPlayer.seekTo(msec);
        }
    }

    public long getDuration() {
        return isStateReady() ? simpleExoPlayer.getDuration() : 0;
    }

    public void stopPlayback() {
        Timber.w("-140 , stopPlayback : %s", 4);
        // The view is detached before the player is released; nulling the field makes the next
        // setMediaSource build a fresh player.
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    public void release() {
        Timber.e("-147 , release : %s", 5);
        stopPlayback();
        // This drops the PlayerView added in the constructor, which nothing here adds back.
        removeAllViews();
    }

    public MediaSource buildMediaSource(Uri uri) {
        // The choice is a substring test: any URI containing ".m3u8" anywhere, even in the query
        // as in "live/index.m3u8?t=1", becomes HLS. Everything else, including null, goes to the
        // progressive extractor source.
        if (uri != null && uri.toString().contains(".m3u8")) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            return factory.createMediaSource(uri);
        }

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
    }

    public void setMediaSource(Uri uri) {
        // uri must be non-null, because this log line dereferences it before any source is built.
        Timber.d("-172 , setVideoURI : %s = %s", uri.toString(), uri.getLastPathSegment());
        MediaSource mediaSource = buildMediaSource(uri);
        if (simpleExoPlayer == null) {
            initPlayer();
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.prepare(mediaSource);
        } else {
            Timber.e("-270 , setMediaSource : exoPlayer is null");
        }
    }

    public void setVolume(float audio) {
        Timber.tag("jordan").d("-176 , setVolume : %s", audio);
        // The value is stored even with no player, so onPlayerStateChanged can apply it once one
        // exists.
        audioValue = audio;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setVolume(audio);
            Timber.tag("jordan").d("-179 , setVolume : %s", audio);
        }
    }

    public int getBufferedPercentage() {
        if (simpleExoPlayer != null) {
            return simpleExoPlayer.getBufferedPercentage();
        } else {
            return 0;
        }
    }

    @Deprecated
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        Timber.e("-98 , onPlayerStateChanged : %s = %s", playbackState, playWhenReady);

        // The listener receives the raw ExoPlayer state code, such as Player.STATE_READY, together
        // with playWhenReady.
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(playWhenReady, playbackState);
        }

        // Re-apply the stored volume on every state change
        setVolume(audioValue);
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        Timber.d("-193 , onTimelineChanged : %s", 1);
    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        Timber.d("-198 , onLoadingChanged : %s", 2);
    }

    @Override
    public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Timber.d("-203 , onTracksChanged : %s", 3);
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        Timber.e(error, "-221 , onPlayerError : %s", error.getMessage());
    }

    /**
     * Callback for owners that react to playback state; it gets the same playWhenReady and
     * playbackState values as the analytics callback.
     */
    public interface OnStateChangedListener {
        void onStateChanged(boolean playWhenReady, int playbackState);
    }
}
