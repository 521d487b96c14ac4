package com.telvanex.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.exceptions.VOException;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * Each player keeps its message handler, surface views and DRM state, and reaches native code
 * through the declared native methods.
 */
public class VOPlayer {

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm,
    }

	/**
	 * Vector is synchronized, so players can be removed from the finalizer thread while other
	 * threads touch the list.
	 */
	private static Vector<VOPlayer> activePlayers = new Vector<VOPlayer>();

	private static class NativeFlags {
		public int primaryValue = 0;
		public int secondaryValue = 0;
		public boolean enabled = true;

		public NativeFlags() {
		}
	}

    /**
     * If the check passes and a handler exists, this posts MSG_OPEN and stops; otherwise a player
     * still in PREOPENING drops back to CREATED.
     */
    private class OpenCheckThread extends Thread {

        @Override
        public void run() {
			if (isPreopenAllowed()) {
                if(messageHandler != null){
                    Message msg = messageHandler.obtainMessage(MSG_OPEN);
                    messageHandler.sendMessage(msg);
                    return;
                }
			}
			if (PlayerState.PREOPENING == state) {
				state = PlayerState.CREATED;
			}
		}

	}

	/**
	 * Same pattern as OpenCheckThread, but posts MSG_PREOPEN; without a handler or a passing
	 * check, PREOPENING reverts to CREATED.
	 */
	private class PreopenThread extends Thread {

        @Override
        public void run() {
			if (isOpenAllowed()) {
                if(messageHandler != null){
                    Message msg = messageHandler.obtainMessage(MSG_PREOPEN);
                    messageHandler.sendMessage(msg);
                    return;
                }
			}
			if (PlayerState.PREOPENING == state) {
				state = PlayerState.CREATED;
			}
		}
	}

    private static final int MSG_PREOPEN = 11001;

    /**
     * Evaluates to 11002; the two codes must stay distinct because the handler tells them apart by
     * value.
     */
    private static final int MSG_OPEN = MSG_PREOPEN + 1;

    /**
     * Holds the player weakly so queued messages do not keep a dropped player alive.
     */
    private static final class EventHandler extends Handler {

		WeakReference<VOPlayer> playerRef;

		public EventHandler(VOPlayer p) {
			playerRef = new WeakReference<VOPlayer>(p);
		}

		@Override
		public void handleMessage(Message msg) {

			VOPlayer player = playerRef.get();
			if (null != player) {
				// Any Throwable from the player is swallowed so it never reaches the Looper and
				// stops message processing.
				try {
					player.handleMessage2(msg);
				} catch (Throwable thr) {
				}
			}
		}
	}

	public static enum VOPlayerType {
		TYPE_FOLLOWER, TYPE_LEADER, TYPE_UNKNOWN
	};

	public static enum VOVolumeType {
		VOVolumeTypePlayer, VOVolumeTypeDevice
	};

	public static enum VOPlayerSeverity {
		SEVERITY_INFO, SEVERITY_WARNING, SEVERITY_ERROR
	};

	public static enum VOPlayerEnabledReports {
		REPORT_NONE, REPORT_CRASHES, REPORT_ERRORS, REPORT_ALL
	};

	private boolean needsPlatformBenchmark() {
		boolean result = false;

		result = isPlatformFlagSet(appContext);

		return result;
	}

	private String adRequestUrl;

	private boolean released;

	private int videoTrackIndex = -1;

	private int audioTrackIndex = -1;

	private VOSurfaceView surfaceView = null;

	private VOTIFVideoOverlayView overlayView = null;

	private VOSurfaceView backupSurfaceView = null;

	private boolean autoStart = true;

	private DrmSession adTracker = null;

	private long frameTimestampNs = 0;

	private float playbackSpeed2 = 1;

	private VOSystemInfo systemInfo = null;

	private int bufferedPercent = 0;

	private boolean seekPending = false;

	private int codecsType = -1;

	private boolean iptvEnabled = false;

	private boolean castAvailable = false;

	private VOTunerHandler tunerHandler = null;

	private int displayMode = 0;

	private boolean frameGrabEnabled = false;

	private int videoTrackIndex2 = -1;

	private int alternateIndex = -1;

	private int bitrateIndex2 = -1;

	private int chunkIndex = -1;

	private String contentUrl = null;

	private boolean forceSoftwareDecode = false;

	private Context appContext = null;

	private PlayerState state = PlayerState.CREATED;

	private boolean cancelled = false;

	private boolean subtitlesOsdEnabled = false;

	private boolean drmInitInProgress = false;

	private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;

	private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;

	private boolean active = true;

	private static String drmLicenseUrl2 = null;

    private AdRequestOptions adRequestOptions = null;

	private static int apiLevel = 5;

	private boolean adOnly = false;

	private String extraData;

	protected PlayerMessageHandler messageHandler;

	private static class StreamInfo {
		int bufferLengthInSeconds;
		boolean disableNetworkError;
		boolean insertSafeTVContentOnRebuffering;
		int qualityHeight;
		int cachingSizeInKB;
		int cacheEnabledStatus;
	}

	/**
	 * Sent to native code as ordinal(), so reordering or inserting constants changes the values it
	 * receives.
	 */
	public enum AdRequestType {
		AD_REQUEST_VAST_URI,
		AD_REQUEST_VAST_BUFFER,
		AD_REQUEST_VMAP_URI,
		AD_REQUEST_VMAP_BUFFER,
		AD_REQUEST_MAST_URI,
		AD_REQUEST_MAST_BUFFER
	}

	private enum WmkFlag {
		WMK_SURFACE_CHECKED, ENABLE_WMK_FOR_CLEAR_CONTENT
	}

	private Handler eventHandler2 = null;

	private DisposableResource disposable = null;

	private boolean playerTypeKnown = false;

	private enum PlayerState {
		CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING
	}

	private ByteBuffer createSessionBuffer() {
		// A direct buffer is used so native code can fill the memory in place; the size is fixed
		// at 16 bytes.
		ByteBuffer buffer = ByteBuffer.allocateDirect(16);
		if (buffer != null) {
			MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(buffer);
		}
		return buffer;
	}

	@SuppressWarnings("unused")
	private ByteBuffer createStatsBuffer() {
		ByteBuffer buffer = null;

		// The buffer is created only for a positive reported size; zero or negative yields null.
		int size = MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize();
		if (size > 0) {
			buffer = ByteBuffer.allocateDirect(size);
			if (buffer != null) {
				MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(buffer, size);
			}
		}

		return buffer;
	}

	@SuppressWarnings("unused")
	private ByteBuffer createSecretBuffer() {
		ByteBuffer buffer = ByteBuffer.allocateDirect(16);
		if (buffer != null) {
			MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(buffer);
		}

		return buffer;
	}

	private ByteBuffer createSignatureBuffer() {
		ByteBuffer buffer = null;

		int size = N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize();
		if (size > 0) {
			buffer = ByteBuffer.allocateDirect(size);
			if (buffer != null) {
				N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(buffer, size);
			}
		}

		return buffer;
	}

	private void initFilesDirPath(Context ctx) {
		File filesDir = ctx.getFilesDir();
		// contentUrl and the native call are left untouched when no files directory is available.
		if (null != filesDir) {
			contentUrl = filesDir.getAbsolutePath();
			MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(contentUrl);
		}
	}

	public static void logEvent(VOPlayerSeverity severity, String tag, String message) {
		/**
		 * VOCrashReporter is an utility to report critical crashes. See
		 * VOPlayer.setEnabledReports method.
		 */
		VOCrashReporter.logEvent(severity, tag, message);
	}

	private void configureBitrateLimits(Context context) {
		// Negative means not configured, so caller-set limits are kept; a -1 recommendation falls
		// back to 49999, and 99999 below.
		if (alternateIndex < 0) {
			alternateIndex = VODeviceAdaptation.getRecommendedMaxBitrate(context, false);
			if (-1 == alternateIndex) {
				alternateIndex = 49999;
			}
		}

		if (bitrateIndex2 < 0) {
			bitrateIndex2 = VODeviceAdaptation.getRecommendedMaxBitrate(context, true);
			if (-1 == bitrateIndex2) {
				bitrateIndex2 = 99999;
			}
		}

		// Unlike the two limits, this is recomputed on every call, before all three values go to
		// native code.
		chunkIndex = computeScreenHeight(context);

		RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(alternateIndex, bitrateIndex2, chunkIndex);
	}

	// Forwards an event to the player's message handler unless it was dispatched directly
	private static void postEventToPlayer(Object player_ref, int what, int arg1, int arg2, Object obj) {

		if (null == player_ref) {
			return;
		}

		// Callers must pass a WeakReference to a VOPlayer; a null or already-collected player
		// silently drops the event.
		WeakReference<VOPlayer> weakRef = (WeakReference<VOPlayer>)player_ref;
		VOPlayer player = weakRef.get();
		if (null == player) {
			return;
		}

		// The event is queued only when dispatchPlayerEvent reports it was not handled directly.
		if (!dispatchPlayerEvent(player, arg2, obj)) {

			Handler handler = player.messageHandler;

			if (null != handler) {
				Message m = handler.obtainMessage(what, arg1, arg2, obj);
				player.messageHandler.sendMessage(m);
			}
		}
	}

	private static boolean benchmarkVersionChanged(Context ctx) {
		SharedPreferences mPrefs = ctx.getSharedPreferences("VOPlayerBenchmarkPrefs",
				Context.MODE_PRIVATE);

		// A missing key reads as -1, so the first run reports a change unless getAppVersionCode
		// also returns -1.
		int lastBuiltVersionCode = mPrefs.getInt("lastAppVersionCode", -1);
		int lastRealVersionCode = getAppVersionCode(ctx);

		if (lastBuiltVersionCode != lastRealVersionCode) {
			return true;
		}

		return false;
	}

	private native String nativeMP_getRealtimeEventReport();

	private native void nativeMP_setContentProtectionKeyIdStatus(byte[] keyId, int status);

	private native void nativeMP_setRealtimeEventReportBackendURL(String url);

	private native void nativeMP_setTunerHandler(Object handler);

	private native void nativeMP_setUpdateRightsMode(int mode);

	private static boolean osSignatureChanged(Context ctx) {
		SharedPreferences mPrefs = ctx.getSharedPreferences("VOPlayerBenchmarkPrefs",
				Context.MODE_PRIVATE);

		String signValue = buildOsSignature();
		// A missing key reads as "", so the first run reports a change; the comparison ignores
		// case.
		String lastSignature = mPrefs.getString("lastOSSignature","");
		return !lastSignature.equalsIgnoreCase(signValue);
	}

	private String describeDrmState() throws VOException {
		String drmDescription = "";

		String drmVersion = "";
		// Failures here are ignored, leaving drmVersion as "" for the embedded security-level
		// lookup.
		try {
			final boolean useInternal = (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(apiLevel));
			if(useInternal){
				drmVersion = retrieveSdkInternalVersion(appContext);
			}else{
				drmVersion = (DrmAgent.getDrmVersion(appContext));
			}

			drmVersion = drmVersion.toLowerCase();
		} catch (Exception e) {
		}

		switch (drmType) {
		case DRM_TYPE_PLAYREADY:
		{
			String secLevel = "None";
			String maxSecLevel = "None";
			if (EDrmEngineType.MediaDrm == drmEngineType) {
				// Security levels are queried only from API 18 (JELLY_BEAN_MR2); older devices
				// report "None".
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					secLevel = getAgentPlayready(EDrmEngineType.MediaDrm).getSecurityLevelString();
					maxSecLevel = getAgentPlayready(EDrmEngineType.MediaDrm).getMaxSecurityLevelString();
				} else {
					secLevel = "None";
				}
				drmDescription += "\nDRM: PlayReady -> Security level : " + "Device:" + maxSecLevel + ",Session:" + secLevel;
			} else {
				drmDescription += "\nDRM: PlayReady -> Security level : " +
						"Embedded:" + getSecurityLevelFromName(drmVersion);
			}
		}
		break;
		case DRM_TYPE_WIDEVINE:
		{
			String secLevel = "None";
			String maxSecLevel = "None";
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				secLevel = getAgentWidevine().getSecurityLevelString();
				maxSecLevel = getAgentWidevine().getMaxSecurityLevelString();
			} else {
				secLevel = "None";
			}
			drmDescription += "\nDRM: Widevine -> Security level, " +
					"Device:" + maxSecLevel + ",Session:" + secLevel;
		}
		break;
		case DRM_TYPE_VODRM:
		{
			String secLevel = "None";
			String maxSecLevel = "None";

			Integer contentMaturityRating = -1;
			Integer maturityRating = -1;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				secLevel = getAgentVodrm().getSecurityLevelString();
				maxSecLevel = getAgentVodrm().getMaxSecurityLevelString();
				// If either threshold lookup throws, the ratings that were not read stay at -1 in
				// the report.
				try {
					contentMaturityRating = getAgentVodrm().getContentMaturityRatingThreshold();

					maturityRating = getAgentVodrm().getMaturityRatingThreshold();
				} catch (VOException e) {

				}
			} else {
				secLevel = "None";
			}
			drmDescription += "\nDRM: voDrm -> Security level, " +
					"Device:" + maxSecLevel + ",Session:" + secLevel + ",sessionMR:"+maturityRating+",contentMR:"+contentMaturityRating;
		}
		break;
		case DRM_TYPE_VERIMATRIX:
			drmDescription += "\nDRM: Verimatrix" + " -> Security level : Software";
			break;
		// An unknown DRM type is treated as unprotected content; every entry starts with a
		// newline.
		case DRM_TYPE_UNKNOWN:
			drmDescription += "\nDRM: Clear content";
			break;
		default:
			drmDescription += "\nDRM: Unknown";
		}

		return drmDescription;
	}

	private static boolean sdkVersionChanged(Context ctx) {
		SharedPreferences mPrefs = ctx.getSharedPreferences("VOPlayerBenchmarkPrefs",
														    Context.MODE_PRIVATE);

		String lastSdkVersion = mPrefs.getString("lastSDKVersion", "");

		// clearDrmCache runs on every check, whatever the result of the comparison.
		clearDrmCache(ctx);

		String currentSdkVersion = getSdkVersionSuffix(ctx);

		if (!lastSdkVersion.equals(currentSdkVersion)) {
			return true;
		}

		return false;
	}

	private static String buildOsSignature() {
		// Parts are joined without separators, e.g. "11" + "X1" + 30 gives "11X130".
		return Build.VERSION.RELEASE + Build.VERSION.INCREMENTAL + Build.VERSION.SDK_INT;
	}

	private void hidePlayerLayouts() {
		VOSurfaceView view = surfaceView;
		if (view != null) {
			try {
				view.hidePlayerLayouts();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns the input unchanged when it is null or the index is out of range; otherwise a copy
	 * one shorter in the same order, e.g. [a,b,c] with index 1 gives [a,c].
	 */
	public static WeakReference[] remove(WeakReference[] referenceArray, int nIndex) {

		if ((null == referenceArray) || (nIndex < 0) || (nIndex >= referenceArray.length)) {
			return referenceArray;
		}

		int nArraySize = referenceArray.length;
		WeakReference[] newIntArray = new WeakReference[nArraySize - 1];

		int nPosition = 0;

		for (int nIterator = 0; nIterator < nArraySize; nIterator++) {
			if (nIterator != nIndex) {
				newIntArray[nPosition] = referenceArray[nIterator];
				nPosition++;
			}
		}

		return newIntArray;
	}

	protected static String retrieveSdkInternalVersion(Context ctx) {
		// The value is cached statically; clearDrmCache is expected to set it, and trimming
		// happens only on that first fill. The result can still be null.
		if (null == drmLicenseUrl2) {
			clearDrmCache(ctx);
			if(null != drmLicenseUrl2)
				drmLicenseUrl2 = drmLicenseUrl2.trim();
		}

		return drmLicenseUrl2;
	}

	/**
	 * Static and synchronized, so concurrent benchmark runs from any player are serialized.
	 */
	public static synchronized boolean runPlatformBenchmark(Context context, boolean forced, boolean actAsException) {
		return checkHardwareBenchmark(context, forced, false, actAsException);
	}

	private void noOp() {
	}

	public static void setEnabledReports(Context context, VOPlayerEnabledReports reports) {
		VOCrashReporter.init(context);
		VOCrashReporter.setEnabledReports(reports);
	}

	private boolean isCastReady() {
		if (!castAvailable) {
			return false;
		}
		return isCastSupported(appContext);
	}

	private Boolean isMulticastStream() {
		return getStreamUri() != null && (getStreamUri().toLowerCase().startsWith("rtp://")
				|| getStreamUri().toLowerCase().startsWith("udp://"));
	}

	public static void updateCrashReportEnablementStatus(Context context) {
		VOCrashReporter.init(context);
		VOCrashReporter.updateCrashReportEnablementStatus();
	}

	private boolean hasRenderer() {
		VOSurfaceView view = surfaceView;
		return (view != null ? view.getRenderer() : null) != null;
	}

	private boolean isSurfaceValid() {
		VOSurfaceView view = surfaceView;
		// Every link in the view, holder and surface chain must be non-null and the surface valid.
		return view != null && view.getSurfaceView() != null && surfaceView.getSurfaceView().getHolder() != null
				&& surfaceView.getSurfaceView().getHolder().getSurface() != null
				&& true == surfaceView.getSurfaceView().getHolder().getSurface().isValid();
	}

	private boolean isTextureAvailable() {
		VOSurfaceView view = surfaceView;
		if (view != null) {
			TextureView textureView = (TextureView) view.getTextureView();
			if (textureView != null) {
				return textureView.isAvailable();
			}
		}
		return false;
	}

	private void applyPlayerVolume() {
		// The audio output is updated before the volume is set on it.
		updateAudioOutput();
		VOPlayerType type = VOPlayerType.TYPE_UNKNOWN;
		// An unresolved player type counts as TYPE_UNKNOWN, so the volume is still applied.
		VOPlayerType currentType = playerTypeKnown ? getPlayerType() : type;
		// followers do not control the volume themselves
		if (VOPlayerType.TYPE_FOLLOWER != currentType) {
			setVolume(playbackSpeed2, VOVolumeType.VOVolumeTypePlayer);
		}
	}

	protected void setOrientation(float x, float y, float z) {
		YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(x, y, z);
	}

	protected void setNativeMode(int value) {
		MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(value);
	}

	protected void configureRendering(int first, float ratio, int second, int third, int fourth) {
		RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(first, ratio, second, third, fourth);
	}

	protected void setSafeTVPlaybackParameters(VOSafeTVManager.PlaybackParameters parameters) {
		StreamInfo info = new StreamInfo();
		info.disableNetworkError = parameters.disableNetworkError;
		info.insertSafeTVContentOnRebuffering = parameters.insertSafeTVContentOnRebuffering;
		info.bufferLengthInSeconds = parameters.bufferLengthInSeconds;
		info.qualityHeight = parameters.qualityHeight;
		info.cachingSizeInKB = parameters.cachingSizeInKB;
		info.cacheEnabledStatus = parameters.cacheEnabledStatus;
		RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(info);
	}

	protected void setSafeTVSecondaryContent(VOSafeTVManager.SecondaryContent content) {
		Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(content);
	}

	protected void setFeatureEnabled(boolean enabled) {
		NjFiZmY5MzkwNmRkNDFhMWI1MzFjY2UxZTk3ZWU1ODIK(enabled);
	}

	protected void setFeatureState(boolean enabled, int value) {
		N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(enabled, value);
	}

	protected VOCachedRange[] getCachedRanges() {
		return (VOCachedRange[]) N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK();
	}

	protected void enableWmkForClearContent(boolean enable) {
		// Passing false does nothing; this method never clears the flag.
		if (enable) {
			setWmkFlag(WmkFlag.ENABLE_WMK_FOR_CLEAR_CONTENT);
		}
	}

	public void adSetRequest(String uri, AdRequestType type) throws IOException, IllegalArgumentException {
		if (adOnly) {
			try {
				Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(adRequestUrl = "adonly://" + uri.substring(uri.lastIndexOf("/")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(uri, type.ordinal(), adRequestOptions);
	}

	public void addSecondaryContent(VOSecondaryContent content) {
		OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(content);
	}

	protected float getPixelAspectRatio() {
		return NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ();
	}

	protected void setPosition(float x, float y, float z) {
		MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(x, y, z);
	}

	protected void setNativeOption(int value) {
		OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(value);
	}

	protected boolean isNativeFlagSet() {
		return MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();
	}

	public boolean canVideoExperienceBeEnabled() throws UnsupportedOperationException {
		return OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U();
	}

	public void cancelSecondaryContent() {
		JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090305();
	}

	public void changeDisplayMode(int mode) {
		// display mode 2 falls back to mode 1 when the native side reports it unavailable
		if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() && 2 == mode) {
			mode = 1;
		}
		REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(mode);
		VOSurfaceView view = surfaceView;
		if (view != null) {
			try {
				// The aspect ratio is applied before the display mode so layout uses it; failures
				// to apply it are ignored.
				view.applyPixelAspectRatio(getPixelAspectRatio());
			} catch (IllegalArgumentException | NullPointerException e) {
			}
			surfaceView.applyDisplayMode(mode, getVideoWidth(), getVideoHeight());
		}
		VOTIFVideoOverlayView overlay = overlayView;
		if (overlay != null) {
			overlay.setVideoPixelAspectRatio(getPixelAspectRatio());
			overlayView.applyDisplayMode(mode, getVideoWidth(), getVideoHeight());
		}
		// Stores the mode actually applied, which may be the remapped value.
		this.displayMode = mode;
	}

	public void closeSubtitleFile() throws UnsupportedOperationException {
		// Displayed subtitles are cleared before the native close and refreshed after it.
		clearSubtitles();
		RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();
		refreshSubtitles();
	}

	protected void notifyNativeUpdate() {
		QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();
	}

	public int decodeFrame(int frame) {
		return NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(frame);
	}

	public void enableAdOnly(boolean adOnly) {
		this.adOnly = adOnly;
	}

	public void enableSubtitlesOSD(boolean enable) {
		if (enable) {
			subtitlesOsdEnabled = true;
		} else {
			subtitlesOsdEnabled = false;
			// Disabling also removes subtitles already on screen.
			clearSubtitles();
		}
	}

	@Override
	protected void finalize() {
		// The player is marked as releasing and cancelled before anything is freed.
		state = PlayerState.RELEASING;
		cancelled = true;
		releaseResources();
		activePlayers.remove(this);
		DisposableResource resource = this.disposable;
		if (resource != null) {
			resource.dispose();
			this.disposable = null;
		}
		DrmSession tracker = adTracker;
		if (tracker != null) {
			// The handler is detached before the tracker is dropped, so it receives no further
			// events.
			tracker.detachHandler(messageHandler);
			adTracker = null;
		}
		ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();
		// The native player is released last, after every Java-side reference is cleared.
		releaseNativePlayer();
	}

	public void forceDisplayAspectRatio(float ratio) {
		NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(ratio);
		VOSurfaceView view = surfaceView;
		if (view != null) {
			try {
				view.applyPixelAspectRatio(getPixelAspectRatio());
			} catch (IllegalArgumentException | NullPointerException e) {
			}
		}
		VOTIFVideoOverlayView overlay = overlayView;
		if (overlay != null) {
			overlay.setVideoPixelAspectRatio(getPixelAspectRatio());
		}
	}

	public void forceMultithreadDecoding(boolean enable) {
		ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(enable);
	}

	public VOAdMarker[] getAdMarkers() {
		return (VOAdMarker[]) RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK();
	}

	public VOAdSwitchPoint[] getAdSwitchPoints() {
		return (VOAdSwitchPoint[]) TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();
	}

	public VOPlayreadyAgent getAgentPlayready() {
		// Without an explicit engine, the embedded PlayReady engine is used.
		return getAgentPlayready(EDrmEngineType.Embedded);
	}
}
