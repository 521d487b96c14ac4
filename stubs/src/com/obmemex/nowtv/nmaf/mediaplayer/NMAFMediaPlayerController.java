// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): the player controller.
// It plays the checkout's adaptive HLS URL by handing on to media3's ExoPlayer (in a SurfaceView added
// to the given layout, or audio only without one) and reports the player's states through the status
// listener: Preparing, Prepared, Starting, Playing, Paused, Stopped, Error. DRM is not applied.
package com.obmemex.nowtv.nmaf.mediaplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import com.bitmovin.player.api.source.Source;
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels;
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout;
import java.util.ArrayList;
import java.util.List;

public class NMAFMediaPlayerController extends NMAFMediaPlayerControllerBaseClass {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NMAFMediaPlayerStatusListener listener;
    private final PlaylistItem currentItem = new PlaylistItem(PlaylistItem.ItemType.Main);
    private final ExoPlayer exoPlayer;
    private final SurfaceView surfaceView;
    private final String url;
    private final com.bitmovin.player.api.Player mediaPlayer;

    private StatusType statusType;
    private boolean shouldAutoPlay;
    private boolean allowExternalPlayback;
    private boolean audioOnly;
    private ScalingMode scalingMode = ScalingMode.Fit;
    private int maximumBitrate = Integer.MAX_VALUE;
    private int errorCode;
    private boolean ready;
    private NMAFMediaPlayerAudioTrackInfo[] audioTracks = new NMAFMediaPlayerAudioTrackInfo[0];
    private final List<Tracks.Group> audioGroups = new ArrayList<>();
    private final List<Integer> audioIndexes = new ArrayList<>();

    public NMAFMediaPlayerController(Context context, ViewGroup layout, NMAFBasicCheckout.NMAFCheckoutData checkoutData,
                                     boolean useBookmark, NMAFMediaPlayerStatusListener listener) {
        this.listener = listener;
        this.url = adaptiveUrl(checkoutData);
        exoPlayer = new ExoPlayer.Builder(context).build();
        exoPlayer.addListener(new PlayerListener());
        if (layout != null) {
            surfaceView = new SurfaceView(context);
            layout.addView(surfaceView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            exoPlayer.setVideoSurfaceView(surfaceView);
        } else {
            surfaceView = null;
        }
        Source source = new Source(url);
        mediaPlayer = new com.bitmovin.player.api.Player() {
            @Override
            public boolean isPlaying() { return exoPlayer.isPlaying(); }

            @Override
            public Source getSource() { return source; }
        };
        // Prepared once the caller has set shouldAutoPlay, audioOnly and the other options.
        handler.post(this::prepare);
    }

    private static String adaptiveUrl(NMAFBasicCheckout.NMAFCheckoutData checkoutData) {
        BasicCheckoutModels.GetVideoURLBaseOutputModel response = checkoutData.getCheckoutResponse();
        if (response == null || response.asset == null || response.asset.hls == null) return null;
        String[] adaptive = response.asset.hls.adaptive;
        return adaptive == null || adaptive.length == 0 ? null : adaptive[0];
    }

    private void prepare() {
        listener.onBeforePrepare(this);
        setStatus(StatusType.Preparing);
        exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                .setMaxVideoBitrate(maximumBitrate)
                .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, audioOnly)
                .build());
        exoPlayer.setVideoScalingMode(scalingMode == ScalingMode.Crop
                ? C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING : C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        if (url == null) {
            setStatus(StatusType.Error);
            return;
        }
        try {
            exoPlayer.setMediaItem(new MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build());
            exoPlayer.prepare();
        } catch (RuntimeException e) {
            setStatus(StatusType.Error);
            return;
        }
        exoPlayer.setPlayWhenReady(shouldAutoPlay);
    }

    private void setStatus(StatusType status) {
        if (status == statusType) return;
        StatusType old = statusType;
        statusType = status;
        listener.onPlaybackStatusChanged(old, status, currentItem);
    }

    public void play() {
        if (statusType == StatusType.Playing) return;
        setStatus(StatusType.Starting);
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
        setStatus(StatusType.Paused);
    }

    public void stop() {
        exoPlayer.stop();
        setStatus(StatusType.Stopped);
    }

