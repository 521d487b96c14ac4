package com.telvanex.voplayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer {

    private VOAdBannerManager adBannerManager = null;

    private PersonalizationThread pendingTask = null;
    private DrmInitThread drmInitThread = null;
    private DrmAgentEventListener drmListener = null;
    private String clickThroughUrl = null;

    private boolean released = false;

    private VOTIFVideoOverlayView videoOverlayView = null;
    private long timestamp = 0L;
    private float speed = 1.0F;
    private VOSubtitleFile[] subtitleFiles = null;
    private String label;

    PlaybackController controller = null;

    /**
     * Calls Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE before reading clickThroughUrl, which is
     * null until assigned.
     */
    public String vastClickThrough() {
        Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();
        return clickThroughUrl;
    }

    public static class ScrubbingConfiguration {

        public long liveStartPosition;
        public boolean isRedirectAsPermanent;
        public HashMap<BandwidthThreshold, Integer> bandwidthThreshold;
        public HashMap<ThreadPriority, Integer> threadPriority;
    }

    public enum BandwidthThreshold {
        SCRUBBING_BANDWIDTH_LOW,
        SCRUBBING_BANDWIDTH_MEDIUM,
        SCRUBBING_BANDWIDTH_HIGH
    }

    public enum ThreadPriority {
        SCRUBBING_THREAD_LOW,
        SCRUBBING_THREAD_MEDIUM_LOW,
        SCRUBBING_THREAD_MEDIUM,
        SCRUBBING_THREAD_HIGH
    }

    public static class ThumbnailTrackInfo {
        public String thumbnailURL;
        public String value;
        public String name;
        public int height;
        public int width;
        public double frameRate;

        public ThumbnailTrackInfo(String thumbnailUrl, String value, String name, int height, int width, double frameRate) {

            this.thumbnailURL = thumbnailUrl;
            this.value = value;
            this.name = name;
            this.height = height;
            this.width = width;
            this.frameRate = frameRate;

        }
    }

    public static class ThumbnailContext {
        public ThumbnailTrackInfo[] thumbnailTrackInfo;
        public long duration;
        public int startNumber;
        public int nbThumbnailTracks;

        public ThumbnailContext(ThumbnailTrackInfo[] thumbnailTrackInfo, long duration, int startNumber, int nbThumbnailTracks) {
            this.thumbnailTrackInfo = thumbnailTrackInfo;
            this.duration = duration;
            this.startNumber = startNumber;
            this.nbThumbnailTracks = nbThumbnailTracks;
        }
    }

    private static class StreamInfo {
        int width;
        int height;
        int bitrate;
        int lengthInSeconds;
        boolean isLive;
        boolean isEncrypted;
    }

    /**
     * Drives periodic ticks for every registered EventHandler from the Choreographer. All
     * Choreographer work and every change to mRefCount run on the one handler thread, so the
     * counter needs no locking. Choreographer.getInstance() is per thread and needs a Looper,
     * which that thread provides.
     */
    private static class FrameCallbackHandler
            implements Choreographer.FrameCallback, Handler.Callback {

        /**
         * Copy-on-write, so doFrame can iterate over a snapshot while listeners are removed from
         * other threads.
         */
        private static CopyOnWriteArraySet<EventHandler> mListeners;

        // Creating the instance starts the handler thread that owns the Choreographer
        static {
            new FrameCallbackHandler();
            mListeners = new CopyOnWriteArraySet<>();
        }

        private Choreographer mChoreographer = null;
        /**
         * Volatile because it is written on the handler thread and may be read from other threads.
         * It is 0 before the first frame and after the last release.
         */
        public volatile long mFrameTimeNanos = 0;
        /**
         * Number of active users of the frame callback. It only changes on the handler thread,
         * through messages 1 and 2.
         */
        private int mRefCount = 0;

        private final HandlerThread mHandlerThread;
        private final Handler mHandler;

        private FrameCallbackHandler() {
            // Choreographer exists from SDK 16 on. Below that, no thread or handler is created and
            // both fields stay null.
            if (16 <= VOUtils.SDK_INT) {
                mHandlerThread = new HandlerThread("ChoreographerOwner:Handler");
                mHandlerThread.start();
                mHandler = new Handler(mHandlerThread.getLooper(), this);
                // Message 0 is queued first, so initChoreographer runs on the handler thread
                // before any acquire or release message. Without it, those messages would hit a
                // null mChoreographer.
                mHandler.sendEmptyMessage(0);
            } else {
                mHandlerThread = null;
                mHandler = null;
            }
        }

        /**
         * Only the first acquire posts the callback; later ones just count, so the callback is
         * never registered twice.
         */
        private void acquireFrameCallback() {
            if (++mRefCount == 1) {
                mChoreographer.postFrameCallback(this);
            }
        }

        private void initChoreographer() {
            mChoreographer = Choreographer.getInstance();
        }

        /**
         * The last release unregisters the callback and resets mFrameTimeNanos to 0. Each release
         * must pair with an earlier acquire, or the count reaches 0 at the wrong time.
         */
        private void releaseFrameCallback() {
            if (--mRefCount == 0) {
                mChoreographer.removeFrameCallback(this);
                mFrameTimeNanos = 0;
            }
        }

        /**
         * The listener leaves the set at once, but the matching release happens later on the
         * handler thread. On SDK below 16 this does nothing, since mHandler is null there.
         */
        protected void removeListener(EventHandler eventHandler) {
            if (16 <= VOUtils.SDK_INT) {
                mListeners.remove(eventHandler);
                mHandler.sendEmptyMessage(2);
            }
        }

        /**
         * Runs on the handler thread. Each non-null listener gets message 11003, which it handles
         * on its own looper.
         */
        @Override
        public void doFrame(long frameTimeNanos) {
            mFrameTimeNanos = frameTimeNanos;
            Iterator<EventHandler> iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                EventHandler handler = iterator.next();
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(11003));
                }
            }
            // Removing first leaves only one pending registration. The delayed repost spaces later
            // ticks about 500 ms apart instead of once per vsync, for example about 2 per second
            // rather than 60.
            mChoreographer.removeFrameCallback(this);
            mChoreographer.postFrameCallbackDelayed(this, 500);
        }

        @Override
        public boolean handleMessage(Message msg) {

            // 0 sets up the Choreographer, 1 acquires and 2 releases the frame callback. Other
            // codes return false, so the Handler passes them on to its own handleMessage.
            switch (msg.what) {
                case 0:
                    initChoreographer();
                    return true;
                case 1:
                    acquireFrameCallback();
                    return true;
                case 2:
                    releaseFrameCallback();
                    return true;
                default:
                    return false;
            }
        }
    }

    private static class BenchmarkPrefs {
        public boolean enabled = true;
        public int retryCount = 0;
        public int durationMs = 0;

        public BenchmarkPrefs() {}
    }

    public enum AudioPresenter {
        OPENSL,
        AUDIOTRACK
    }

    public enum PreferredVideoCodecType {
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL
    }

    public static class AdTunnelInformation {
        public String tunnelType;
        public int totalDuration;
        public int numberAds;
        public int numberVideoAds;
        public int startPosition;
        public int contentId;
        public String mimeType;
        public int duration;

        public AdTunnelInformation(
                String tunnelType, int totalDuration, int numberAds,
                int numberVideoAds, int startPosition, int contentId,
                String mimeType, int duration) {
            this.tunnelType = tunnelType;
            this.totalDuration = totalDuration;
            this.numberAds = numberAds;
            this.numberVideoAds = numberVideoAds;
            this.startPosition = startPosition;
            this.contentId = contentId;
            this.mimeType = mimeType;
            this.duration = duration;
        }
    }

    public static class AdInformation {
        public String mimeType;
        public String mediaUri;
        public int adId;
        public int width;
        public int height;
        public int expandedWidth;
        public int expandedHeight;
        public boolean maintainAspectRatio;
        public boolean scalable;
        public boolean closable;

        public AdInformation(
                String mimeType, String mediaUri, int adId,
                int width, int height, int expandedWidth, int expandedHeight,
                boolean maintainAspectRatio, boolean scalable, boolean closable) {
            this.adId = adId;
            this.mimeType = mimeType;
            this.mediaUri = mediaUri;
            this.width = width;
            this.height = height;
            this.expandedWidth = expandedWidth;
            this.expandedHeight = expandedHeight;
            this.maintainAspectRatio = maintainAspectRatio;
            this.scalable = scalable;
            this.closable = closable;
        }
    }

    public static class AdRequestOptions {
        public boolean nonLinearClosable = false;
        public int nonLinearDurationOverride = -1;
        public boolean vmapAutoRefresh = false;
        public int vmapAutoRefreshPeriod = -1;
        public int vmapSkipOffsetOverrideStatus = -1;
        public String vmapSkipOffsetOverrideValue = null;
        public int vmapSeekBackwardPlayUpTo = 0;
        public int vmapSeekForwardPlayUpTo = -1;
        public boolean vastReportLastProgressEvent = false;
        public boolean vastDefineUrlOnly = false;
        public boolean waitCallback = false;
        public boolean disableTunnelIfAdUnavailable = false;
        public boolean disableTunnelIfAdRedirect = false;
    }

    public enum AdRequestType {
        AD_REQUEST_VAST_URI,
        AD_REQUEST_VAST_BUFFER,
        AD_REQUEST_VMAP_URI,
        AD_REQUEST_VMAP_BUFFER,
        AD_REQUEST_MAST_URI,
        AD_REQUEST_MAST_BUFFER
    }

    public static class AdBannerParameters {
        public boolean visibility = false;
        public boolean closable = false;
        public int duration = -1;
        public String requestURL = null;

        public interface OnAdBannerEventListener {
            void onAdBannerEvent(AdBannerEventType event, Object object);
        }

        public enum AdBannerEventType {
            AD_BANNER_EVENT_CHANGED,
            AD_BANNER_EVENT_CLICKED,
            AD_BANNER_EVENT_REPORTED,
            AD_BANNER_EVENT_DIMENSIONS_CHANGED
        }

        OnAdBannerEventListener eventListener = null;

        public void removeOnAdBannerEventListener(OnAdBannerEventListener listener) {
            eventListener = null;
        }

        public void setOnAdBannerEventListener(OnAdBannerEventListener listener) {
            eventListener = listener;
        }
    }

    /**
     * The keys are strings, and the int constants are values for them. Several values share a
     * number: LOW, ENABLE, ALTERNATE and FORCED are all 1, and DEFAULT and AUTOMATIC are both 0. A
     * value therefore only has meaning together with its key.
     */
    public static class CustomMode {

        public static final String ADAPTIVE_BITRATE_SENSITIVITY = "AdaptiveBitrateSensitivity";

        public static final String ALTERNATIVE_MEDIACODEC_MODE = "AlternativeMediaCodecTime";


        public static final String DOLBY_AUDIO = "DolbyAudio";


        /**
         * Ad banner mode
         */
        public static final String AD_BANNER_MODE = "AdBanner";

        /**
         * Force Smooth Streaming manifest update
         */
        public static final String FORCE_MSS_UPDATE_MANIFEST_MODE = "SmoothStreamingUpdateManifest";

        /**
         * Default mode
         */
        public static final int DEFAULT = 0;

        /**
         * Low
         */
        public static final int LOW = 1;

        /**
         * High
         */
        public static final int HIGH = 2;

        /**
         * Enable
         */
        public static final int ENABLE = 1;

        /**
         * Disabled
         */
        public static final int DISABLED = 2;

        /**
         * Automatic
         */
        public static final int AUTOMATIC = 0;

        /**
         * Alternate
         */
        public static final int ALTERNATE = 1;

        /**
         * Forced
         */
        public static final int FORCED = 1;

        /**
         * Pause playback if external HDMI display had been unplugged
         */
        public static final String AUTO_PAUSE_IF_HDMI_UNPLUGGED = "AutoPauseIfHdmiUnplugged";

        /**
         * Preferred codec type
         */
        public static final String CODEC_TYPE = "CodecType";

        public static final String MANIFEST_DOWNLOAD_TIMEOUT = "ManifestDownloadTimeout";

        public static final String FORCE_KEEP_LATENCY = "ForceKeepLatency";

        public static final String LIVE_LATENCY = "LiveLatency";

        public static final String DISABLE_MAX_PLAYABLE_HEIGHT_MODE = "DisableMaxPlayableHeight";

        public static final String FORCE_TEMPORARY_REDIRECT_AS_PERMANENT = "TemporaryRedirectAsPermanent";

        public static final String LOW_LATENCY_CMAF = "LowLatencyCMAF";
        public static final String CUSTOM_DNS_SERVERS = "CustomDNSServers";

        public static final String FAAS_FORCE_ASYNCHRONOUS_REQUEST = "FaasForceAsynchronousRequest";
        public static final String FAAS_OFFLINE_MODE = "FaasOfflineMode";

        /**
         * IPV4 and IPV6 below are the values for this key.
         */
        public static final String PREFERRED_IP_RESOLVE_TYPE = "PreferredIPResolveType";
        public static final int IPV4 = 1;
        public static final int IPV6 = 2;

    }

    public static class AbrControls {
        /**
         * Bounds for m_iMaxBufferValue run from 20 to 300. Its initial value of -1 lies outside
         * that range.
         */
        public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MAX = 300;
        public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MIN = 20;
        /**
         * Allowed values of m_uiLiveTimelineDiscontinuityPolicy.
         */
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE = 0;
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_EDGE = 1;
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_QUEUE = 2;
        public int m_iMaxBufferValue = -1;
        public int m_iLatencyValue = -1;

        public boolean m_bDisableHlsv4AudioOnly = false;
        public boolean m_bUseHlsAverageBandwidth = false;
        public int m_uiLiveTimelineDiscontinuityPolicy = ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE;
    }

    public static class VOMultiViewPlayerConfig {
        public int synchroDelay = 0;
        public int maximumBitrateForFollower = 0;
        public boolean isAudioEnabled = false;
    }

    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN
    }

    public static class ScrubbingSpriteInfo {
        public int mInterval;
        public int mSpriteLines;
        public int mSpriteColums;
    }

    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }


    /**
     * Interface definition for a callback to be invoked when seek operation has been completed
     */
    public interface OnSeekCompleteListener {
        /**
         * Called after seek operation is completed
         */
        void onSeekComplete(VOPlayer player);
    }

    /**
     * Interface definition for a callback to be invoked when Video size is changed
     */
    public interface OnVideoSizeChangedListener {
        /**
         * Called when Video size is changed
         * <p>
         * each of this function's parameters are as below:
         *
         * @param width  a new video width
         * @param height a new video height
         */
        void onVideoSizeChanged(VOPlayer player, int width, int height);
    }

    /**
     * Interface definition for a callback to be invoked when an error occurred
     */
    public interface OnErrorListener {
        /**
         * Called when an error occurred
         * <p>
         * each of this function's parameters are as below:
         *
         * @param player    The Player instance
         * @param errorCode the error code
         * @param isFatal   fatal error indicator
         */
        boolean onError(VOPlayer player, int errorCode, int isFatal);
    }

    /**
     * Interface definition for a callback to be invoked when additional information is available
     */
    public interface OnInformationListener {
        /**
         * Called when additional informations are available
         */
        boolean onInformation(VOPlayer player, int what, int extra, Object object);
    }

    /**
     * StateInfo(int, int) relies on the order of these constants, mapping numbers by position.
     * Inserting or reordering a constant shifts every later state.
     */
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

    public static class StateInfo {
        public PlayerState oldState = PlayerState.IDLE;
        public PlayerState newState = PlayerState.IDLE;

        public StateInfo(PlayerState oldState, PlayerState newState) {
            this.oldState = oldState;
            this.newState = newState;
        }

        /**
         * Maps numbers by ordinal, so 0 is IDLE and 4 is PLAYING. A number below 0 or of 10 or
         * more throws ArrayIndexOutOfBoundsException.
         */
        public StateInfo(int oldStateNumber, int newStateNumber) {
            this.oldState = PlayerState.values()[oldStateNumber];
            this.newState = PlayerState.values()[newStateNumber];
        }

    }

    /**
     * Interface definition for a callback to be invoked when playing is finished
     */
    public interface OnCompletionListener {
        /**
         * Called when end of stream is reached
         */
        void onCompletion(VOPlayer player);
    }

    /**
     * Interface definition for a callback to be invoked when the download
     * position increases during streaming
     */
    public interface OnDownloadUpdateListener {
        /**
         * Called when the download position increases
         */
        void onDownloadUpdate(VOPlayer player, int position);
    }


    /**
     * Interface definition for a callback to be invoked when the buffering
     * position increases during playback
     */
    public interface OnBufferingUpdateListener {

        /**
         * Called when the buffering position increases
         */
        void onBufferingUpdate(VOPlayer player, int position);
    }

    /**
     * Interface definition for a callback to be invoked when playing is ready
     */
    public interface OnPreparedListener {

        /**
         * Called after preparation completed, to notify player is ready
         */
        void onPrepared(VOPlayer player);
    }


    /*   Debug/Trace operations  */

    /**
     * Enables generic debug option
     */
    public enum DebugOption {
        /**
         * Force debug traces to have the same level
         */
        DBG_OPT_FORCE_MIN_INFO,

        /**
         * Redirect debug traces to a file
         */
        DBG_OPT_OUTPUT_TO_FILE,

        /**
         * Displays player information
         */
        DBG_OPT_SHOW_PLAYER_INFO,

        /**
         * Disable internal Proguard check
         */
        DBG_OPT_DISABLE_PROGUARD_CHECK,

        /**
         * Force redirection of voplayerapp traces
         */
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    /**
     * Debug traces level
     */
    public enum DebugLevel {
        /**
         * No traces
         */
        DBG_LVL_NO,
        /**
         * Error traces
         */
        DBG_LVL_ERROR,
        /**
         * Warning traces
         */
        DBG_LVL_WARNING,
        /**
         * Information traces
         */
        DBG_LVL_INFO,
        /**
         * Entry/exit functions traces
         */
        DBG_LVL_ENTRY,
        /**
         * Development traces
         */
        DBG_LVL_DEV
    }

    /**
     * Enables Debug module selection
     */
    public enum DebugModule {
        /**
         * Generic LVMC Audio module
         */
        DBG_MODULE_LVMC_AUDIO,
        /**
         * Generic LVMC JNI module
         */
        DBG_MODULE_LVMC_JNI,
        /**
         * Generic LVMC Video module
         */
        DBG_MODULE_LVMC_VIDEO,
        /**
         * Generic NetEngine module
         */
        DBG_MODULE_NET_ENG,
        /**
         * NetEngine Audio Callback
         */
        DBG_MODULE_NET_ENG_AUCB,
        /**
         * Generic VideoSink module
         */
        DBG_MODULE_VIDEO_SINK,
        /**
         * Generic VPS module
         */
        DBG_MODULE_VPS,
        /**
         * VPS API
         */
        DBG_MODULE_VPS_API,
        /**
         * VPS Sub
         */
        DBG_MODULE_VPS_SUB,
        /**
         * Generic VPSIL debug module
         */
        DBG_MODULE_VPSIL,
        /**
         * VPSIL Callback
         */
        DBG_MODULE_VPSIL_CB,
        /**
         * VPSIL generic, others
         */
        DBG_MODULE_VPSIL_OTHERS,
        /**
         * VPSIL utils
         */
        DBG_MODULE_VPSIL_UTILS,
        /**
         * Generic VideoDecoder module
         */
        DBG_MODULE_VIDEO_DECODER,
        /**
         * Generic VideoPresenter module
         */
        DBG_MODULE_VIDEO_PRESENTER,
        /**
         * Generic VideoRenderer module
         */
        DBG_MODULE_VIDEO_RENDERER,
        /**
         * Generic DRM module
         */
        DBG_MODULE_DRM,
        /**
         * Generic LVVTB Video module
         */
        DBG_MODULE_LVVTB_VIDEO,
        /**
         * Generic AudioPresenter module
         */
        DBG_MODULE_AUDIO_PRESENTER,
        /**
         * Generic QPProxy module
         */
        DBG_MODULE_QPPROXY,
        /**
         * Generic AudioService module
         */
        DBG_MODULE_AUDIO_SERVICE,
        /**
         * Generic Player module
         */
        DBG_MODULE_PLAYER_GENERIC,
        /**
         * Generic OfflineViewing module
         */
        DBG_MODULE_OFFLINE_VIEWING,
        /**
         * Generic SubtitleDecoder module
         */
        DBG_MODULE_SUBTITLE_DECODER,
        /**
         * Generic Smooth Streaming Manager module
         */
        DBG_MODULE_SSM,
        /**
         * Generic VAST parser module
         */
        DBG_MODULE_VAST,
        /**
         * Generic VMAP parser module
         */
        DBG_MODULE_VMAP,
        /**
         * MediaDrmAgent generic module
         */
        DBG_MODULE_DRM_AGENT,
        /**
         * PGDL Engine module
         */
        DBG_MODULE_PGDL_ENG,
        /**
         * Http Stack module
         */
        DBG_MODULE_HTTP_STACK,
        /**
         * M4 Tools URI module
         */
        DBG_MODULE_M4TOOL_URI,
        /**
         * Audio Decoder module
         */
        DBG_MODULE_AUDIO_DECODER,
        /**
         * MSH module
         */
        DBG_MODULE_MSH,
        /**
         * VMX module
         */
        DBG_MODULE_VMX,
        /**
         * Depack module
         */
        DBG_MODULE_DEPACK,
        /**
         * Demux module
         */
        DBG_MODULE_DEMUX,
        /**
         * Subtitle Reader module
         */
        DBG_MODULE_SUBTITLE_READER,
        /**
         * HttpStrReader module
         */
        DBG_MODULE_HTTPSTR_READER,
        /**
         * HSDM module
         */
        DBG_MODULE_HSDM,
        /**
         * M4 Tools Circ Buffer
         */
        DBG_MODULE_M4TOOL_CIRCBUF,
        /**
         * Generic 3GP Reader module
         */
        DBG_MODULE_3GP_READER,
        /**
         * Generic Authentec module
         */
        DBG_MODULE_AUTHENTEC,
        /**
         * Generic WAO module
         */
        DBG_MODULE_WAO,
        /**
         * Generic MultiView module
         */
        DBG_MODULE_MULTIVIEW_CONTROLLER,
        /**
         * Generic IPTV Stack module
         */
        DBG_MODULE_IPTV_STACK,
        /**
         * Generic Net Engine Cache module
         */
        DBG_MODULE_NET_ENG_CACHE,
        /**
         * Generic Crash Report module
         */
        DBG_MODULE_CRASH_REPORT,
        /**
         * Generic Playback Session Report module
         */
        DBG_MODULE_PLAYBACK_SESSION_REPORT,
        /**
         * Generic Realtime Event Report module
         */
        DBG_MODULE_REALTIME_EVENT_REPORT,
        /**
         * Bitstream Parser module
         */
        DBG_MODULE_BITSTREAM_PARSER,
        /**
         * SCTE-35 Parser module
         */
        DBG_MODULE_SCTE35_PARSER,
        /**
         * Ad Manager module
         */
        DBG_MODULE_AD_MANAGER,
        /**
         * Json Parser module
         */
        DBG_MODULE_JSON_PARSER,
        /**
         * VOTP module
         */
        DBG_MODULE_VOTP,
        /**
         * Tuner module
         */
        DBG_MODULE_TUNER,
        /**
         * Tuner JNI module
         */
        DBG_MODULE_TUNER_JNI,
        /**
         * Media CAS JNI module
         */
        DBG_MODULE_MEDIA_CAS_JNI,
    }

    public enum HttpHeaderFileType {
        /**
         * No information needed
         */
        VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
        /**
         * Get playlists HTTP header info
         */
        VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
        /**
         * Get fragments HTTP header info
         */
        VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
        /**
         * Get both playlists AND fragments HTTP header info
         */
        VOMEDIA_INFO_HEADER_FILE_TYPE_ALL
    }

    public class IPTVStatistics {

        public int nbRTPPacketReceived = 0;
        public int nbRTPPacketLost = 0;
        public int nbRTPDiscontinuity = 0;

        public IPTVStatistics() {
            nbRTPPacketReceived = 0;
            nbRTPPacketLost = 0;
            nbRTPDiscontinuity = 0;
        }

        /**
         * Integer division truncates, so 7 lost over 2 discontinuities gives 3. Returns 0 when
         * there has been no discontinuity, which avoids dividing by zero.
         */
        public int getAvaragePacketLoss() {
            if (nbRTPDiscontinuity > 0)
                return (nbRTPPacketLost / nbRTPDiscontinuity);
            return 0;
        }

        /**
         * Returns -1 when nothing was received, so "no data" is distinct from 0 % loss. For
         * example, 5 lost out of 200 received gives 2.5.
         */
        public float getLossPurcentage() {
            if (nbRTPPacketReceived > 0)
                return nbRTPPacketLost * 100.0F / nbRTPPacketReceived;
            else
                return -1;
        }

        /**
         * Replaces all three counters at once: np is received, pl is lost and nd is
         * discontinuities.
         */
        public void setup(int np, int pl, int nd) {
            nbRTPPacketReceived = np;
            nbRTPPacketLost = pl;
            nbRTPDiscontinuity = nd;
        }
    }

    protected class EventHandler extends Handler {
        private VOPlayer player;

        /**
         * Messages are handled on the given looper's thread. The string argument is not kept.
         */
        protected EventHandler(VOPlayer player, Looper mainLooper, String s) {
            super(mainLooper);
            this.player = player;
        }

        /**
         * Synchronized on this handler, so concurrent calls cannot both see a null field and
         * create two instances of drmInitThread or pendingTask.
         */
        private synchronized void startPlaybackThreads() {
            VOBaseMediaDrmAgent currentDrmAgent = getCurrentMediaDrmAgent();

            // An agent that reports itself unsupported ends the start with DRM error 3101, before
            // any thread starts or pending state is set. With no agent, the check is skipped.
            if (null != currentDrmAgent) {
                if (!currentDrmAgent.isSupported()) {
                    notifyDrmErrorCode(3101);
                    return;
                }
            }

            // Marked pending before the DRM init thread starts, so the listener is already in
            // pending state when initialization runs.
            drmListener.setMediaCryptoPending(true);

            if (null == drmInitThread) {
                drmInitThread = new DrmInitThread();
            }

            if (null != drmInitThread) {
                drmInitThread.start();
            }

            // A new thread is only created and started while no pendingTask exists. A later call
            // leaves the existing thread as it is.
            if (null == pendingTask) {
                pendingTask = new PersonalizationThread(player);
                pendingTask.start();
            }

        }
    }
}
