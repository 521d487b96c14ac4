/*
 * Plays a live stream in a fragment through NMAF's media player controller, with buttons for play,
 * stop, pause toggling, bookmarking, subtitle and audio-track choice, a debounced seek bar and a
 * surface switch. newInstance builds Live checkout data holding one adaptive HLS URL and a DRM
 * token. On the first onResume the controller is created, after asking about resuming when the
 * checkout data allows it; later resumes and pauses are forwarded to it. Orientation changes swap
 * between an immersive full-screen landscape layout and a fixed-height portrait one. onDetach
 * saves the bookmark, destroys the controller and restores the window and orientation.
 */
package com.ralvevik.revamp2022.view.ui.live;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.ralvolin.newsapp.R;
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels;
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout;
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController;
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass;
import com.obmemex.nowtv.nmaf.utilities.Log;
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils;

public class MediaPlayerFragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set by newInstance and read in onResume through canResume() and in createPlayer, so it must
     * be non-null before the fragment resumes.
     */
    public NMAFBasicCheckout.NMAFCheckoutData checkoutData;
    /**
     * Optional; it stays null unless a caller assigns it, and createPlayer passes it to the
     * controller only when set.
     */
    public String widevineLicenseUrl;

    /**
     * Inflated in onCreateView; every view lookup in the handlers and player callbacks goes
     * through it.
     */
    private ViewGroup rootView;
    /**
     * Null until createPlayer runs and again after onDetach; onPause, onConfigurationChanged,
     * onDetach and onRequestPermissionsResult check for null before using it.
     */
    private NMAFMediaPlayerController mediaPlayer;

    /**
     * Performs the pending seek to toSeek, then resets toSeek to -1 so that BitrateChanged
     * callbacks may move the seek bar again.
     */
    Runnable seekToRunnable = new Runnable() {
        @Override
        public void run() {
            mediaPlayer.seek(toSeek);
            toSeek = -1;
        }
    };
    /**
     * -1 means no seek is pending; otherwise it holds the last seek bar progress the user chose,
     * in the same units as getDuration and getCurrentPosition.
     */
    int toSeek = -1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup root, Bundle savedInstanceState) {
        // The container argument is not passed to inflate, so the layout's root is inflated
        // without a parent and the returned view is attached by the fragment framework.
        rootView = (ViewGroup) inflater.inflate(R.layout.mediaplayer, null);

        rootView.findViewById(R.id.playButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.play();
            }
        });

        rootView.findViewById(R.id.stopButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.stop();
            }
        });

        rootView.findViewById(R.id.pauseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses only when the status is Playing; every other status, such as paused or
                // stopped, leads to play().
                if (mediaPlayer.getStatusType() == NMAFMediaPlayerControllerBaseClass.StatusType.Playing)
                    mediaPlayer.pause();
                else
                    mediaPlayer.play();
            }
        });

        rootView.findViewById(R.id.bookmarkButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback's thread is not assumed, so the dialog is posted to rootView to run
                // on the main thread; a null throwable shows "OK", otherwise the exception
                // message.
                mediaPlayer.updateBookmark(new NMAFBaseModule.ErrorCallback() {
                    @Override
                    public void operationComplete(final Throwable throwable) {
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Update Bookmark")
                                    .setMessage((throwable==null)? "OK": throwable.getMessage())
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                            }
                        });
                    }
                });
            }
        });

        ((SeekBar)rootView.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls, such as the BitrateChanged update, report
                // fromUser false and so never schedule a seek.
                if (fromUser) {
                    toSeek = progress;
                    // Debounces seeking: each change cancels the pending runnable and schedules it
                    // again 500 ms later. Dragging to 100, 200 and 300 within 500 ms therefore
                    // yields a single seek to 300.
                    seekBar.removeCallbacks(seekToRunnable);
                    seekBar.postDelayed(seekToRunnable, 500);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        rootView.findViewById(R.id.subtitleButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NMAFMediaPlayerControllerBaseClass.SubtitleConfig.SubtitleConfigItem[] subtitles = mediaPlayer.getSubtitleList();
                // One slot more than there are subtitles holds "Off"; with two subtitles the
                // labels are [first, second, "Off"].
                String[] subtitleLabels = new String[subtitles.length+1];
                int i = 0;
                // Chinese labels are used only when the shared language is exactly "zh"; any other
                // language uses the English label.
                boolean isChinese = NMAFLanguageUtils.getSharedInstance().getLanguage().equals("zh");
                for (NMAFMediaPlayerControllerBaseClass.SubtitleConfig.SubtitleConfigItem item: subtitles)
                    subtitleLabels[i++] = (isChinese)? item.zh: item.en;
                subtitleLabels[i] = "Off";
                new AlertDialog.Builder(getActivity())
                        .setItems(subtitleLabels, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index equal to subtitles.length is the trailing "Off" entry,
                                // which passes null; in the two-subtitle example, which == 2 turns
                                // subtitles off.
                                mediaPlayer.setSubtitle((which==subtitles.length)? null: subtitles[which]);
                            }
                        })
                        .show();
            }
        });

        rootView.findViewById(R.id.audioButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerAudioTrackInfo[] audioTracks = mediaPlayer.getAudioTracks();
                // A null or empty track list returns without showing a dialog.
                if ((audioTracks == null) || (audioTracks.length == 0))
                    return;
                String[] audioNames = new String[audioTracks.length];
                int i = 0;
                for (NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerAudioTrackInfo item: audioTracks)
                    audioNames[i++] = item.displayName;

                new AlertDialog.Builder(getActivity())
                        .setItems(audioNames, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // audioNames was filled in array order, so the dialog index maps
                                // straight to audioTracks.
                                mediaPlayer.setAudioTrack(audioTracks[which]);
                            }
                        })
                        .show();
            }
        });

        rootView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameLayout mediaPlayerLayout = rootView.findViewById(R.id.mediaPlayerLayout);
                FrameLayout placeholder = rootView.findViewById(R.id.placeholder);
                // The orientation is picked from the state before the toggle: when not switched it
                // requests landscape, when switched it requests portrait. The flag is then flipped
                // and the surface moves to the placeholder or back to mediaPlayerLayout.
                getActivity().setRequestedOrientation(playerViewSwitched? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                playerViewSwitched = !playerViewSwitched;
                mediaPlayer.resetSurfaceView((playerViewSwitched)? placeholder: mediaPlayerLayout);
            }
        });

        return rootView;
    }

    /**
     * False while the video surface is in mediaPlayerLayout, true while it is in the placeholder.
     */
    private boolean playerViewSwitched = false;

    /**
     * useBookmark comes from the resume dialog in onResume. The controller starts with its surface
     * in mediaPlayerLayout, and the listener below drives the dialogs, control visibility and seek
     * bar.
     */
    private void createPlayer(boolean useBookmark) {
        mediaPlayer = new NMAFMediaPlayerController(getActivity(), rootView.findViewById(R.id.mediaPlayerLayout), checkoutData, useBookmark, new NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerStatusListener() {
            private final String LOGTAG = NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerStatusListener.class.getSimpleName();

            @Override
            public void onPlaybackFinished(NMAFMediaPlayerControllerBaseClass.FinishType finishType, Throwable throwable) {
                // PlaybackEnded and ConcurrentControlError show a dialog through runOnUiThread so
                // the UI is touched on the main thread; any other finish type is only logged.
                if (finishType == NMAFMediaPlayerControllerBaseClass.FinishType.PlaybackEnded) {
                    Log.i(LOGTAG, "Playback completed");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("End of stream")
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                        }
                    });
                }else if (finishType==NMAFMediaPlayerControllerBaseClass.FinishType.ConcurrentControlError) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("Concurrent control error")
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                        }
                    });
                }else
                    Log.i(LOGTAG, "Playback error: "+ finishType.name());
            }

            @Override
            public void onPlaybackStreamingStatusChanged(int streamingStatus) {
                Log.i(LOGTAG, "Streaming... " +streamingStatus);
            }

            @Override
            public void onPlaybackInformation(NMAFMediaPlayerControllerBaseClass.InfoType infoType, int data) {
                // DurationChanged is only logged. BitrateChanged syncs the seek bar to the current
                // position, but not while a user seek is pending, so the bar does not snap back
                // during the 500 ms debounce.
                if (infoType == NMAFMediaPlayerControllerBaseClass.InfoType.DurationChanged)
                    Log.i(LOGTAG, "Duration Changed... "+data);
                else if (infoType == NMAFMediaPlayerControllerBaseClass.InfoType.BitrateChanged) {
                    if (toSeek == -1)
                        ((SeekBar)rootView.findViewById(R.id.seekBar)).setProgress(mediaPlayer.getCurrentPosition());
                }
            }

            @Override
            public void onPlaybackStreamDimensionChanged(int width, int height) {
                Log.i(LOGTAG, "Stream Dimension: "+width+"x"+height);
            }

            @Override
            public void onBeforePrepare(NMAFMediaPlayerControllerBaseClass playerController) {

            }

            @Override
            public void onPlaybackStatusChanged(NMAFMediaPlayerControllerBaseClass.StatusType oldStatus, NMAFMediaPlayerControllerBaseClass.StatusType newStatus, NMAFMediaPlayerControllerBaseClass.PlaylistItem item) {
                Log.i(LOGTAG, "Status Changed... " + oldStatus.name() + " -> " + newStatus);
                // On entering Playing, the controls are shown only in landscape while the current
                // item is of type Main; in every other case they are GONE.
                if (newStatus.equals(NMAFMediaPlayerControllerBaseClass.StatusType.Playing))
                    rootView.findViewById(R.id.playerControlLayout).setVisibility(((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && (mediaPlayer.getCurrentItem().getType() == NMAFMediaPlayerControllerBaseClass.PlaylistItem.ItemType.Main))? View.VISIBLE: View.GONE);
            }

            @Override
            public void onItemPlaybackFinished(NMAFMediaPlayerControllerBaseClass.PlaylistItem item, NMAFMediaPlayerControllerBaseClass.FinishType finishType, Throwable throwable) {

            }

            @Override
            public void onExternalDisplayDetected() {
                Log.i(LOGTAG, "External Display Detected");
                Toast.makeText(NMAFFramework.getSharedInstance().getBaseContext(), "External Display Detected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPlaybackSwitchToNext(NMAFMediaPlayerControllerBaseClass.PlaylistItem item) {
                Log.i(LOGTAG, "Switching to " + item);
                // Non-Main items hide the controls with INVISIBLE, which keeps their layout space,
                // unlike the GONE used elsewhere.
                if (item.getType() != NMAFMediaPlayerControllerBaseClass.PlaylistItem.ItemType.Main)
                    rootView.findViewById(R.id.playerControlLayout).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPlaybackReady(NMAFMediaPlayerControllerBaseClass.PlaylistItem item) {
                Log.i(LOGTAG, "About to stream " + item);
                // For a Main item the seek bar maximum is set to the duration, so progress values,
                // getCurrentPosition and seek all share one scale.
                if (item.getType() == NMAFMediaPlayerControllerBaseClass.PlaylistItem.ItemType.Main) {
                    rootView.findViewById(R.id.playerControlLayout).setVisibility((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? View.VISIBLE : View.GONE);
                    ((SeekBar) rootView.findViewById(R.id.seekBar)).setMax(mediaPlayer.getDuration());
                }
            }
        });

        // Applied after construction but before the auto-play and external-playback settings.
        if (widevineLicenseUrl != null)
            mediaPlayer.setWidevineLicenseUrl(widevineLicenseUrl);

        mediaPlayer.setShouldAutoPlay(true);
        mediaPlayer.setAllowExternalPlayback(false);

        // onConfigurationChanged otherwise runs only on a real change, so calling it here applies
        // the current orientation's layout to the new player at once.
        onConfigurationChanged(getResources().getConfiguration());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lets the device rotate freely while the player is shown; onDetach sets it back to
        // unspecified.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // Only the first resume creates the player; later resumes forward the event to the
        // existing controller.
        if (mediaPlayer == null) {
            // Yes creates the player with the bookmark and No without it. Cancel creates nothing,
            // so mediaPlayer stays null and the question comes back on the next resume.
            if (checkoutData.canResume()) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Resume")
                        .setMessage("Resume?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                createPlayer(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                createPlayer(false);
                            }
                        })
                        .setNeutralButton("Cancel", null)
                        .show();
            }else
                createPlayer(false);
        } else {
            mediaPlayer.onActivityResumed(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The player may not exist yet, for example while the resume dialog is still open.
        if (mediaPlayer != null)
            mediaPlayer.onActivityPaused(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The height is changed on the existing LayoutParams object of the player container.
        final ViewGroup.LayoutParams layoutParams = ((ViewGroup)rootView.findViewById(R.id.mediaPlayerLayout)).getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the player fills its parent, the window goes full screen and the action
            // bar is hidden.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Hide both the navigation bar and the status bar.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The three flags are ORed onto the current visibility, so other system UI bits are
            // kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        getActivity().getWindow().getDecorView().getWindowSystemUiVisibility()
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }

            ((AppCompatActivity)getActivity()).getSupportActionBar().hide();

            // Control visibility follows the current item: VISIBLE for Main, GONE otherwise. It is
            // skipped when there is no player or no current item.
            if (mediaPlayer != null) {
                NMAFMediaPlayerControllerBaseClass.PlaylistItem item = mediaPlayer.getCurrentItem();
                if (item != null)
                    rootView.findViewById(R.id.playerControlLayout).setVisibility((item.getType() == NMAFMediaPlayerControllerBaseClass.PlaylistItem.ItemType.Main) ? View.VISIBLE : View.GONE);
            }
        } else {
            // Portrait height is 200 dp converted to pixels by screen density; a density of 2.0
            // gives 400 px and 2.75 gives 550 px.
            layoutParams.height
                    = (int) (200 * getResources().getDisplayMetrics().density);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((AppCompatActivity)getActivity()).getSupportActionBar().show();

            // In portrait the controls are always hidden, whatever the current item.
            rootView.findViewById(R.id.playerControlLayout).setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Clears only the three flags set in landscape and leaves all other visibility
                // bits as they are.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        getActivity().getWindow().getDecorView().getWindowSystemUiVisibility()
                                & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                & ~View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        }
    }

    @Override
    public void onDetach() {
        // The bookmark is saved with an empty callback, so its result is ignored. An
        // IllegalStateException from destroying the controller is caught, so the window
        // restoration below still runs.
        if (mediaPlayer != null) {
            mediaPlayer.updateBookmark(new NMAFBaseModule.ErrorCallback() {
                @Override
                public void operationComplete(Throwable throwable) { }
            });
            try {
                mediaPlayer.onActivityDestroyed(getActivity());
            } catch (IllegalStateException e) { }
            // Clearing the reference makes later null checks skip the destroyed controller.
            mediaPlayer = null;
        }
        // Both the full-screen and secure window flags are cleared on detach.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        rootView.findViewById(R.id.playerControlLayout).setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    getActivity().getWindow().getDecorView().getWindowSystemUiVisibility()
                            & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            & ~View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }

        // Hands orientation back to the system default, undoing the full-sensor request made in
        // onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are passed to the controller only when it exists; otherwise they are dropped.
        if (mediaPlayer != null) {
            mediaPlayer.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds Live checkout data with a fixed product id and a checkout response whose HLS adaptive
     * array holds only streamingUrl, along with drmToken. widevineLicenseUrl is not set here.
     */
    public static MediaPlayerFragment newInstance(
            String streamingUrl,
            String drmToken) {

        NMAFBasicCheckout.NMAFCheckoutData checkoutData = new BasicCheckoutModels.NMAFCheckoutDataImpl();
        ((BasicCheckoutModels.NMAFCheckoutDataImpl)checkoutData).checkoutType = NMAFBasicCheckout.ItemType.Live;
        ((BasicCheckoutModels.NMAFCheckoutDataImpl)checkoutData).productId = "630";
        ((BasicCheckoutModels.NMAFCheckoutDataImpl)checkoutData).checkoutResponse = new BasicCheckoutModels.GetVideoURLBaseOutputModel();
        ((BasicCheckoutModels.NMAFCheckoutDataImpl)checkoutData).checkoutResponse.asset = new BasicCheckoutModels.GetLiveURLAssetModel();
        ((BasicCheckoutModels.NMAFCheckoutDataImpl)checkoutData).checkoutResponse.asset.hls = new BasicCheckoutModels.GetLiveURLHLSModel();
        ((BasicCheckoutModels.NMAFCheckoutDataImpl)checkoutData).checkoutResponse.asset.hls.adaptive = new String[] { streamingUrl };
        ((BasicCheckoutModels.NMAFCheckoutDataImpl)checkoutData).checkoutResponse.drmToken = drmToken;

        MediaPlayerFragment fragment = new MediaPlayerFragment();
        fragment.checkoutData = checkoutData;
        return fragment;
    }

    private void hello() {
    }
}
