/*
 * Builds a video player view that inflates a shared layout, wires its buttons, seek bar and
 * overlay views, and reacts to state changes reported by the embedded SimplePlayer. Buffering
 * shows the spinner. Ready marks the player prepared and shows or hides the control panel. Ended
 * runs onCompleted, which resets the view to its poster-and-play-button state. The panel is shown
 * by show(timeout) and hidden by hide(), with two posted runnables sharing the mShowing and
 * mDragging flags: one refreshes the seek bar and time each second of playback, the other hides
 * the panel after the timeout. Clicks go through onClick to overridable hooks, some of which
 * forward to an optional PlayerCallback.
 */
package com.obmemex.ralvevik.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Storage;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.ScreenHelper;

import java.util.Formatter;
import java.util.Locale;

import timber.log.Timber;

/**
 * Abstract base: subclasses inherit the layout wiring and may override hooks such as playButton,
 * screenButton, onCompleted and onTouchEvent.
 */
public abstract class AbstractNowPlayer extends RelativeLayout implements
        View.OnClickListener, SimplePlayer.OnStateChangedListener, PlayerCallback {

    /**
     * Set by subclasses such as NowImaPlayer while an ad plays; while true, touches are swallowed
     * without toggling the controls, and the ready state hides the panel instead of showing it.
     */
    public boolean isAdDisplayed = false;

    /**
     * Filled by setOnClickListener instead of registering the listener with the view itself;
     * cleared in onDestroy.
     */
    public View.OnClickListener mListener;
    /**
     * Milliseconds the control panel stays up after show() or a touch release before mFadeOut
     * hides it.
     */
    public int sDefaultTimeout = 3000;

    public SimplePlayer simplePlayer;
    public SimpleDraweeView draweeView;
    public ProgressBar progressBar;
    public View controlPanel;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView mFullScreen;
    public ImageView mSettings;
    public TextView mEndTime;
    public ToggleButton mSource;
    public View mDot;
    public View mNone;
    public TextView mLive;
    public SeekBar mSeekBar;
    public RelativeLayout mContainer;

    /**
     * Tracks whether controlPanel is visible; show and hide change visibility only when this flag
     * differs, and mShowProgress stops rescheduling once it is false.
     */
    public boolean mShowing = false;
    /**
     * Set when the player reports ready (state 3) and cleared by stopPlayback.
     */
    public boolean isPrepared = false;
    public boolean isMuted = false;
    public boolean isPaused = false;

    /**
     * Content URL: set by setVideoPath, read by loadVideoPath and hasVideo, and nulled by
     * stopPlayback.
     */
    public String videoUrl;

    public String mVideoUrl;
    /**
     * Backing buffer for mFormatter; stringForTime empties it before each format so results do not
     * pile up.
     */
    public StringBuilder mFormatBuilder;
    public Formatter mFormatter;

    public boolean mFragmentIsReady = false;
    public ImageView mSpeaker;

    public ToggleButton mSpeaker2;
    public View mAdText;
    public View mOpacityLayer;

    public PlayerCallback simplyListener;

    /**
     * Each constructor calls init right after super, so the layout is inflated and the view fields
     * are set before a subclass constructor body runs.
     */
    public AbstractNowPlayer(Context context) {
        super(context);
        init();
    }

    public AbstractNowPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstractNowPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Landscape orientation alone counts as full screen.
     */
    public boolean isFullScreen() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Requests the opposite of the current orientation, portrait to landscape or back; any
     * exception thrown on the way is ignored.
     */
    public void fullscreen() {
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                ScreenHelper.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true);
            else
                ScreenHelper.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates widget_nowplayer into this view and looks up each child; most other methods
     * dereference these fields without null checks, so this must run first.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_nowplayer, this);
        mOpacityLayer = findViewById(R.id.opacityView);
        playButton = (ImageView) findViewById(R.id.playButton);
        playButton.setOnClickListener(this);
        pauseButton = (ImageView) findViewById(R.id.pauseButton);
        pauseButton.setOnClickListener(this);

        simplePlayer = (SimplePlayer) findViewById(R.id.sampleVideoPlayer);
        simplePlayer.setOnStateChangedListener(this);

        draweeView = (SimpleDraweeView) findViewById(R.id.draweeView);
        draweeView.setOnClickListener(this);
        // The poster stays hidden until setPoster or stopPlayback shows it.
        draweeView.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        /* controller */
        controlPanel = findViewById(R.id.controlPanel);
        mSettings = (ImageView) findViewById(R.id.settings);
        mSettings.setOnClickListener(this);
        mFullScreen = (ImageView) findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        mFormatBuilder = new StringBuilder();
        // Formats with the device's default locale, so digits in the time label follow that
        // locale.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mEndTime = (TextView) findViewById(com.facebook.R.id.time);
        mSource = (ToggleButton) findViewById(R.id.sourceButton);
        mSource.setOnClickListener(this);
        mDot = findViewById(R.id.dot);
        mNone = findViewById(com.facebook.R.id.none);
        mLive = (TextView) findViewById(R.id.live);
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(mSeekListener);
        // Progress uses a 0 to 1000 scale: setProgress maps position over duration onto it and
        // onProgressChanged maps it back to milliseconds.
        mSeekBar.setMax(1000);
        mContainer = (RelativeLayout) findViewById(R.id.ad_container);
        mSpeaker = (ImageView) findViewById(R.id.speaker);
        mSpeaker.setOnClickListener(this);
        mSpeaker2 = (ToggleButton) findViewById(R.id.speaker2);
        mSpeaker2.setOnClickListener(this);
        mAdText = findViewById(R.id.ad_text);
    }

    /**
     * Numeric states follow the comment inside. On ready the controls show for 500 ms unless an ad
     * is displayed; then onPlay or onPause is called to match the player's actual playing state.
     */
    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        Timber.tag("SimplePlayer==2").d("-71 , onStateChanged : %s == %s", playWhenReady, playbackState);
        // 2 = buffering, 3 = ready, 4 = ended
        switch (playbackState) {
            case 3:
                Timber.tag("SimplePlayer").e("-169 , onPlayerStateChanged : %s", 2);
                isPrepared = true;
                hideProgressBar();
                draweeView.setVisibility(View.GONE);
                if (isAdDisplayed) {
                    hide();
                } else {
                    show(500);
                }
                // A ready player that is not playing goes through onPause, which shows the play
                // button and calls pause again.
                if (isPlaying()) {
                    onPlay();
                } else {
                    onPause();
                }
                break;
            // Buffering state; with the spinner visible, onTouchEvent ignores touches until
            // hideProgressBar runs.
            case 2:
                Timber.tag("SimplePlayer").d("-166 , onPlayerStateChanged : %s", 1);
                progressBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.GONE);
                break;
            // Ended state; subclasses may override onCompleted.
            case 4:
                Timber.d("-173 , onPlayerStateChanged : %s", 3);
                onCompleted();
                break;
            default:
                Timber.d("-98 , onPlayerStateChanged : %s = %s", playbackState, 4);
                break;
        }
    }

    /**
     * Consumes every touch. With an ad displayed or the spinner visible nothing happens. Otherwise
     * a press toggles the panel (show(0) posts no new hide), a cancel hides it, and a release on a
     * visible panel re-arms the 3000 ms default hide.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isAdDisplayed) return true;
        if (progressBar.getVisibility() != GONE) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (controlPanel.getVisibility() == View.VISIBLE) {
                    hide();
                } else {
                    show(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
            case MotionEvent.ACTION_UP:
                if (controlPanel.getVisibility() == View.VISIBLE) {
                    show(sDefaultTimeout);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public boolean isPlaying() {
        return simplePlayer.isPlaying();
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    private int getBufferedPercentage() {
        return simplePlayer.getBufferedPercentage();
    }

    /**
     * Only stores the path; nothing is loaded until loadVideoPath.
     */
    public void setVideoPath(String path) {
        Timber.d("-231 , setVideoPath : %s", path);
        videoUrl = path;
    }

    public void loadVideoPath() {
        Timber.d("-214 , loadVideoPath : %s", videoUrl);
        setVideoURI(videoUrl);
    }

    /**
     * A null path is ignored and no media source is set.
     */
    public void setVideoURI(String path) {
        if (path != null)
            setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        Timber.tag("NowImaPlayer").d("-235 , setVideoURI : %s", uri);
        simplePlayer.setMediaSource(uri);
    }

    /**
     * Shows the poster at once; onStateChanged hides it again when playback becomes ready.
     */
    public void setPoster(int res) {
        ImageLoader.with(getContext()).load(res).into(draweeView);
        draweeView.setVisibility(View.VISIBLE);
    }

    /**
     * A null url leaves the poster view unchanged.
     */
    public void setPoster(String url) {
        if (url != null) {
            ImageLoader.with(getContext()).load(url).into(draweeView);
            draweeView.setVisibility(View.VISIBLE);
        }
    }

    private void seekTo(int t) {
        Timber.d("-312 , seekTo : %s", t);
        simplePlayer.seekTo(t);
    }

    /**
     * Updates the seek bar and time, then reposts itself to land on the next whole second: at 4300
     * ms it waits 1000 - 300 = 700 ms. It stops reposting while dragging, once the panel is
     * hidden, or when not playing.
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            long pos = setProgress();
            if (!mDragging && mShowing && isPlaying()) {
                postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };

    /**
     * Clears both tracks and shows 00:00 against the current duration.
     */
    protected void resetProgress() {
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
            mSeekBar.setSecondaryProgress(0);
        }
        setTime(0);
    }

    /**
     * Returns the position in ms after updating the UI. The primary track is per-mille of
     * duration: 90000 ms into a 600000 ms clip gives 1000 * 90000 / 600000 = 150. With a duration
     * of zero or less the primary track keeps its old value.
     */
    private long setProgress() {
        long position = getCurrentPosition();
        long duration = getDuration();
        Timber.d("-335 , setProgress : %s", position);
        if (mSeekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mSeekBar.setProgress((int) pos);
            }
            int percent = getBufferedPercentage();
            // Buffered percentage 0..100 times 10 fits the same 0..1000 scale.
            mSeekBar.setSecondaryProgress(percent * 10);
        }
        setTime(position);
        return position;
    }

    private void setTime(long position) {
        long duration = getDuration();
        StringBuilder sb = new StringBuilder()
                .append(stringForTime(position)).append(" / ")
                .append(stringForTime(duration));
        if (mEndTime != null) {
            mEndTime.setText(sb.toString());
        }
    }

    /**
     * Drops milliseconds and gives h:mm:ss, or mm:ss under one hour: 3725000 ms is 3725 s, so
     * hours 1, minutes 2, seconds 5, giving 1:02:05, while 65000 ms gives 01:05.
     */
    private String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // The returned string is the builder's whole contents, so it must be emptied first.
        mFormatBuilder.setLength(0);

        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Shows the panel if hidden, starts the progress updater and syncs play/pause. A nonzero
     * timeout replaces any pending hide with one after that many ms, while 0 schedules none.
     * onControlShow fires on every call, even when already showing.
     */
    public void show(int timeout) {
        if (!mShowing) {
            controlPanel.setVisibility(View.VISIBLE);
            mShowing = true;
        }
        post(mShowProgress);
        updatePausePlay();
        if (timeout != 0) {
            // Removing first means repeated calls push the hide later instead of keeping the
            // earliest one.
            removeCallbacks(mFadeOut);
            postDelayed(mFadeOut, timeout);
        }
        onControlShow();
    }

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * If playing, the dim layer and both buttons go too and onControlHide fires. If paused, the
     * dim layer and play button stay so play is still reachable. The progress updater is cancelled
     * even when the panel was already hidden.
     */
    public void hide() {
        if (mShowing) {
            controlPanel.setVisibility(View.GONE);
            if (isPlaying()) {
                mOpacityLayer.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.GONE);
                onControlHide();
            } else {
                mOpacityLayer.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
            mShowing = false;
        }
        removeCallbacks(mShowProgress);
    }

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; mShowProgress does not repost
     * while it is set, so it does not move the thumb under the user's finger.
     */
    public boolean mDragging;
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // A one-hour timeout keeps the panel up for the whole drag.
            show(60 * 60 * 1000);
            mDragging = true;
            removeCallbacks(mShowProgress);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // Maps per-mille back to ms: progress 250 on a 600000 ms clip gives 150000. A seek is
            // sent on every user change during the drag, not only on release.
            long newPosition = (getDuration() * progress) / 1000L;
            seekTo((int) newPosition);
            setTime((int) newPosition);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mDragging = false;
            updatePausePlay();
            show(3000);

            // Ensure that progress is properly updated in the future,
            // the call to show() does not guarantee this because it is a
            // no-op if we are already showing.
            post(mShowProgress);
        }
    };

    /**
     * The dim layer is always shown; pause shows while playing, play otherwise.
     */
    public void updatePausePlay() {
        mOpacityLayer.setVisibility(View.VISIBLE);
        if (isPlaying()) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility as the buffering state, so touches are ignored while the spinner shows.
     */
    public void showProgressBar() {
        Timber.d("-400 , showProgressBar : %s", 11);
        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
    }

    public void hideProgressBar() {
        Timber.d("-406 , hideProgressBar : %s", 12);
        progressBar.setVisibility(View.GONE);
    }

    public void setImageResource(int resid) {
        mFullScreen.setImageResource(resid);
    }

    /**
     * Does not call super, so no listener is attached to the view itself; taps are handled by
     * onTouchEvent.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Only sets the toggle's checked state.
     */
    public void setHighQuality(boolean highQuality) {
        mSource.setChecked(highQuality);
    }

    public void play() {
        simplePlayer.play();
    }

    /**
     * play button: clicks play button
     */
    @Override
    public void playButton() {
        // During an ad the play button is hidden so it does not stay over the ad; playback starts
        // either way.
        if (isAdDisplayed) playButton.setVisibility(View.GONE);
        play();
    }

    public void pause() {
        simplePlayer.pause();
    }

    /**
     * pause button: clicks pause button
     */
    @Override
    public void pauseButton() {
        pause();
    }

    public long getCurrentPosition() {
        return simplePlayer.getCurrentPosition();
    }

    public long getDuration() {
        return simplePlayer.getDuration();
    }

    /**
     * speaker button: clicks speaker button
     */
    public void speakerButton() {
        // Flips the flag, saves it under player_isMuted, which NowImaPlayer.setVideoPath reads
        // back, then applies it.
        isMuted = !isMuted;
        Storage.put("player_isMuted", isMuted);
        setMute(isMuted);
    }

    /**
     * screen button: clicks fullscreen button
     */
    @Override
    public void screenButton() {
        // Does nothing without a callback; NowImaPlayer overrides this to toggle orientation.
        if (simplyListener != null)
            simplyListener.screenButton();
    }

    /**
     * poster button: clicks poster image
     */
    public void posterButton() {
    }

    public void setResizeMode(final int resizeMode) {
        simplePlayer.setResizeMode(resizeMode);
    }

    /**
     * Keeps both speaker controls in step: the toggle is checked when muted and the icon switches,
     * then volume is set to 0 or 1. Saving the value is left to speakerButton.
     */
    public void setMute(boolean isMuted) {
        Timber.d("-247 , setMute : %s", isMuted);
        this.isMuted = isMuted;
        mSpeaker2.setChecked(isMuted);
        if (isMuted) {
            mSpeaker.setImageResource(R.drawable.ip_speaker_off);
            simplePlayer.setVolume(0);
        } else {
            mSpeaker.setImageResource(R.drawable.ip_speaker_on);
            simplePlayer.setVolume(1);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch by view id; speaker and speaker2 both toggle mute, and settings does nothing
        // without a callback.
        switch (view.getId()) {
            case R.id.playButton:
                playButton();
                break;
            case R.id.pauseButton:
                pauseButton();
                break;
            case R.id.draweeView:
                posterButton();
                break;
            case R.id.speaker:
            case R.id.speaker2:
                speakerButton();
                break;
            case R.id.fullscreen:
                screenButton();
                break;
            case R.id.settings:
                if (simplyListener != null)
                    simplyListener.settingButton();
                break;
            default:
                Timber.d("-72 , onClick : %s", view.getId());
                break;
        }
    }

    public void onPlay() {
        Timber.d("-484 , onPlay : %s", 1);
    }

    /**
     * End of content resets the view through stopPlayback.
     */
    public void onCompleted() {
        Timber.e("-489 , onCompleted : %s", 2);
        stopPlayback();
    }

    public void onError() {
        Timber.d("-494 , onError : %s", 3);
    }

    /**
     * Reached from the ready state when not playing.
     */
    public void onPause() {
        Timber.d("-499 , onPause : %s", 4);
        playButton.setVisibility(View.VISIBLE);
        pause();
    }

    public void onResume() {
        Timber.d("-505 , onResume : %s", 5);
    }

    @Override
    public void onControlShow() {
        if (simplyListener != null)
            simplyListener.onControlShow();
    }

    @Override
    public void onControlHide() {
        if (simplyListener != null)
            simplyListener.onControlHide();
    }

    /**
     * Back to the pre-load state: poster, dim layer and play button visible, spinner hidden.
     * isPrepared and videoUrl are cleared, so hasVideo is false and loadVideoPath loads nothing
     * until a new path is set.
     */
    public void stopPlayback() {
        Timber.tag("NowImaPlayer").e("-525 , stopPlayback : %s", 6);
        isPrepared = false;
        videoUrl = null;
        mOpacityLayer.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        draweeView.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        hideProgressBar();
        simplePlayer.stopPlayback();
    }

    public void onDestroy() {
        mListener = null;
        if (simplePlayer != null) {
            simplePlayer.release();
        }
        mSeekBar.setOnSeekBarChangeListener(null);
    }

    /**
     * True only for paths starting with http, which includes https; null or a local path gives
     * false.
     */
    public boolean hasVideo() {
        return videoUrl != null && videoUrl.startsWith("http");
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.simplyListener = callback;
    }
}
