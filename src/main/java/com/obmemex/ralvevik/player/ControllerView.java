/*
 * Drives an overlay control panel for a MediaPlayer: play and pause buttons, a seek bar scaled to
 * 0–1000, current and total time labels, a live badge mode and a button that flips the activity's
 * orientation. Touches, button presses and player actions go through show, which reveals the
 * panel, starts a progress refresh that reposts itself about once a second, and schedules a
 * delayed hide. hide reverses this and stops the refresh. start and pause dereference the player,
 * so setMediaPlayer must supply one first. mDragging is shared by seek gestures, live mode and the
 * refresh loop, and any change in panel visibility is reported to an optional listener.
 */
package com.obmemex.ralvevik.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvolin.newsapp.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * <p>
 * Description : 影片播放界面
 */
public class ControllerView extends RelativeLayout {

    private static final String TAG = "ControllerView";
    /**
     * Delay in milliseconds before the panel fades out after show() or the end of a touch.
     */
    private int sDefaultTimeout = 3000;
    private View mRoot;
    private ImageView mPlayButton;
    private ImageView mPauseButton;
    private ImageView mFullScreen;
    private SeekBar mSeekBar;
    private TextView mEndTime, mCurrentTime;
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    private boolean mDragging;
    /**
     * Tracks whether the panel is visible, so show and hide only change its visibility on a real
     * transition.
     */
    private boolean mShowing = false;
    private MediaPlayer mPlayer;
    private View mPanel;
    private View mDot;
    private View mLive;
    private View mProgressBar;
    private boolean mAutoPlay = true;