    public void detechFromParentLayout() {
        if (surfaceView == null) return;
        exoPlayer.clearVideoSurfaceView(surfaceView);
        ViewGroup parent = (ViewGroup) surfaceView.getParent();
        if (parent != null) parent.removeView(surfaceView);
    }

    public void onActivityDestroyed(Activity activity) {
        handler.removeCallbacksAndMessages(null);
        detechFromParentLayout();
        exoPlayer.release();
    }

    public StatusType getStatusType() { return statusType; }

    public PlaylistItem getCurrentItem() { return currentItem; }

    public com.bitmovin.player.api.Player getMediaPlayer() { return mediaPlayer; }

    public int getErrorCode() { return errorCode; }

    public boolean getShouldAutoPlay() { return shouldAutoPlay; }

    public void setShouldAutoPlay(boolean shouldAutoPlay) { this.shouldAutoPlay = shouldAutoPlay; }

    /** Kept only: no external display is attached here. */
    public boolean getAllowExternalPlayback() { return allowExternalPlayback; }

    public void setAllowExternalPlayback(boolean allow) { this.allowExternalPlayback = allow; }

    public boolean getAudioOnly() { return audioOnly; }

    public void setAudioOnly(boolean audioOnly) { this.audioOnly = audioOnly; }

    public ScalingMode getScalingMode() { return scalingMode; }

    public void setScalingMode(ScalingMode scalingMode) { this.scalingMode = scalingMode; }

    public int getMaximumBitrate() { return maximumBitrate; }

    public void setMaximumBitrate(int maximumBitrate) { this.maximumBitrate = maximumBitrate; }

    public SubtitleConfig.SubtitleConfigItem[] getSubtitleList() { return new SubtitleConfig.SubtitleConfigItem[0]; }

    public NMAFMediaPlayerAudioTrackInfo[] getAudioTracks() { return audioTracks; }

    /** The track now selected, or null. */
    public NMAFMediaPlayerAudioTrackInfo getAudioTrack() {
        for (int i = 0; i < audioTracks.length; i++) {
            if (audioGroups.get(i).isTrackSelected(audioIndexes.get(i))) return audioTracks[i];
        }
        return null;
    }

    public void setAudioTrack(NMAFMediaPlayerAudioTrackInfo track) {
        for (int i = 0; i < audioTracks.length; i++) {
            if (audioTracks[i] != track) continue;
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                    .setOverrideForType(new TrackSelectionOverride(
                            audioGroups.get(i).getMediaTrackGroup(), audioIndexes.get(i)))
                    .build());
        }
    }

    private final class PlayerListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY && !ready) {
                ready = true;
                setStatus(StatusType.Prepared);
                listener.onPlaybackReady(currentItem);
                listener.onPlaybackInformation(InfoType.DurationChanged, (int) (exoPlayer.getDuration() / 1000));
                if (exoPlayer.getPlayWhenReady() && !exoPlayer.isPlaying()) setStatus(StatusType.Starting);
            } else if (state == Player.STATE_BUFFERING && ready) {
                listener.onPlaybackStreamingStatusChanged(state);
            } else if (state == Player.STATE_ENDED) {
                listener.onItemPlaybackFinished(currentItem, FinishType.PlaybackEnded, null);
                listener.onPlaybackFinished(FinishType.PlaybackEnded, null);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                setStatus(StatusType.Playing);
            } else if (exoPlayer.getPlaybackState() == Player.STATE_READY && !exoPlayer.getPlayWhenReady()) {
                setStatus(StatusType.Paused);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            errorCode = error.errorCode;
            setStatus(StatusType.Error);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            listener.onPlaybackStreamDimensionChanged(videoSize.width, videoSize.height);
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            List<NMAFMediaPlayerAudioTrackInfo> infos = new ArrayList<>();
            audioGroups.clear();
            audioIndexes.clear();
            for (Tracks.Group group : tracks.getGroups()) {
                if (group.getType() != C.TRACK_TYPE_AUDIO) continue;
                for (int i = 0; i < group.length; i++) {
                    String language = group.getTrackFormat(i).language;
                    String label = group.getTrackFormat(i).label;
                    infos.add(new NMAFMediaPlayerAudioTrackInfo(label != null ? label : language, language));
                    audioGroups.add(group);
                    audioIndexes.add(i);
                }
            }
            audioTracks = infos.toArray(new NMAFMediaPlayerAudioTrackInfo[0]);
        }
    }
}
