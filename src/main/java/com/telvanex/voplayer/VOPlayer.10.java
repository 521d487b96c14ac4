package com.telvanex.voplayer;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Surface;
import com.telvanex.drm.impl.DrmAgent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer {

    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN
    }

    private static class BenchmarkPrefs {
        public int retryCount = 0;
        public int durationMs = 0;
        public boolean enabled = true;

        public BenchmarkPrefs() {
        }
    }

    public static class VOMultiViewPlayerConfig {
        public boolean isAudioEnabled;
        public int maximumBitrateForFollower;
        public int synchroDelay;

        public VOMultiViewPlayerConfig() {
            this.synchroDelay = 0;
            this.maximumBitrateForFollower = 0;
            this.isAudioEnabled = false;
        }
    }

    public enum PlayerState {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        PLAYING,
        PLAYBACK_COMPLETE,
        PAUSED,
        ERROR,
        RELEASED,
        CASTING
    }

    /**
     * Ordinals of these constants are passed on by setProxyParameters, so their order must stay
     * fixed.
     */
    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(VOPlayer player, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(VOPlayer player);
    }

    public interface OnDownloadUpdateListener {
        void onDownloadUpdate(VOPlayer player, int percent);
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer player, int what, int extra);
    }

    public interface OnInformationListener {
        boolean onInformation(VOPlayer player, int what, int extra, Object data);
    }

    public interface OnPreparedListener {
        void onPrepared(VOPlayer player);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(VOPlayer player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VOPlayer player, int width, int height);
    }

    public static class VOQuarterInfo {
        public int animationDuration;
        public boolean isAnimationEnable;
        public VOPlayerQuarterDisplay quarter;
    }

    public static class AdRequestOptions {
        public boolean disableTunnelIfAdRedirect = false;
        public boolean disableTunnelIfAdUnavailable = false;
        public boolean nonLinearClosable = false;
        public int nonLinearDurationOverride = -1;
        public boolean vastDefineUrlOnly = false;
        public boolean vastReportLastProgressEvent = false;
        public boolean vmapAutoRefresh = false;
        public int vmapAutoRefreshPeriod = -1;
        public int vmapSeekBackwardPlayUpTo = 0;
        public int vmapSeekForwardPlayUpTo = -1;
        public int vmapSkipOffsetOverrideStatus = -1;
        public String vmapSkipOffsetOverrideValue = null;
        public boolean waitCallback = false;
    }

    private static final class PlayerHandler extends Handler {
        WeakReference<VOPlayer> playerRef;

        public PlayerHandler(VOPlayer player) {
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            VOPlayer player = this.playerRef.get();
            // The handler holds the player weakly, so queued messages do not keep it alive; once
            // it has been collected, messages are dropped.
            if (player != null) {
                try {
                    // Any Throwable from message handling is discarded so it never reaches the
                    // looper.
                    player.onHandlerMessage(msg);
                } catch (Throwable th) {
                }
            }
        }
    }

    public static class ScrubbingConfiguration {
        public HashMap<BandwidthThreshold, Integer> bandwidthThreshold;
        public boolean isRedirectAsPermanent;
        public long liveStartPosition;
        public HashMap<ThreadPriority, Integer> threadPriority;
    }

    private static String apiBaseUrl;
    private static String charsetUtf16Le;
    private static String charsetUtf8;
    private static String charsetSubtitle;
    private static String charsetMetadata;
    private static final String[] localeNames;
    private static final String[] charsetsByLocale;
    private Surface surface;
    private boolean released;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private boolean enabled = true;
    private boolean isBuffering = false;
    private VOSystemInfo systemInfo = null;
    private int bufferedPercent = 0;
    private boolean seekPending = false;
    private boolean frameGrabEnabled = false;
    private boolean hasPendingWork = false;
    private boolean forceSoftwareDecode = false;
    private boolean hasPendingSeek = false;
    private InternalState state = InternalState.CREATED;
    private PlayerHandler eventHandler = null;
    private boolean isVastEnabled = false;
    private double playbackSpeed = 1.0d;
    private String adBreakId = null;
    private int proxyPort = 0;
    private int proxyType = 0;
    private String proxyUser = null;
    private String proxyPassword = null;
    private Object adLock = null;
    private String adTitle = null;
    private AdRequestOptions adRequestOptions = null;
    private boolean configured = false;
    private boolean codecsReady = false;
    private String logTag;
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> sizeChangedListeners;

    public void setNonLinearClosable(boolean nonLinearClosable) {
        // This and the other ad option setters do nothing while adRequestOptions is null.
        if (this.adRequestOptions != null) {
            this.adRequestOptions.nonLinearClosable = nonLinearClosable;
        }
    }

    public void setNonLinearDurationOverride(int nonLinearDurationOverride) {
        if (this.adRequestOptions != null) {
            this.adRequestOptions.nonLinearDurationOverride = nonLinearDurationOverride;
        }
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener bufferingUpdateListener) {
        // Listeners accumulate rather than replace each other; adding the same instance twice has
        // no effect.
        this.bufferingListeners.add(bufferingUpdateListener);
    }

    public void setOnCompletionListener(OnCompletionListener completionListener) {
        this.completionListeners.add(completionListener);
    }

    public void setOnDownloadUpdateListener(OnDownloadUpdateListener downloadUpdateListener) {
        this.downloadListeners.add(downloadUpdateListener);
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListeners.add(errorListener);
    }

    public void setOnInformationListener(OnInformationListener informationListener) {
        this.informationListeners.add(informationListener);
    }

    public void setOnPreparedListener(OnPreparedListener preparedListener) {
        this.preparedListeners.add(preparedListener);
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener seekCompleteListener) {
        this.seekListeners.add(seekCompleteListener);
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeChangedListener) {
        this.sizeChangedListeners.add(videoSizeChangedListener);
    }

    public void setPerformancePoints(String mime, boolean isLive, VOPerformancePoint[] sortedPoints) {
        VOPerformancePoint[] performancePoints = null;
        if (sortedPoints != null) {
            // The sort works on a copy, so the caller's array keeps its order; a null input stores
            // null for the selected slot.
            performancePoints = Arrays.copyOf(sortedPoints, sortedPoints.length);
            // Sort by macroblock throughput (16x16 blocks per frame times frame rate)
            Arrays.sort(performancePoints, new Comparator<VOPerformancePoint>() {
                @Override
                public int compare(VOPerformancePoint o1, VOPerformancePoint o2) {
                    // Any null entry makes the sort fail with a NullPointerException, so callers
                    // must pass an array with no null elements.
                    if (o1 == null || o2 == null) {
                        throw null;
                    }
                    // Partial blocks round up, so 1920x1080 at 30 fps gives 120 * 68 = 8160 blocks
                    // times 30 = 244800, and the array ends up in ascending order of that product.
                    return ((((o1.getWidth() + 15) / 16) * ((o1.getHeight() + 15) / 16)) * o1.getFrameRate()) - ((((o2.getWidth() + 15) / 16) * ((o2.getHeight() + 15) / 16)) * o2.getFrameRate());
                }
            });
        }
        // The mime match ignores case and only AVC and HEVC are accepted; any other type throws
        // after the sort and stores nothing. Live and non-live points are kept in separate slots.
        if ("video/avc".equalsIgnoreCase(mime)) {
            if (isLive) {
                this.systemInfo.avcLivePerformancePoints = performancePoints;
            } else {
                this.systemInfo.avcPerformancePoints = performancePoints;
            }
        } else if ("video/hevc".equalsIgnoreCase(mime)) {
            if (isLive) {
                this.systemInfo.hevcLivePerformancePoints = performancePoints;
            } else {
                this.systemInfo.hevcPerformancePoints = performancePoints;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void setPlatformAudioDecodingEnabled(boolean helpAudioDecoding) throws UnsupportedOperationException {
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(helpAudioDecoding);
        // The value is remembered so that stop can apply it again.
        this.hasPendingWork = helpAudioDecoding;
    }

    public void setPlaybackSpeed(double speed) {
        this.playbackSpeed = speed;
        RDU0MjZFNDJBMDRBNEYyNEFFQUI2MDFEOTIxQjY1Mzg(speed);
    }

    public void setPlayerType(VOPlayerType type, VOMultiViewPlayerConfig conf) throws IllegalArgumentException {
        boolean leaderMode = false;
        PlayerState currentState = getState();
        // Only these four states are accepted; any other state throws IllegalArgumentException
        // before codecsReady is set.
        if (PlayerState.INITIALIZED == currentState || PlayerState.PLAYING == currentState || PlayerState.PAUSED == currentState || PlayerState.PREPARED == currentState) {
            if (VOPlayerType.TYPE_LEADER == type) {
                leaderMode = true;
            }
            this.codecsReady = true;
            BenchmarkPrefs benchmark = null;
            if (conf != null) {
                benchmark = new BenchmarkPrefs();
                // Config fields are copied across by position, and enabled is the inverse of
                // isAudioEnabled; a null conf passes null on.
                benchmark.retryCount = conf.synchroDelay;
                benchmark.durationMs = conf.maximumBitrateForFollower;
                benchmark.enabled = !conf.isAudioEnabled;
            }
            NjczNjY1OUMyMTY4NEExMUJDRjk2NjY4RjJBNTY2MTMK(leaderMode, benchmark);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void setProxyParameters(String proxyAddress, int proxyPortNumber, ProxyType pType, String puser, String ppass) {
        this.adBreakId = proxyAddress;
        this.proxyPort = proxyPortNumber;
        // The enum ordinal is what gets passed on, so reordering ProxyType changes the value sent;
        // a null pType throws here.
        this.proxyType = pType.ordinal();
        this.proxyUser = puser;
        this.proxyPassword = ppass;
        // All proxy fields are stored even when the address is null, but they are only applied
        // when an address is given.
        if (this.adBreakId != null) {
            QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(this.adBreakId, this.proxyPort, this.proxyType, puser, ppass);
        }
    }

    public void setQuarterDisplay(VOQuarterInfo quarterInfo) {
        if (this.surfaceView != null) {
            this.surfaceView.setQuarterDisplay(quarterInfo);
        }
    }

    public void setRealtimeEventReportBackendURL(String backendURl) {
        nativeMP_setRealtimeEventReportBackendURL(backendURl);
    }

    public void setSSLCACert(String cACertFileName, int cACertFormat) {
        MzQxMjk3MTVEMUE3NENCNEFCQzM3N0E3MUJDMjQ4OTA(cACertFileName, cACertFormat);
    }

    public void setSSLClientCert(String clientCertFileName, int clientCertFormat, String clientCertPwd, int clientCertProtocol) {
        NDMwNzdCOEZBN0VENDgxNEFBNzA2QUVCQTQ3NEUxQUM(clientCertFileName, clientCertFormat, clientCertPwd, clientCertProtocol);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        // The screen flag stored in released is only refreshed when the value actually changes.
        if (this.released != screenOn) {
            this.released = screenOn;
            updateScreenOnFlag();
        }
    }

    protected void setSmartLibDetected(boolean detected) {
        RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(detected);
    }

    public int setSubtitleTrack(String locale, int subtType) throws UnsupportedOperationException {
        String charsetForLocale;
        // Displayed subtitles are cleared and the locale recorded before the call, even when it
        // later fails.
        clearDisplayedSubtitles();
        this.adTitle = locale;
        // When casting, selection goes to the cast controller and the charset below is left
        // unchanged.
        if (isCasting()) {
            return ((CastController) this.adLock).selectSubtitleTrack(locale, subtType);
        }
        // Type 1 keeps the subtitles already loaded; every other type clears them first.
        if (1 != subtType) {
            clearSubtitles();
        }
        int status = RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(locale, subtType);
        // On a non-zero status the charset is left as it was.
        if (status != 0) {
            return status;
        }
        this.isVastEnabled = true;
        postUpdateMessage();
        if (subtType == 1) {
            // A null locale keeps apiBaseUrl as the charset.
            charsetMetadata = apiBaseUrl;
            if (locale != null) {
                charsetForLocale = apiBaseUrl;
                // localeNames and charsetsByLocale are parallel arrays that must stay the same
                // length. The match ignores case under the default locale, and with no match the
                // charset stays apiBaseUrl.
                for (int i = 0; i < localeNames.length; i++) {
                    if (localeNames[i].toLowerCase(Locale.getDefault()).equals(locale.toLowerCase(Locale.getDefault()))) {
                        charsetForLocale = charsetsByLocale[i];
                        break;
                    }
                }
                charsetMetadata = charsetForLocale;
            }
        } else if (subtType == 2) {
            charsetForLocale = charsetUtf16Le;
            charsetMetadata = charsetForLocale;
        } else if (subtType == 3) {
            charsetForLocale = charsetUtf8;
            charsetMetadata = charsetForLocale;
        } else if (subtType == 6) {
            charsetForLocale = charsetSubtitle;
            charsetMetadata = charsetForLocale;
        } else {
            charsetForLocale = apiBaseUrl;
            charsetMetadata = charsetForLocale;
        }
        return status;
    }

    public void setSubtitleVisibility(boolean show) {
        if (!show) {
            if (isCasting()) {
                ((CastController) this.adLock).hideSubtitles();
            }
            clearDisplayedSubtitles();
        }
        updateSubtitleVisibility(show, -1);
    }

    public void setTIFVideoOverlayView(VOTIFVideoOverlayView view) {
        // The handler is created lazily and reused on later calls.
        if (this.eventHandler == null) {
            this.eventHandler = new PlayerHandler(this);
        }
        this.overlayView = view;
    }

    public void setTIFVideoSurface(Surface videoSurface) {
        this.isBuffering = true;
        this.surface = videoSurface;
        OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(this.systemInfo, this.bufferedPercent);
        RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();
    }

    public void setThumbnailUrl(String thumbUrl, ScrubbingConfiguration config) {
        // No sprite info is passed with this form.
        setThumbnailUrl(thumbUrl, null, config);
    }

    public void setThumbnailUrl(String thumbUrl, ScrubbingSpriteInfo spriteInfo, ScrubbingConfiguration config) {
        if (needsPlatformBenchmark()) {
            if (this.controller == null) {
                InternalState currentState = this.state;
                // These states create the controller with true; it is built only once, so the
                // config passed on later calls is ignored.
                if (currentState == InternalState.PREPARED || currentState == InternalState.PLAYING || currentState == InternalState.PAUSED || currentState == InternalState.BUFFERING || currentState == InternalState.STOPPED) {
                    this.controller = new PlaybackController(this, config, true);
                } else {
                    this.controller = new PlaybackController(this, config, false);
                }
            }
            this.controller.setThumbnailUrl(thumbUrl, spriteInfo);
        }
    }

    public void setUpdateRightsMode(int rightsMode) {
        nativeMP_setUpdateRightsMode(rightsMode);
    }

    public void setUserAgent(String theUserAgent) {
        // The field is set even to null, which also reaches the Widevine agent; only the native
        // call is skipped for null.
        this.userAgent = theUserAgent;
        if (theUserAgent != null) {
            MzM0NjhCMzY2ODYxNEIwN0E4OTRBRTY2OTg3RjgwMjA(theUserAgent);
        }
        if (this.widevineAgent != null) {
            this.widevineAgent.setUserAgent(theUserAgent);
        }
    }

    public void setVastDefineUrlOnly(boolean enable) {
        if (this.adRequestOptions != null) {
            this.adRequestOptions.vastDefineUrlOnly = enable;
        }
    }

    public void setVastReportLastProgressEvent(boolean enable) {
        if (this.adRequestOptions != null) {
            this.adRequestOptions.vastReportLastProgressEvent = enable;
        }
    }

    public void setVideoExperienceBenchmarkEnabled(boolean enabled) {
        this.hasPendingSeek = enabled;
    }

    public void setVideoExperienceConfig(int config, int percent) throws UnsupportedOperationException {
        // Packs config above bit 8 and percent in the low byte: config 2 with percent 75 gives 512
        // | 75 = 587. Out-of-range values are ignored without an error.
        if ((config == 0 || config == 1 || config == 2) && percent >= 0 && percent <= 100) {
            RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(percent | (config << 8));
        }
    }

    public void setVideoExperienceMode(int mode) throws UnsupportedOperationException {
        // Modes other than 0, 1 and 2 are ignored without an error.
        if (mode == 0 || mode == 1 || mode == 2) {
            QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(mode);
        }
    }

    public void setVideoView(VOSurfaceView newSurfaceView) {
        if (this.eventHandler == null) {
            this.eventHandler = new PlayerHandler(this);
        }
        setSurface(newSurfaceView, 0);
        if (newSurfaceView == null) {
            sendFingerprint((VOFingerprintData) null);
        } else {
            // Reattaching the backup view while an ad plays clears that view's subtitles first.
            if (newSurfaceView == this.backupSurfaceView && this.adPlaying) {
                newSurfaceView.clearAllSubtitles();
            }
            this.adPlaying = false;
        }
        if (this.adBannerManager != null) {
            this.adBannerManager.setVideoView(newSurfaceView);
        }
        postUpdateMessage();
    }

    public void setVmapAutoRefresh(boolean autoRefresh, int refreshPeriod) {
        if (this.adRequestOptions != null) {
            this.adRequestOptions.vmapAutoRefresh = autoRefresh;
            // The period is kept only when auto refresh is on; otherwise it is reset to -1.
            if (true == autoRefresh) {
                this.adRequestOptions.vmapAutoRefreshPeriod = refreshPeriod;
            } else {
                this.adRequestOptions.vmapAutoRefreshPeriod = -1;
            }
        }
    }

    public void setVmapSeekBackwardPlayUpTo(int value) {
        if (this.adRequestOptions != null) {
            this.adRequestOptions.vmapSeekBackwardPlayUpTo = value;
        }
    }

    public void setVmapSeekForwardPlayUpTo(int value) {
        if (this.adRequestOptions != null) {
            this.adRequestOptions.vmapSeekForwardPlayUpTo = value;
        }
    }

    public void setVmapSkipOffsetOverride(int status, String value) {
        if (this.adRequestOptions != null) {
            // An invalid status or a null value resets status and value together to their
            // defaults.
            if (status < 0 || status > 2 || value == null) {
                this.adRequestOptions.vmapSkipOffsetOverrideStatus = -1;
                this.adRequestOptions.vmapSkipOffsetOverrideValue = null;
                return;
            }
            this.adRequestOptions.vmapSkipOffsetOverrideStatus = status;
            this.adRequestOptions.vmapSkipOffsetOverrideValue = value;
        }
    }

    public void setVolume(float volume, VOVolumeType volumeType) {
        // Volume is clamped to 0..1 before either branch uses it.
        if (volume < 0.0f) {
            volume = 0.0f;
        } else if (volume > 1.0f) {
            volume = 1.0f;
        }
        if (VOVolumeType.VOVolumeTypeDevice == volumeType) {
            if (this.audioManager != null) {
                // Stream 3 is AudioManager.STREAM_MUSIC; 0.5 on a 15-step stream gives index 7
                // because the cast truncates.
                this.audioManager.setStreamVolume(3, (int) (volume * this.audioManager.getStreamMaxVolume(3)), 0);
            }
        } else if (VOVolumeType.VOVolumeTypePlayer == volumeType) {
            this.playerVolume = volume;
            // Player volume goes down as a 0..100 integer, so 0.456 becomes 45.
            RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK((int) (volume * 100.0f));
        }
    }

    public void setWakeMode(Context context, int mode) {
        boolean z = false;
        if (this.wakeLock != null) {
            if (this.wakeLock.isHeld()) {
                z = true;
                this.wakeLock.release();
            }
            this.wakeLock = null;
        }
        // 536870912 is PowerManager.ON_AFTER_RELEASE, combined with the caller's level flags. The
        // old lock is released first and the new one is acquired only if the old one was held, so
        // the held state carries over.
        this.wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(536870912 | mode, VOPlayer.class.getName());
        // Not reference counted, so a single release drops the lock no matter how often it was
        // acquired.
        this.wakeLock.setReferenceCounted(false);
        if (z) {
            this.wakeLock.acquire();
        }
    }

    public void setWatermarkingProvisionningUrl(String url) {
        YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(url);
    }

    public void signalFullScreen(boolean isFullScreen) {
        QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(isFullScreen);
    }

    public void skipAdTunnel(boolean video, int durationMs) throws IllegalStateException, IOException {
        RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(video, durationMs);
    }

    public void skipMedia() {
        ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();
    }

    public void start() {
        VOCrashReporter.logEvent(this.logTag, "java1");
        setWakeLockHeld(true);
        if (isCasting()) {
            // When casting, the start goes through the same path as startAt, with -1 as the time.
            applyPlaybackSpeed(-1.0d);
        } else {
            flushSurface();
            NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
        }
        if (isMulticastStream()) {
            // Only a two-element range is used; null or any other length skips the seek.
            int[] range = getHttpStreamingSeekableRange();
            if (range != null && range.length == 2) {
                // Seeks by the width of the seekable window, not to its end: a range of [100, 400]
                // gives seekTo(300).
                seekTo(range[1] - range[0]);
            }
        }
    }

    public void startAt(double time) {
        // The single-argument form uses slice buffer 0.
        startAt(time, 0);
    }

    public void startAt(double time, int sliceBuffer) {
        setWakeLockHeld(true);
        // A slice-buffer value of 2 is treated the same as 0.
        if (2 == sliceBuffer) {
            sliceBuffer = 0;
        }
        if (isCasting()) {
            applyPlaybackSpeed(time);
            return;
        }
        flushSurface();
        NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(time, sliceBuffer);
    }

    public void startThumbnailProcessing() {
        if (needsPlatformBenchmark() && this.controller != null) {
            boolean showBlankThumbs;
            InternalState currentState = this.state;
            // Uses the same state set as setThumbnailUrl to decide on blank thumbnails.
            if (currentState == InternalState.PREPARED || currentState == InternalState.PLAYING || currentState == InternalState.PAUSED || currentState == InternalState.BUFFERING || currentState == InternalState.STOPPED) {
                showBlankThumbs = true;
            } else {
                showBlankThumbs = false;
            }
            this.controller.startProcessing(showBlankThumbs);
        }
    }

    public void stop() {
        this.cancelled = true;
        if (this.messageHandler != null) {
            // The queue is checked for messages 11001, 11002 and 1 before it is emptied, because
            // after removeCallbacksAndMessages(null) those checks would always be false.
            if (this.messageHandler.hasMessages(11001)) {
                this.state = InternalState.CREATED;
            }
            if (this.messageHandler.hasMessages(11002)) {
                this.state = InternalState.CREATED;
            }
            if (this.messageHandler.hasMessages(1)) {
                this.state = InternalState.CREATED;
            }
            this.messageHandler.removeCallbacksAndMessages((Object) null);
        }
        // Wait up to one second for a pending pre-open to finish
        for (int i = 0; InternalState.PREOPENING == this.state && i < 1000; i += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        clearDisplayedSubtitles();
        // The cancelled flag stays true only while the queue is drained and the pre-open wait
        // runs.
        this.cancelled = false;
        this.contentStartOffset = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
        this.contentEndOffset = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
        setWakeLockHeld(false);
        QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
        clearSubtitles();
        cancelPendingTasks();
        setSurface(null, 0);
        if (this.contentUrl != null) {
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(this.contentUrl);
        }
        if (this.configName != null) {
            MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(this.configName);
            QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(this.appContext, this.configName, DrmAgent.useAndroidXDependency());
        }
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(this.appContext.getPackageName());
        // Reapplies the audio-decoding choice last given to setPlatformAudioDecodingEnabled, kept
        // in hasPendingWork.
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(this.hasPendingWork);
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(this.appContext.getPackageName());
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(this.hasPendingWork);
        this.isDrmNotified = true;
        // Whatever the earlier steps did, stop always leaves the player in CREATED.
        this.state = InternalState.CREATED;
    }
}