    public ControllerView(Context context) {
        super(context);
        initView();
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The loading spinner is hidden once a player arrives, and because mAutoPlay starts true,
     * playback begins right away and the panel is shown.
     */
    public void setMediaPlayer(MediaPlayer player) {
        mPlayer = player;
        if (mPlayer != null){
            Log.v(TAG , "-64 , setMediaPlayer :2222");
            mPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mProgressBar.setVisibility(GONE);
            if (mAutoPlay)
                start();
            updatePausePlay();
        } else {
            Log.v(TAG , "-70 , setMediaPlayer :111");
        }
    }

    public void setIsLive(boolean isLive) {
        // Live mode reuses the dragging flag, so setProgress skips its updates and the refresh
        // loop stops reposting while live.
        mDragging = isLive;

        if (isLive) {
            mDot.setVisibility(VISIBLE);
            mLive.setVisibility(VISIBLE);
            mEndTime.setVisibility(GONE);
            mCurrentTime.setVisibility(GONE);
            mSeekBar.setVisibility(INVISIBLE);
        } else {
            mDot.setVisibility(GONE);
            mLive.setVisibility(GONE);
            mEndTime.setVisibility(VISIBLE);
            mCurrentTime.setVisibility(VISIBLE);
            mSeekBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads the orientation from the current resources and swaps the icon: landscape shows the
        // return-to-normal icon, portrait shows the fullscreen icon.
        final int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mFullScreen.setImageResource(R.drawable.video_normalscreen);
        } else {
            mFullScreen.setImageResource(R.drawable.video_fullscreen);
        }
    }

    public void start() {
        // Needs a non-null player; show() afterwards restarts the progress loop and the fade
        // timer.
        mPlayer.start();
        show();
    }

    public void pause() {
        mPlayer.pause();
        show();
    }

    private void updatePausePlay() {
        if (isPlaying()) {
            mPlayButton.setVisibility(GONE);
            mPauseButton.setVisibility(VISIBLE);
        } else {
            mPlayButton.setVisibility(VISIBLE);
            mPauseButton.setVisibility(GONE);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.controlview, this);
        mRoot = (View) findViewById(R.id.controller);
        mPanel = findViewById(R.id.panel);
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(mSeekListener);
        // The seek bar works in thousandths of the duration, which is why setProgress and
        // onProgressChanged scale by 1000.
        mSeekBar.setMax(1000);
        mProgressBar = findViewById(R.id.progressBar);

        mEndTime = (TextView) findViewById(R.id.time);
        mCurrentTime = (TextView) findViewById(R.id.time_current);
        mPlayButton = (ImageView) findViewById(R.id.play);
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                start();
            }
        });
        mPauseButton = findViewById(R.id.pause);
        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });
        mFullScreen = findViewById(R.id.fullscreen);
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mDot = findViewById(R.id.dot);
        mLive = findViewById(R.id.live);
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        // Starts in non-live mode, so the time labels and seek bar are visible by default.
        setIsLive(false);
        Log.v(TAG , "initView");
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        Log.v(TAG , "setOnClickListener" + l);
        // Guards against calls made before initView assigns the button. A caller's listener
        // replaces the orientation toggle set in initView, and the layout itself gets no click
        // listener.
        if (mFullScreen != null) {
            mFullScreen.setOnClickListener(l);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                show(0);
                break;
            case MotionEvent.ACTION_UP:
                show(sDefaultTimeout);
                break;
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isShowing() {
        return true;
    }

    private OnVisibilityChangeListener listener = null;

    public interface OnVisibilityChangeListener {
        public void onVisibilityChange(boolean visible);
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A timeout of 0 leaves any fade already scheduled alone and schedules no new one. Otherwise
     * the old fade is removed first, so repeated calls push the hide back instead of stacking
     * several.
     */
    public void show(int timeout) {
        Log.e(TAG , "show" + timeout + ",mPlayer=" + mPlayer);
        if (!mShowing) {
            mPanel.setVisibility(VISIBLE);
            mShowing = true;
        }
        if (mPlayer != null) {
            // The progress refresh only starts when a player exists, because setProgress reads
            // from it.
            post(mShowProgress);
            updatePausePlay();
        }

        if (timeout != 0) {
            removeCallbacks(mFadeOut);
            postDelayed(mFadeOut, timeout);
        }

        if (this.listener != null) {
            this.listener.onVisibilityChange(true);
        }
    }

    public void show() {
        show(sDefaultTimeout);
    }

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public void hide() {
        Log.e(TAG, "hide");

        // While paused, the play button stays visible after hiding, so playback can resume without
        // bringing the panel back.
        if (mShowing) {
            mPanel.setVisibility(GONE);
            if (isPlaying()) {
                mPlayButton.setVisibility(GONE);
                mPauseButton.setVisibility(GONE);
            } else {
                mPlayButton.setVisibility(VISIBLE);
                mPauseButton.setVisibility(GONE);
            }
            mShowing = false;
        }
        // Stops the once-a-second refresh, since nothing needs updating while hidden.
        removeCallbacks(mShowProgress);
        if (this.listener != null) {
            this.listener.onVisibilityChange(false);
        }
    }

    /**
     * Splits milliseconds into h:mm:ss, dropping the hour field when it is zero. For example,
     * 3725000 ms gives 3725 s and "1:02:05", and 65000 ms gives "01:05". The shared builder is
     * cleared first because the Formatter appends to it.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    private int setProgress() {
        // Returns 0 without touching the UI while dragging, or in live mode, which sets the same
        // flag.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (mSeekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mSeekBar.setProgress((int) pos);
            }
            int percent = mCurrentBufferPercentage;
            // The buffering percentage of 0–100 is multiplied by 10 to match the seek bar's 0–1000
            // range.
            mSeekBar.setSecondaryProgress(percent * 10);
        }

        if (mEndTime != null)
            mEndTime.setText(stringForTime(duration));
        if (mCurrentTime != null)
            mCurrentTime.setText(stringForTime(position));

        return position;
    }

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (!mDragging && isShowing() && isPlaying()) {
                // Reschedules at the next whole second of playback, e.g. pos 12345 gives a delay
                // of 655 ms. The loop ends once playback stops or dragging begins, and show() or
                // the end of a drag restarts it.
                postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // One hour keeps the panel effectively pinned while the thumb is held. Setting the
            // dragging flag and removing the refresh stops the loop from moving the thumb under
            // the finger.
            show(3600000);
            mDragging = true;
            removeCallbacks(mShowProgress);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Ignores changes made by setProgress, since only user drags should seek.
            if (!fromuser || mPlayer == null) {
                return;
            }
            // Converts the 0–1000 thumb value back to milliseconds in long arithmetic; for
            // example, a progress of 250 on a 120000 ms track seeks to 30000 ms.
            long newposition = ((long) mPlayer.getDuration() * progress) / 1000L;
            mPlayer.seekTo((int) newposition);
            if (mCurrentTime != null) {
                mCurrentTime.setText(stringForTime((int) newposition));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            mDragging = false;
            setProgress();
            updatePausePlay();
            show(sDefaultTimeout);

            // Restarts the refresh loop that onStartTrackingTouch removed.
            post(mShowProgress);
        }
    };

    private int mCurrentBufferPercentage = 0;
    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Only stored here; setProgress reads it on its next run to draw the secondary
            // progress.
            mCurrentBufferPercentage = percent;
        }
    };

    private boolean isPlaying() {
        boolean isPlay = false;
        // MediaPlayer throws IllegalStateException when queried in a bad state, and this treats
        // that as not playing.
        try {
            if (mPlayer != null) {
                isPlay = mPlayer.isPlaying();
            }
        } catch (IllegalStateException ex) {
            Log.e(TAG , "-340 , isPlaying :" + ex.getMessage());
        }
        return isPlay;
    }

    private void toggle() {
        try {
            // If the context is not an Activity, the cast fails and the exception is swallowed, so
            // the button does nothing.
            Activity activity = (Activity) getContext();
            final int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception e) {

        }
    }

    public void onPause() {

        // Drops a pending fade so it does not run while the host is paused.
        removeCallbacks(mFadeOut);
    }
}
