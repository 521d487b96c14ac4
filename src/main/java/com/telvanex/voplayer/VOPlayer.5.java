package com.telvanex.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.LegacyDrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VoDrmAgent;
import com.telvanex.drm.impl.WidevineAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer
{
    private static class BenchmarkPrefs {
        public int retryCount = 0;
        public int durationMs = 0;
        public boolean enabled = true;

        public BenchmarkPrefs() {}
    }

    /** Reference to the most-recently created VOPlayer instance. */
    private static WeakReference instanceRef;

    private static String configName = null;

    // ----- Instance fields -----

    private boolean isPaused;

    // ----- Track / stream index fields -----

    private int videoTrackIndex = -1;
    private int audioTrackIndex = -1;

    // ----- Surface / view references -----

    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView backupSurfaceView = null;

    // ----- Boolean flags -----

    private boolean autoStart = true;
    private boolean released;

    // ----- Object references -----

    private SourceNode sourceNode = null;
    protected EventHandler messageHandler;
    private PowerManager.WakeLock wakeLock = null;
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;

    // ----- Additional runtime state -----
    private float playbackSpeed = 1.0F;

    private VOSystemInfo systemInfo = null;
    private boolean seekPending = false;

    private boolean iptvEnabled = false;

    private int displayMode = 0;
    private int alternateIndex = -1;
    private int bitrateIndex2 = -1;
    private int chunkIndex = -1;
    private Context appContext = null;
    private PlayerHandler eventHandler = null;
    private boolean isVastEnabled = false;
    private boolean adPlaying = false;
    private boolean audioEnabled = true;
    private String codecType = null;
    private int alternateBitrateIndex = 0;
    private int adPodIndex = 0;
    private boolean disableMaxPlayableHeight = false;
    private boolean demoLimited = false;
    private boolean debugEnabled = false;
    private String customHeader = null;
    /**
     * Monitor waited on by cancelPendingTasks for at most 2 seconds while drmInitInProgress is
     * set.
     */
    private final Object callbackLock = new Object();
    private boolean drmInitInProgress = false;
    private String licenseUrl = null;
    private String debugSuffix = null;
    private PlayReadyAgent defaultDrmAgent = null;
    private int drmRetryCount = 0;
    private PersonalizationThread pendingTask = null;
    private DrmInitThread drmInitThread = null;
    private String closedCaptionText = null;
    private String contentType = null;
    private String deviceId = null;
    private Object adLock = null;
    private boolean active = true;
    private boolean adsSuppressed = false;
    PlaybackController controller = null;
    private boolean playerTypeKnown = false;
    private String logTag;

    /**
     * Types of VOPlayer.
     */
    public enum VOPlayerType {
    	TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN;
    }

    /**
     * Identifiers that can be used with {@link #getUniqueIdentifier(Context, EUniqueIdentifierType)} to generate a unique device identifier.
     */
    public enum EUniqueIdentifierType {
	    VOPLAYER_ID,
	    LEGACY_CSP_ID,
		LEGACY_QUICKPLAYER_ID,
		DEFAULT_ID,
		VOPLAYER_EXTENDED_ID,
		VOPLAYER_LONG_ID,
    }

    public enum EDrmType {
        PLAYREADY,
        WIDEVINE,
        VODRM,
        FAIRPLAY,
        VERIMATRIX;
    }

    public enum VOMediaType {
        VOMediaTypeUnkwown,
        VOMediaTypeVideo,
        VOMediaTypeAudio;
    }

    public enum DRMAgentVersion {
        UNKNOWN,
        VERSION_1,
        VERSION_2;
    }

    private static DRMAgentVersion drmAgentVersion = DRMAgentVersion.UNKNOWN;
    private static String drmLicenseUrl2 = null;
    private static String drmCertificateUrl = null;
    private static int drmErrorCode = -1;
    private static boolean drmSecureStop = false;
    private static boolean drmOfflineMode = false;

    private static String drmSessionId = null;

    // Feature-flag IDs
    private static int codecModeId = 2;
    private static int debugCheckLevel = 3;
    private static int apiLevel = 5;
    private static int drmRetryLimit = 6;
    private static int drmEngineFlag = 7;
    private static int errorTolerance = 8;

    /**
     * When instanceRef is unset, its last entry is the fallback for getVOPlayerInstance.
     */
    private static WeakReference[] instanceRefs;

    private enum PlayerState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING;
    }

    /**
     * Runs the secondary preparation off the calling thread. On success it posts 11002 to
     * messageHandler; PreparationThread does the same with 11001.
     */
    private class SecondaryPreparationThread extends Thread {
        @Override
        public void run() {
            if (VOPlayer.this.runSecondaryPreparation()) {
                Handler handler = VOPlayer.this.messageHandler;
                if (handler != null) {
                    Message message = handler.obtainMessage(11002);
                    VOPlayer.this.messageHandler.sendMessage(message);
                    return;
                }
            }
            // Preparation failed or no handler: fall back to the created state
            if (PlayerState.PREOPENING == VOPlayer.this.playerState) {
                // Only a player still in PREOPENING is rolled back. Any state set meanwhile by
                // another path is left as is.
                VOPlayer.this.playerState = PlayerState.CREATED;
            }
        }
    }

    private class PreparationThread extends Thread {
        @Override
        public void run() {
            if (VOPlayer.this.runPreparation()) {
                Handler handler = VOPlayer.this.messageHandler;
                if (handler != null) {
                    Message message = handler.obtainMessage(11001);
                    VOPlayer.this.messageHandler.sendMessage(message);
                    return;
                }
            }
            // Preparation failed or no handler: fall back to the created state
            if (PlayerState.PREOPENING == VOPlayer.this.playerState) {
                VOPlayer.this.playerState = PlayerState.CREATED;
            }
        }
    }

    /**
     * Starts from videoTrackIndex (-1 until set). The screen-based height is used only when the
     * feature check for codecModeId returns false and disableMaxPlayableHeight is off.
     */
    private int computeScreenHeight(Context context) {
        int height = videoTrackIndex;
        if (true != Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecModeId) && true != disableMaxPlayableHeight) {
            int displayHeight = VOSystemInfoRetriever.getSystemInfo(context).screenHeight;
            // Screens under 720 lines are raised to 640, so 600 gives 640 while 1080 stays 1080.
            if (720 > displayHeight) {
                height = 640;
            } else {
                height = displayHeight;
            }
        }
        return height;
    }

    private String buildPluginInfo(String javaSecurityLevel) {
        VOBaseMediaDrmAgent agent = new MediaDrmAgent(this.appContext, this);
        // A Java agent that is not supported shows as "NA" in the plugin part.
        String javaLevelStr = agent.isSupported() ? agent.getMaxSecurityLevelString() : "NA";
        return "Plugin:" + javaLevelStr + " Native:" + getSecurityLevelFromName(javaSecurityLevel);
    }

    private void moveSurface(VOPlayer player, int from, int to) {
        if (player == null) {
            return;
        }
        // Both values are shown in hex, so 16 and 32 produce "0x10 & 0x20". Nothing is reported
        // without a player.
        String errorStr = "0x" + Integer.toHexString(from) + " & 0x" + Integer.toHexString(to);
        VOCrashReporter.sendErrorReport(player, errorStr, false);
    }

    private void setBackgrounded(boolean background) {
        // The native call is skipped while casting. Only the background case also redraws the
        // surface.
        if (background) {
            this.iptvEnabled = true;
            if (!isCasting()) {
                MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(true);
            }
            redrawSurface();
            return;
        }
        this.iptvEnabled = false;
        if (!isCasting()) {
            MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(false);
        }
    }

    private String buildDrmInfo(String nativeLevel) {
        VOBaseMediaDrmAgent javaAgent = new VoDrmAgent(this.appContext, this);
        String javaLevelStr = javaAgent.isSupported() ? javaAgent.getMaxSecurityLevelString() : "NA";
        // The legacy agent is queried only when the native level string mentions "vodrm";
        // otherwise the native part reads "NA".
        String nativeLevelStr = nativeLevel.contains("vodrm")
                ? new LegacyDrmAgent(this.appContext, this).getMaxSecurityLevelString() : "NA";
        return "Plugin:" + javaLevelStr + " Native:" + nativeLevelStr;
    }

    /**
     * The flag is updated before the call, so it holds the requested value even when the call
     * throws and the exception is swallowed.
     */
    private void setAudioEnabled(boolean enable) {
        try {
            this.audioEnabled = enable;
            MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(enable);
        } catch (IllegalStateException e) {
        } catch (UnsupportedOperationException e2) {
        }
    }

    private boolean isDrmTypeSupported(int nativeDrmType) {
        boolean supported = true;
        // Native DRM types not listed here count as supported. Types 1, 2, 7 and 8 need API 16 or
        // later, 3 and 4 only run up to API 19, and 6 needs the native library loaded.
        switch (nativeDrmType) {
            case 1:
            case 2:
            case 7:
            case 8:
                if (Build.VERSION.SDK_INT < 16) return false;
                break;
            case 3:
            case 4:
                if (19 < Build.VERSION.SDK_INT) return false;
                break;
            case 6:
                if (!VOLibraryLoader.isLoaded()) return false;
                break;
            case 9:
                // Type 9 is refused only below API 29 on a device known to be a TV. Missing system
                // info counts as not a TV.
                if (Build.VERSION.SDK_INT >= 29 || this.systemInfo == null || !this.systemInfo.isTV) return true;
                return false;
        }
        return supported;
    }

    /**
     * Each static getter runs clearDrmCache first so the static DRM fields are loaded before being
     * read.
     */
    private static boolean isRegistered(Context context) {
        clearDrmCache(context);
        return drmSecureStop;
    }

    protected static String getSdkBuildFlavor(Context context) {
        clearDrmCache(context);
        return drmCertificateUrl;
    }

    private void setSurfaceMode(int mode) {
        if (this.surfaceView == null) {
            return;
        }
        try {
            this.surfaceView.setMode(mode);
        } catch (Exception e) {
        }
    }

    private void sendNativeMessage(String msg) {
        String extracted = extractAssetPath(this.appContext, msg);
        NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(extracted);
    }

    /**
     * A true argument shows the "IS NOT REGISTERED" warning, which needs appContext for the
     * package name. False, or a missing context, clears the warning on both views.
     */
    private void notifyRegistration(boolean license) {
        String unaunthorized = null;
        boolean hasSurface = this.surfaceView != null || this.overlayView != null;
        if (!hasSurface) {
            return;
        }
        try {
            if (!license || this.appContext == null) {
                if (this.surfaceView != null) {
                    this.surfaceView.setWarningText((String) null);
                }
                if (this.overlayView != null) {
                    this.overlayView.setWarningText((String) null);
                }
                return;
            }
            unaunthorized = this.appContext.getPackageName() + " IS NOT REGISTERED";
            if (this.surfaceView != null) {
                this.surfaceView.setWarningText(unaunthorized);
            }
            if (this.overlayView != null) {
                this.overlayView.setWarningText(unaunthorized);
            }
        } catch (Exception e) {
        }
    }

    protected static String buildUserAgent(Context androidContext) {
        clearDrmCache(androidContext);
        return drmSessionId;
    }

    private void reset2() {
    }

    private void notifyDrmErrorCode(int errorCode) {
        // Each reported DRM error resets the retry counter to zero.
        M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(errorCode);
        this.drmRetryCount = 0;
    }

    /**
     * The field is stored even when null, but only a non-null value is forwarded. The setters for
     * device id, license URL, caption text and custom header follow the same rule.
     */
    private void notifyErrorMessage(String error) {
        this.contentType = error;
        if (error == null) {
            return;
        }
        // While casting, adLock holds the cast controller, which receives the value in place of
        // the local call.
        if (isCasting()) {
            ((CastController) this.adLock).setContentType(this.contentType);
        } else {
            RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(this.contentType);
        }
    }

    /** Shows or clears the debug information overlay. */
    private void setPlayAllowed(boolean onOff) {
        String suffix;
        String overlayPlayStr = null;
        boolean hasSurface = this.surfaceView != null || this.overlayView != null;
        if (!hasSurface) {
            return;
        }
        try {
            suffix = this.debugSuffix;
            if (!onOff) {
                if (this.surfaceView != null) {
                    this.surfaceView.setDebugText((String) null);
                }
                if (this.overlayView != null) {
                    this.overlayView.setDebugText((String) null);
                    return;
                }
                return;
            }
            StringBuilder sb = new StringBuilder();
            // The player type is queried only once it is known. A follower shows only the DEMO
            // tag, and every other type gets the full statistics block.
            VOPlayerType type = playerTypeKnown ? getPlayerType() : VOPlayerType.TYPE_UNKNOWN;
            if (VOPlayerType.TYPE_FOLLOWER == type) {
                sb.append("DEMO:");
                sb.append(this.logTag);
                overlayPlayStr = sb.toString();
            } else {
                sb.append("url:").append(getStreamURL());
                sb.append("\nmaxSwBr:").append(this.alternateIndex).append("kbps");
                sb.append(",maxHwBr:").append(this.bitrateIndex2).append("kbps");
                sb.append(",maxPlayableHeight:").append(this.chunkIndex);
                sb.append("\nr:").append(getVideoWidth()).append("x").append(getVideoHeight());
                // Bitrates are divided by 1024 for display, so 2097152 shows as 2048kbps.
                sb.append(",alt:").append(getHttpStreamingAlternateBitrate() / 1024).append("kbps").append("(").append(this.alternateBitrateIndex).append("/").append(this.adPodIndex).append(")");
                sb.append(",bw:").append(getHttpStreamingCurrentBitrate() / 1024).append("kbps");
                sb.append(",buf:").append(getCurrentBufferLevel()).append("ms");
                sb.append(",speed:").append(getPlaybackSpeed());
                sb.append(",pts:").append(getCurrentPTS());
                sb.append(",latency:").append(getCurrentLiveLatency()).append("ms");
                sb.append("\ndispMode:").append(this.displayMode).append(" State : ").append(getState());
                sb.append(",codecType:").append(this.codecType);
                sb.append("\ndemoL:").append(this.demoLimited).append(",debugN;").append(this.debugEnabled);
                sb.append(NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK());

                // Codec names are added only when preparedListeners exists.
                if (this.preparedListeners != null) {
                    sb.append("\nacodec : ").append(getCodecName(VOMediaType.VOMediaTypeAudio));
                    sb.append(", vcodec : ").append(getCodecName(VOMediaType.VOMediaTypeVideo));
                }
                if (suffix != null) {
                    sb.append(suffix);
                }

                overlayPlayStr = sb.toString();
            }
            if (this.surfaceView != null) {
                this.surfaceView.setDebugText(overlayPlayStr);
            }
            if (this.overlayView != null) {
                this.overlayView.setDebugText(overlayPlayStr);
            }
        } catch (Exception e) {
        }
    }

    protected static String getSdkVersionSuffix(Context context) {
        String fullVersion = retrieveSdkInternalVersion(context);
        String version = fullVersion;
        // Keeps only the text after "VOPlayer-" when present and turns dots into underscores. For
        // example "VOPlayer-5.2.1" gives "5_2_1"; a string without the marker is used whole.
        if (fullVersion.contains("VOPlayer-")) {
            version = fullVersion.split("VOPlayer-")[1];
        }
        return version.replace(".", "_");
    }

    /**
     * The DRM init thread is cancelled before the wait, so an init already in progress can finish
     * within the 2000 ms bound. An interrupt just ends the wait early, and the pending task is
     * cancelled either way.
     */
    private void cancelPendingTasks() {
        if (this.drmInitThread != null) {
            this.drmInitThread.cancel();
            this.drmInitThread = null;
        }
        if (this.drmInitInProgress) {
            try {
                synchronized (this.callbackLock) {
                    // Bounded wait: callbackLock is the monitor a finishing DRM init is expected
                    // to notify. If nobody does, this returns after 2 seconds.
                    this.callbackLock.wait(2000);
                }
            } catch (InterruptedException e) {
            }
        }
        if (this.pendingTask != null) {
            this.pendingTask.cancel();
            this.pendingTask = null;
        }
    }

    private void postStatusMessage(int status) {
        int mainStatusDescription;
        if (this.messageHandler == null) {
            return;
        }
        boolean sendMsg = true;
        Message msg = this.messageHandler.obtainMessage(100);

        // Two status codes map to arg1 4000 with arg2 4004 or 4002, and two are dropped without a
        // message. Every other code is sent as arg1 8000 with the raw status in arg2, for example
        // 8002 gives 8000/8002.
        switch(status) {
            case -2121989880:
                mainStatusDescription = 4000;
                msg.arg1 = mainStatusDescription;
                msg.arg2 = 4004;
                break;
            case -2121990136:
                mainStatusDescription = 4000;
                msg.arg1 = mainStatusDescription;
                msg.arg2 = 4002;
                break;
            case -2113929212:
            case -2113929211:
                sendMsg = false;
                break;
            case 8002:
                mainStatusDescription = 8000;
                msg.arg1 = mainStatusDescription;
                msg.arg2 = 8002;
                break;
            default:
                mainStatusDescription = 8000;
                msg.arg1 = mainStatusDescription;
                msg.arg2 = status;
        }

        if (sendMsg) {
            this.messageHandler.sendMessage(msg);
        }
    }

    private void setStreamInfoText(String overlayText) {
        this.deviceId = overlayText;
        if (overlayText != null) {
            MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(this.deviceId);
        }
    }

    /**
     * The flag is named paused, but a true value acquires the wake lock and false releases it. The
     * isHeld checks keep a second acquire or a release of an unheld lock from happening.
     */
    private void setWakeLockHeld(boolean paused) {
        if (this.wakeLock != null) {
            if (paused && !this.wakeLock.isHeld()) {
                this.wakeLock.acquire();
            } else if (!paused && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
        this.isPaused = paused;
        updateScreenOnFlag();
    }

    public static ArrayList<EDrmType> getAvaliableDrmAgents() {
        ArrayList<VOPlayer.EDrmType> agentList = new ArrayList();
        // Agents are probed in enum order, and each probe catches its own exceptions so one
        // failing probe does not drop the others. FAIRPLAY has no case and is never listed.
        for (VOPlayer.EDrmType type : VOPlayer.EDrmType.values()) {
            switch (type) {
                case VERIMATRIX:
                    try {
                        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(errorTolerance)) {
                            agentList.add(VOPlayer.EDrmType.VERIMATRIX);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case WIDEVINE:
                    try {
                        if (VOBaseMediaDrmAgent.isSchemeSupported(WidevineAgent.SCHEME_ID)) {
                            agentList.add(VOPlayer.EDrmType.WIDEVINE);
                        }
                    } catch (Exception e2) {
                    }
                    break;
                case VODRM:
                    try {
                        if (VOBaseMediaDrmAgent.isSchemeSupported(VoDrmAgent.SCHEME_ID)) {
                            agentList.add(VOPlayer.EDrmType.VODRM);
                        }
                    } catch (Exception e3) {
                    }
                    break;
                case PLAYREADY:
                    try {
                        // PlayReady is listed if either feature check passes or the MediaDrm
                        // scheme is supported.
                        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(drmRetryLimit)
                                || Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(drmEngineFlag)
                                || VOBaseMediaDrmAgent.isSchemeSupported(MediaDrmAgent.SCHEME_ID)) {
                            agentList.add(VOPlayer.EDrmType.PLAYREADY);
                        }
                    } catch (Exception e4) {
                    }
                    break;
            }
        }
        return agentList;
    }

    public static DRMAgentVersion getDRMAgentVersion() {
        // The version is decided once, on first use, and cached in the static field for later
        // calls.
        if (DRMAgentVersion.UNKNOWN == drmAgentVersion) {
            drmAgentVersion = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(apiLevel) ? DRMAgentVersion.VERSION_1 : DRMAgentVersion.VERSION_2;
        }
        return drmAgentVersion;
    }

    public static int getSDKExpirationTime(Context context) {
        clearDrmCache(context);
        VOCrashReporter.init(context);
        return drmErrorCode;
    }

    public static String getSDKLicenseOption(Context context) {
        return buildLicenseOption(context);
    }

    public static String getSdkVersion(Context context) throws VOException {
        String sdkVersion;
        // VERSION_1 reports the internal version string. Otherwise the DRM version gets "_Release"
        // when the debugCheckLevel check passes and "_Debug" when it does not.
        if (DRMAgentVersion.VERSION_1 == getDRMAgentVersion()) {
            sdkVersion = retrieveSdkInternalVersion(context);
        } else {
            clearDrmCache(context);
            String version = DrmAgent.getDrmVersion(context);
            if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel)) {
                sdkVersion = version + "_Release";
            } else {
                sdkVersion = version + "_Debug";
            }
        }
        return sdkVersion;
    }

    public static String getUniqueIdentifier(Context context) throws VOException  {
        return getUniqueIdentifier(context, EUniqueIdentifierType.DEFAULT_ID);
    }

    public static String getUniqueIdentifier(Context context, EUniqueIdentifierType useAsParameter) throws VOException {
        try {
            copyLicenseFromAssets(context);
            return DrmAgent.getDeviceID(context, useAsParameter);
        } catch (UnsatisfiedLinkError e) {
    	 	throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, e.getMessage());
        }
    }

    public static VOPlayer getVOPlayerInstance() {
        WeakReference instanceRef2;
        // Falls back to the last entry of instanceRefs when instanceRef is unset. Returns null
        // when neither exists, and also when the referenced player has been collected.
        if (instanceRef == null) {
            if (instanceRefs == null) {
                return null;
            }
            instanceRef2 = instanceRefs[instanceRefs.length - 1];
        } else {
            instanceRef2 = instanceRef;
        }
        return (VOPlayer) instanceRef2.get();
    }

    protected static String buildLicenseOption(Context context) {
        String staticStr = retrieveSdkInternalVersion(context);
        String licenseOption = staticStr;
        if (staticStr.contains("VOPlayer-")) {
            licenseOption = staticStr.split("VOPlayer-")[1];
            if (staticStr.contains("plr_")) {
                licenseOption = "plr_" + licenseOption;
            }
            if (staticStr.contains("wv_")) {
                licenseOption = "wv_" + licenseOption;
            }
            if (staticStr.contains("vsc_")) {
                licenseOption = "vsc_" + licenseOption;
            }
            if (staticStr.contains("vmx_")) {
                StringBuilder sb = new StringBuilder();
                sb.append("vmx_");
                sb.append(licenseOption);
            }
            staticStr.contains("vo_");
            staticStr.contains("mrl_");
        }
        return staticStr.replace(".", "_");
    }

    private void clearSubtitles2() {
        if (this.eventHandler != null) {
            this.eventHandler.removeMessages(0);
            if (this.surfaceView != null) {
                this.surfaceView.clearAllSubtitles();
            }
            if (this.overlayView != null) {
                this.overlayView.clearAllSubtitles();
            }
        }
        this.seekPending = false;
        this.adPlaying = false;
    }

    private void setSubtitleUrl(String licenseUrl2) {
        this.licenseUrl = licenseUrl2;
        if (this.licenseUrl != null) {
            if(isCasting()) {
                ((CastController)adLock).setLicenseUrl(this.licenseUrl);
            } else {
                NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(this.licenseUrl);
            }
        }
    }

    /** Copies the bundled PlayReady provisioning file when local personalization is used and no copy exists yet. */
    private void initDrm() {
        String provisioningPath = null;
        // Only a local-personalization URL triggers the copy. An existing provisioning.dat is
        // never overwritten, because the path is cleared when the file exists.
        if (!(this.defaultDrmAgent == null || this.appContext == null || this.defaultDrmAgent.getPersonalizationServerUrl() == null || !this.defaultDrmAgent.getPersonalizationServerUrl().contains("debug://localpersonalization"))) {
            provisioningPath = this.appContext.getFilesDir() + "/" + "provisioning.dat";
            if (new File(provisioningPath).exists()) {
                provisioningPath = null;
            }
        }
        if (provisioningPath != null) {
            AssetManager assetManager = this.appContext.getAssets();
            if (assetManager != null) {
                try {
                    InputStream pfi = assetManager.open("PlayReady" + "/" + "provisioning.dat");
                    File pf = new File(provisioningPath);
                    // Creates the files directory if needed so the FileOutputStream can open the
                    // target.
                    pf.getParentFile().mkdir();
                    OutputStream pw = new FileOutputStream(pf);
                    byte[] bbuf = new byte[1024];
                    while (true) {
                        // Copies in 1024-byte chunks until read returns 0 or -1 at end of stream,
                        // then closes both streams.
                        int length = pfi.read(bbuf);
                        if (length > 0) {
                            pw.write(bbuf, 0, length);
                        } else {
                            pw.close();
                            pfi.close();
                            return;
                        }
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    private void setClosedCaptionText(String text) {
        this.closedCaptionText = text;
        if (this.closedCaptionText != null) {
            ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(this.closedCaptionText);
        }
    }

    private static boolean isPlatformFlagSet(Context context) {
        clearDrmCache(context);
        return drmOfflineMode;
    }

    public static boolean isOsTampered(Context context) throws VOException {
        clearDrmCache(context);
        if (DRMAgentVersion.VERSION_2 == getDRMAgentVersion()) {
            return DrmAgent.isOsTampered(context);
        }
        return false;
    }

    public static boolean isPlatformBenchmarkUpToDate(Context context) {
        // Each check runs into its own local before combining, so all three are evaluated on every
        // call. The platform counts as up to date only when none of them changed.
        boolean benchmarkChanged = benchmarkVersionChanged(context);
        boolean signatureChanged = osSignatureChanged(context);
        boolean sdkChanged = sdkVersionChanged(context);
        return (benchmarkChanged || signatureChanged || sdkChanged) ? false : true;
    }

    private void flushSurface() {
        // Flushes only when a surface view exists and the check passes.
        if (this.surfaceView != null && QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
            this.surfaceView.flush();
        }
    }

    /**
     * Records the app version code, OS signature and SDK version suffix in private preferences.
     * commit writes synchronously, and its result is not checked.
     */
    private static void saveBenchmarkPrefs(Context androidContext) {
        SharedPreferences.Editor prefEditor = androidContext.getSharedPreferences("VOPlayerBenchmarkPrefs", 0).edit();
        int appVersion = getAppVersionCode(androidContext);
        String osSig = buildOsSignature();
        String platformVersion = getSdkVersionSuffix(androidContext);
        prefEditor.putInt("lastAppVersionCode", appVersion);
        prefEditor.putString("lastOSSignature", osSig);
        prefEditor.putString("lastSDKVersion", platformVersion);
        prefEditor.commit();
    }

    private void setCustomHeader(String header) {
        this.customHeader = header;
        if (this.customHeader != null) {
            ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(this.customHeader);
        }
    }

    private void redrawSurface() {
        if (this.surfaceView != null) {
            this.surfaceView.redraw();
        }
    }

    /** Loads the license data once; the loaded value is trimmed. */
    private static void clearDrmCache(Context context) {
        // Loads only while drmLicenseUrl2 is still null. If loading leaves it null, the load is
        // attempted again on the next call.
        if (drmLicenseUrl2 == null) {
            copyLicenseFromAssets(context);
            QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(configName);
            if (drmLicenseUrl2 != null) {
                drmLicenseUrl2 = drmLicenseUrl2.trim();
            }
        }
    }

}
