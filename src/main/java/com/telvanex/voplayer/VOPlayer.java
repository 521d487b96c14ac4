/*
 * Java side of a native media player. Public calls store settings in fields and forward them to
 * native methods. Events come back through postEventToPlayer, which either draws overlay events at
 * once or posts them to EventHandler on the main looper, where state changes and listener
 * callbacks happen. prepareAsync starts PreopenThread, which runs the blocking isOpenAllowed off
 * the main thread and ends with message 11001; the handler then calls open() and startPrepare(),
 * waiting first for a render surface if needed. The shared cancelled flag and InternalState let
 * stop(), reset() and release() cut that chain short.
 */
package com.telvanex.voplayer;


import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.TextureView;
import com.telvanex.common.VOLibraryLoader;
import com.telvanex.common.VOLogger;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.Buffer;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;
import android.content.SharedPreferences;
import android.media.MediaCrypto;
import android.os.Environment;
import android.preference.PreferenceManager;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VoDrmAgent;
import com.telvanex.drm.impl.WidevineAgent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.Vector;
import android.os.PowerManager;
import com.telvanex.drm.impl.LegacyDrmAgent;
import java.util.ArrayList;
import com.telvanex.drm.VOPlayreadyAgent;
import android.graphics.Bitmap;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import java.util.AbstractMap;
import android.graphics.Rect;
import androidx.lifecycle.Lifecycle;
import java.util.Iterator;
import android.media.AudioFormat;
import android.net.Uri;
import java.util.Set;
import java.util.Comparator;
import java.util.Locale;
import android.os.HandlerThread;
import android.view.Choreographer;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.drm.VOMediaDrmAgent;

/**
 * VOPlayer is the media player.
 * It handles playback, subtitles, ads, casting and DRM.<br><br>
 * 		VOPlayer class can take into account the lifecycle of your app. See method setLifecycle.<br>
 * <br>
 * Each player keeps its message handler, surface views and DRM state, and reaches native code
 * through the declared native methods.
 */
public class VOPlayer {
    /**
     * Built as "VOPlayer#n" from the static activeCount, so the first player logs as VOPlayer#0
     * and the next as VOPlayer#1. It tags every crash-reporter event this player writes.
     */
    private String logTag;
	// MEMBER VARIABLES
	private String adRequestUrl;

    // ----- Track / stream index fields -----

    private int videoTrackIndex = -1;
    /**
     * Filled by reportExperience from the SUCCESS_BUFFER preference (-2 when the key is absent)
     * and compared with the current native metric to decide whether a new experience report is
     * due.
     */
    private int audioTrackIndex = -1;

    // ----- Surface / view references -----

    private VOSurfaceView surfaceView = null;
    /**
     * View used when the app renders through setTIFVideoOverlayView; most view updates try
     * surfaceView first and fall back to, or also update, this view.
     */
    private VOTIFVideoOverlayView overlayView = null;
    /**
     * Last view that was actually given a native surface in setSurface. A different view arriving
     * later detaches this one, and prepareAsync passes it back to setVideoView when replaying
     * settings after stop().
     */
    private VOSurfaceView backupSurfaceView = null;

    // ----- Boolean flags -----

    private boolean autoStart = true;
    /**
     * Set by setTIFVideoSurface. While true, open() does not bind surfaceView, and isOpenAllowed
     * forces decode mode 9 or 7 instead of choosing one from device checks.
     */
    private boolean isBuffering = false;
	private long lastPixelBitmap = 0;
	private float playbackSpeed2 = 1.0f;

    /**
     * Device capabilities, refreshed in isOpenAllowed before each open; its codecTypeException
     * field and the performance point arrays feed the decode-mode choice and the
     * get/setPerformancePoints methods.
     */
    private VOSystemInfo systemInfo = null;
    /**
     * Forced decode mode passed with systemInfo to the native decode-mode query; -1 means nothing
     * is forced. isOpenAllowed recomputes it before each open and getCodecTypeForce returns it.
     */
    private int bufferedPercent = 0;
    /**
     * reset() sets it to true and clearSubtitles2 sets it back to false; open() hides the player
     * layouts only while it is true and autoStart is also true.
     */
    private boolean seekPending = false;

	/**
	 * True only when the cast library class could be loaded in the constructor; isCasting and
	 * isCastReady return false without touching the cast controller while it is false.
	 */
	private boolean castAvailable = false;
    /**
     * Until isOpenAllowed sets this, setSurface only remembers the view and skips all native
     * surface work, so views given before preparation are bound later by open().
     */
    private boolean frameGrabEnabled = false;
    /**
     * Last value given to setHttpStreamingMaximumBitrate, kept so prepareAsync can send it again
     * after stop(); negative values are stored but not sent to native.
     */
    private int bitrateIndex = -1;

    // Integer
    private int errorCode = -1;

    /**
     * Absolute path of the app files directory, set by initFilesDirPath and sent to native again
     * by stop(); also the storage path passed to the Verimatrix agent.
     */
    private String contentUrl = null;
    /**
     * When true, the OpenGL renderer-deleted callback skips its native call. setSurface sets it
     * after detaching an older view, and stop/reset/release clear it.
     */
    private boolean forceSoftwareDecode = false;
	/**
	 * Context captured by the constructor and used by isOpenAllowed for benchmark, codec and
	 * system-info checks.
	 */
	private Context iAppCtx = null;
	
	/**
	 * Static, so every constructor replaces it for all players; getVolume and setVolume use it
	 * only for the device volume type.
	 */
	static private AudioManager audioManager= null;

    /**
     * Java-side player state used to coordinate the preparation threads with stop(), reset() and
     * release(); getState reports the native state instead.
     */
    private InternalState state = InternalState.CREATED;
    /**
     * Set by stop(), reset() and release() so the background preparation steps return early;
     * stop() and reset() clear it again once the preopen thread has finished or their wait times
     * out.
     */
    private boolean cancelled = false;
    private VOFingerprintData fingerprintData = null;
    private boolean debugEnabled = false;
	/**
	 * DRM type that operate() applies to native and uses to pick the PlayReady branch when the
	 * engine is not MediaDrm.
	 */
	private DrmAgent.EDrmType iDrmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
	/**
	 * Text from describeDrmState, captured by operate(); a failure there leaves the previous
	 * value.
	 */
	private String iOptional = null;

    /**
     * Chooses which agent family getCurrentMediaDrmAgent, operate and the DRM threads use;
     * getAgentWidevine and getAgentVodrm switch it to MediaDrm on first use, and releaseDrm resets
     * it.
     */
    private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;

    /**
     * PlayReady agent for the default/embedded engine, created lazily by getAgentPlayready when
     * the native feature check on drmEngineFlag is false.
     */
    private PlayReadyAgent defaultDrmAgent = null;
    /**
     * Alternative PlayReady agent created by getAgentPlayready when the native feature check on
     * drmEngineFlag is true; operate() reads its settings only when defaultDrmAgent is null.
     */
    private EmbeddedDrmAgent embeddedDrmAgent = null;
    /**
     * Set by getAgentVerimatrix; its presence makes isOpenAllowed report DRM error 3101 when the
     * native check on errorTolerance fails.
     */
    private VerimatrixAgent verimatrixAgent = null;
    /**
     * Receives media DRM agent events; created once by the constructor and attached to the current
     * agent by LicenseAcquisitionThread.
     */
    private DrmAgentEventListener drmListener = null;
	/**
	 * Chosen by setChromeCastMode; prepareChromeCast starts cast playback with startAt when true,
	 * and otherwise loads the cast controller and calls the prepared listeners itself.
	 */
	private boolean         active            = true;

    /**
     * Passed to native with each ad request; the individual setters write into it, and reset()
     * puts most fields back to their defaults.
     */
    private AdRequestOptions adRequestOptions = null;
	com.telvanex.voplayer.PlaybackMonitor playbackMonitor = null;

	private Handler eventHandler2 = null;

	// SERVICE PROVIDERS
	private AdSession adSession = null;
    /**
     * Passed to notifyRegistration from setSurface; setPlayerType and information 14000/14001 set
     * it to true.
     */
    private boolean codecsReady = false;

	/**
	 * Main-looper handler that runs all event dispatch; the constructor throws when it cannot be
	 * created, so code after construction may rely on it.
	 */
	protected EventHandler messageHandler;

    /**
     * Listener sets are copy-on-write so a callback can add or remove listeners while a dispatch
     * loop is iterating; adding the same listener twice keeps one entry.
     */
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> sizeChangedListeners;

	// LOAD NATIVE SUPPORT LIB
	private static int debugCheckLevel = 3;
    /**
     * Argument for the static native feature check in isOpenAllowed and getAvaliableDrmAgents,
     * where the result decides Verimatrix handling.
     */
    private static int errorTolerance = 8;
	/**
	 * Result of loading the native libraries; the static initializer makes its native call only
	 * when this is true.
	 */
	private static boolean audioDecoderReady = false;
	/**
	 * Counts constructed players to number their log tags; it is only incremented.
	 */
	private static int activeCount = 0;

    /** Reference to the most-recently created VOPlayer instance. */
    private static WeakReference instanceRef;

    /**
     * Weak references to every constructed player; the constructor appends one entry and release()
     * removes this player's entry, and getVOPlayerInstance falls back to the last entry.
     */
    private static WeakReference[] instanceRefs;

    /**
     * Path of the license file copied out of the assets; stays null until copyLicenseFromAssets
     * succeeds, and is shared by all players.
     */
    private static String configName = null;

	static {
		// The static native call below runs only after the libraries loaded, since calling any
		// native method before that would fail.
		audioDecoderReady = VOLibraryLoader.loadLibraries();
		if (true == audioDecoderReady) {
			NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();
		}
	}

	/**
	 * Result of VOCrashReporter.init from the latest constructor; when true, open, preparation and
	 * information handling refresh the crash report header.
	 */
	static Boolean autoPlay = false;

	/**
	 * While true, setSurface does not take the OpenGL path even when the view offers one; the
	 * non-OpenGL path sets it back to false.
	 */
	private static boolean fastStartEnabled = false;

	/**
	 * Default charset for subtitle text; setSubtitleTrack and openSubtitleFile fall back to it.
	 */
	private static String apiBaseUrl = "Cp1252";
	private static String charsetUtf16Le = "UTF-16LE";
	private static String charsetUtf8 = "UTF-8";
	private static String charsetSubtitle = "UTF-8";
    /**
     * Charset getSubtitle uses for subtitle formats 0 and 1. It is static, so the last
     * setSubtitleTrack or openSubtitleFile call of any player decides it.
     */
    private static String charsetMetadata = "Cp1252";

	/**
	 * Matched by position with charsetsByLocale, so both arrays must keep the same length and
	 * order; setSubtitleTrack compares case-insensitively, e.g. "ja-JP" selects "MS932", "ko-KR"
	 * selects "MS949" and "zh-TW" selects "big5".
	 */
	private static final String[] localeNames = {"Default - Unknown",
			"cs-CZ", "da-DK", "de-AT", "de-BE", "de-CH", "de-DE", "de-LI", "de-LU", "el-GR",
			"en-AU", "en-BE", "en-BW", "en-BZ", "en-CA", "en-GB", "en-HK", "en-IE", "en-IN", "en-JM", "en-MH", "en-MT", "en-NA", "en-NZ", "en-PH", "en-PK", "en-SG", "en-TT", "en-US", "en-US2", "en-VI", "en-ZA", "en-ZW",
			"es-ES", "es-US",
			"fr-BE", "fr-CA", "fr-CH", "fr-FR", "fr-LU", "fr-MC",
			"it-CH", "it-IT",
			"ja-JP", "ko-KR",
			"nb-NO", "nl-BE", "nl-NL",
			"pl-PL",
			"pt-BR", "pt-PT",
			"ru-RU",
			"sv-SE",
			"tr-TR",
			"zh-CN", "zh-HANS", "zh-HANT", "zh-TW"};
	/**
	 * Charset at index i belongs to localeNames[i]; entry 0 ("UTF-8") belongs to the "Default -
	 * Unknown" name.
	 */
	private static final String[] charsetsByLocale = {"UTF-8",
			"Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
			"Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
			"Cp1252", "Cp1252",
			"Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
			"Cp1252", "Cp1252",
			"MS932", "MS949",
			"Cp1252", "Cp1252", "Cp1252",
			"Cp1252",
			"Cp1252", "Cp1252",
			"Cp1252",
			"Cp1252",
			"Cp1252",
			"gb2312", "gb2312", "big5", "big5"};

	private static class ContentDetails {
		int lengthInSeconds;
		boolean primaryFlag;
		boolean secondaryFlag;
		int primaryValue;
		int secondaryValue;
		int tertiaryValue;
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
     * Defaults use -1 or null for values that are not set and false for disabled switches;
     * adSetRequest hands the whole object to native.
     */
    public static class AdRequestOptions {
		public boolean nonLinearClosable                         = false;
		public int     nonLinearDurationOverride                 = -1;
		public boolean vmapAutoRefresh                           = false;
		public int     vmapAutoRefreshPeriod                     = -1;
		public int     vmapSkipOffsetOverrideStatus              = -1;
		public String  vmapSkipOffsetOverrideValue               = null;
		public int     vmapSeekBackwardPlayUpTo                  = 0;
		public int     vmapSeekForwardPlayUpTo                   = -1;
		public boolean vastReportLastProgressEvent               = false;
		public boolean vastDefineUrlOnly                         = false;
		public boolean waitCallback                              = false;
		public boolean disableTunnelIfAdUnavailable              = false;
		public boolean disableTunnelIfAdRedirect                 = false;
	}

    /**
     * Interface definition for a callback to be invoked when additional information is available
     */
    public interface OnInformationListener {
		boolean onInformation(VOPlayer player, int what, int extra, Object data);
	}

    /**
     * Interface definition for a callback to be invoked when an error occurred
     */
    public interface OnErrorListener {
		/**
		 * The value returned by the last registered listener decides, in the error dispatch,
		 * whether completion listeners are called as well: false triggers them.
		 */
		boolean onError(VOPlayer player, int what, int extra);
	}

    /**
     * Interface definition for a callback to be invoked when Video size is changed
     */
    public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(VOPlayer player, int width, int height);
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
  // Internal state enums
  private enum InternalState {
        /**
         * CREATED is the idle state that stop, reset and failed preparation return to; PREOPENING
         * marks the background checks that stop() and reset() wait on; OPENING is what the 11001
         * handler requires before starting preparation.
         */
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
	}

	// METHODS
	private void operate() {
		// Pushes the current DRM agent's license settings to native and configures the view. It
		// checks cancelled at three points and, when set, returns the player to CREATED instead of
		// going on.
		if (cancelled) {
			state = InternalState.CREATED;
			return;
		}

		// Records the DRM type and gives native the type, the engine and the agent's security
		// level before any license setting is sent.
		applyDrmType(iDrmType, drmEngineType);

		try {
			iOptional = describeDrmState();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// With the MediaDrm engine the current media DRM agent supplies URL, cookies and
			// headers; otherwise the PlayReady agents are used, plus the Verimatrix agent when one
			// exists.
			switch (drmEngineType) {
				case MediaDrm:
					DrmAgent agent = getCurrentMediaDrmAgent();
					if (null != agent) {
						String urlParams = agent.getLicenseAcquisitionURLParameters();
						String url = agent.getLicenseAcquisitionURL();
						// URL parameters are appended directly: URL u with parameters "?a=1"
						// becomes u + "?a=1", while null or empty parameters leave u alone.
						setSubtitleUrl((urlParams != null) && (urlParams.length() > 0) ? url + urlParams : url);
						applyCookies(agent.getLicenseAcquisitionCookies());
						setDrmServerUrls(agent.getLicenseAcquisitionCustomHeaders());
					}
					break;
				default:
					// The default PlayReady agent wins; the embedded agent is read only when no
					// default agent exists.
					if (iDrmType == DrmAgent.EDrmType.DRM_TYPE_PLAYREADY) {
						DrmAgent drmAgent = defaultDrmAgent;
						if (drmAgent != null) {
							setSubtitleUrl(drmAgent.getLicenseAcquisitionURL());
							notifyErrorMessage(defaultDrmAgent.getLicenseAcquisitionCustomData());
							setStreamInfoText(defaultDrmAgent.getLicenseAcquisitionURLParameters());
							applyCookies(defaultDrmAgent.getLicenseAcquisitionCookies());
							OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(defaultDrmAgent.getPersonalizationServerUrl());
							NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(defaultDrmAgent.getPersonalizationAppVersion());
							RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(defaultDrmAgent.getPersonalizationPublicData(), null);
							setDrmServerUrls(defaultDrmAgent.getLicenseAcquisitionCustomHeaders());
						} else {
							EmbeddedDrmAgent drmAgent2 = embeddedDrmAgent;
							if (drmAgent2 != null) {
								setSubtitleUrl(drmAgent2.getLicenseAcquisitionURL());
								notifyErrorMessage(embeddedDrmAgent.getLicenseAcquisitionCustomData());
								setStreamInfoText(embeddedDrmAgent.getLicenseAcquisitionURLParameters());
								sendNativeMessage(embeddedDrmAgent.getLicenseAcquisitionOptions());
							}
						}
					}
					VerimatrixAgent vmxAgent = verimatrixAgent;
					if (vmxAgent != null) {
						setClosedCaptionText(vmxAgent.getCompanyName());
						setCustomHeader(verimatrixAgent.getBootAddress());
					}
					break;
			}
		} catch (Exception x) {
			// Any failure while reading agent settings ends operate() with status 8002, which
			// postStatusMessage turns into error message 8000/8002.
			postStatusMessage(8002);
			return;
		}

		if (cancelled) {
			state = InternalState.CREATED;
			return;
		}

		VOSurfaceView view = surfaceView;
		if (view != null) {
			try {
				// The view is configured with the decode mode native reports for the current
				// systemInfo and forced mode, so the mode must be settled before this call.
				view.configure(RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(systemInfo, bufferedPercent, false), messageHandler);
			} catch (Exception ignore) {
			}
		}

		if (cancelled) {
			state = InternalState.CREATED;
		}
	}

	/**
	 * Runs on the main thread from message 11001. It binds the view, moves the state to OPENING
	 * and makes the native open call; an IllegalStateException becomes an error status, and a
	 * state still at PREOPENING afterwards drops back to CREATED.
	 */
	private void open() {
		if (!cancelled) {
			try {
				// A surface given through setTIFVideoSurface is already with native, so the
				// regular view is not bound then.
				if (isBuffering == false) {
					setSurface(surfaceView, 0);
				}

				if ((seekPending == true) && (autoStart == true)) {
					hidePlayerLayouts();
				}

				// The 11001 handler goes on to prepare only when the state is still OPENING after
				// this method returns.
				state = InternalState.OPENING;
				if (autoPlay) {
					updateReportHeader();
				}

				// With surfaceView present and the native flag true, an overlay event 20004 is
				// posted to the view before opening.
				if ((surfaceView != null) && (true == QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY())) {
					try {
						surfaceView.postEvent(-1, 20004);
					} catch (Exception ignore) {
					}
				}

				// Native open; a failure surfaces as IllegalStateException below.
				ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();
			} catch (IllegalStateException exce) {
				// The error code is taken from a "status=0x..." part of the message:
				// "status=0x80000001" gives BigInteger 2147483649, whose intValue wraps to
				// -2147483647. A missing marker leaves one split element, so errorHex[1] throws
				// and 8002 stays.
				int errorVal = 8002;
				try {
					String errorMsg = exce.getMessage();
					String[] errorHex = errorMsg.split("status=0x");
					if (errorHex != null) {
						errorVal = new BigInteger(errorHex[1], 16).intValue();
					}
				} catch (Exception ignore) {
				}
				postStatusMessage(errorVal);
			}
		}

		// IN CASE OF CANCELLED STOP OR RESET
		if (InternalState.PREOPENING == state) {
			// A cancelled open leaves the state at PREOPENING; resetting it here lets stop() and
			// reset() stop waiting.
			state = InternalState.CREATED;
		}
	}

	private native void AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(Buffer buffer, int offset, int size);

	/**
	 * Size query for stream i; callers allocate a direct buffer of this size before the paired
	 * fill call and skip the stream when it returns 0 or less.
	 */
	private native int AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(int value);

	private native int ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(int value);

	/**
	 * Stream count for the loop in LicenseAcquisitionThread.
	 */
	private native int ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();

	/**
	 * Runs on PreopenThread, off the main thread, and returns false as soon as cancelled is seen.
	 * Steps in order: debug config, hardware benchmark when outdated, PlayReady provisioning copy,
	 * codec checks, system info refresh and forced decode mode choice, performance point caching,
	 * reports and network type.
	 */
	private boolean isOpenAllowed() {

		if (cancelled) {
			return false;
		}
		if (cancelled) {
			return false;
		}

		loadDebugConfig();
		if (cancelled) {
			return false;
		}

		// PERFORM HARDWARE TEST
		if (!isPlatformBenchmarkUpToDate(iAppCtx)) {
			// Information 6000/6001 is posted before the benchmark and 6000/6002 or 6000/6003
			// after it, so listeners can show the slow run.
			messageHandler.sendMessage(messageHandler.obtainMessage(200, 6000, 6001));
			int benchmarkResult;
			// allowNoPlayer is true here, so the benchmark runs even while other players are in
			// activePlayers.
			if (true == checkHardwareBenchmark(iAppCtx, false, true, benchmarkMode)) {
				benchmarkResult = 6002;
			} else {
				benchmarkResult = 6003;
			}
			messageHandler.sendMessage(messageHandler.obtainMessage(200, 6000, benchmarkResult));
		}

		if (cancelled) {
			return false;
		}
		initDrm();
		if (cancelled) {
			return false;
		}

		VOFragmentationManager.getCodecTypeException(iAppCtx, true);
		if (cancelled) {
			return false;
		}

		// UPDATE SYSTEM INFO IN CASE OF CHANGES
		systemInfo.codecTypeException = -1;
		// -1 means no forced mode; the branches below may set one from the CodecType custom mode,
		// the DRM engine or device checks.
		bufferedPercent = -1;
		systemInfo = VOSystemInfoRetriever.getSystemInfo(iAppCtx);
		if (!isBuffering) {
			// Order of choice: a supported CodecType value from setCustomMode, then 7 for
			// MediaDrm, then 5 for an emulator below SDK 23, then 7 on a TV, then 8 for VR.
			// Example: MediaDrm on a phone with CodecType 0 gives 7.
			if ((alternateCount > 0) && (true == isDrmTypeSupported(alternateCount))) {
				bufferedPercent = alternateCount;
			} else if (EDrmEngineType.MediaDrm == drmEngineType) {
				bufferedPercent = 7;
			} else if ((true == systemInfo.isEmulator) && (VOUtils.SDK_INT < 23)) {
				bufferedPercent = 5;
			} else if ((true == systemInfo.isTV) && (true == isDrmTypeSupported(7))
					&& ((systemInfo.codecTypeException == 0) || (false == isDrmTypeSupported(systemInfo.codecTypeException)))) {
				bufferedPercent = 7;
			} else if ((vrManager != null) && (VOVRManager.Mode.OFF != vrManager.getMode())) {
				// VR PLAYBACK
				if ((true == isDrmTypeSupported(8)) && !isBuffering
						&& ((7 == systemInfo.codecTypeException) || (1 == systemInfo.codecTypeException) || (systemInfo.codecTypeException == 0))) {
					bufferedPercent = 8;
				}
			}
		} else {
			// With a TIF surface only modes 9 and 7 apply, and systemInfo.codecTypeException is
			// overwritten to match.
			if (alternateCount == 9) {
				bufferedPercent = alternateCount;
				systemInfo.codecTypeException = alternateCount;
			} else {
				bufferedPercent = 7;
				systemInfo.codecTypeException = 7;
			}
		}

		// When the native flag is true, mode 1 in either value is replaced by 7.
		if ((QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) && ((1 == systemInfo.codecTypeException) || (1 == bufferedPercent))) {
			bufferedPercent = 7;
		}

		// Verimatrix in use while the native check on errorTolerance fails reports DRM error 3101
		// but does not stop the open.
		if (!Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(errorTolerance) && ((verimatrixAgent != null) || (iDrmType == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX))) {
			notifyDrmErrorCode(3101);
		}
		if (cancelled) {
			return false;
		}

		// UPDATE CACHE HERE
		if (systemInfo.cachedPerformancePointsH264 == null) {
			systemInfo.cachedPerformancePointsH264 = systemInfo.performancePointsForH264;
		}
		if (systemInfo.cachedPerformancePointsSecureH264 == null) {
			systemInfo.cachedPerformancePointsSecureH264 = systemInfo.performancePointsForSecureH264;
		}
		if (systemInfo.cachedPerformancePointsHEVC == null) {
			systemInfo.cachedPerformancePointsHEVC = systemInfo.performancePointsForHEVC;
		}
		if (systemInfo.cachedPerformancePointsSecureHEVC == null) {
			systemInfo.cachedPerformancePointsSecureHEVC = systemInfo.performancePointsForSecureHEVC;
		}

		QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(systemInfo, bufferedPercent);

		// From here on setSurface does full native binding instead of only remembering the view.
		frameGrabEnabled = true;
		if (cancelled) {
			return false;
		}

		OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();
		if (cancelled) {
			return false;
		}

		reportFragmentation();
		if (cancelled) {
			return false;
		}

		if (cancelled) {
			return false;
		}

		// The network type is sent once per open so native has the current connection before
		// preparation starts.
		reportNetworkType();

		return true;
	}

	/**
	 * Waits for the render target the decode mode needs, polling every 100 ms up to 50 times
	 * (about 5 s) per branch, and returns whether the player was not cancelled meanwhile.
	 */
	private boolean isPreopenAllowed() {

		// QUICK ABORT
		if (cancelled) {
			return false;
		}

		// WAIT FOR SURFACE
		if (16 <= Build.VERSION.SDK_INT) {
			// Without a surface view there is nothing to wait for, and the method only reports the
			// cancel state.
			if (surfaceView != null) {
				// A TextureView must have its SurfaceTexture available before preparation can bind
				// it.
				if ((TextureView) surfaceView.getTextureView() != null) {
					Object lock = drmLock;
					synchronized (lock) {
						int counter = 0;
						try {
							while (!isTextureAvailable() && counter < 50) {
								drmLock.wait(100);
								counter++;
							}
						} catch (InterruptedException ie) {
						}
					}
				} else if (surfaceView.getSurface() != null) {
					// While true, message 12002 notifies instead of rebinding the surface, since
					// this thread is waiting for that surface.
					isDrmRequired = true;
					synchronized (eventLock) {
						int counter = 0;
						try {
							while (!isSurfaceValid() && counter < 50) {
								eventLock.wait(100);
								counter++;
							}
						} catch (InterruptedException ie) {
						}
					}
					isDrmRequired = false;
				} else if (8 == RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(systemInfo, bufferedPercent, false)) {
					Object lock = drmLock;
					synchronized (lock) {
						isCryptoPending = true;
						int counter = 0;
						try {
							while (!hasTextureSurface() && counter < 50) {
								drmLock.wait(100);
								counter++;
							}
						} catch (InterruptedException ie) {
						}
						isCryptoPending = false;
					}
				}
			}
		}

		// CHECK FOR CANCELLED STATUS
		return !cancelled;
	}
	
	/**
	 * Background step of prepareAsync: runs isOpenAllowed and asks the main handler to open with
	 * message 11001; on cancel or failure a state still at PREOPENING falls back to CREATED, which
	 * ends the waits in stop() and reset().
	 */
	private class PreopenThread extends Thread
	{

		@Override
		public void run() {
			if (isOpenAllowed()) {
				if (messageHandler != null) {
					Message openMessage = messageHandler.obtainMessage(11001);
					messageHandler.sendMessage(openMessage);
					return;
				}
			}

			// IN CASE OF CANCELLED STOP OR RESET
			if (InternalState.PREOPENING == state) {
				state = InternalState.CREATED;
			}
		}
	}

	/**
	 * Holds the player weakly so queued messages do not keep it alive; it uses the looper of the
	 * thread that creates it and swallows any throwable from dispatch.
	 */
	private static final class PlayerHandler extends Handler {
        WeakReference<VOPlayer> playerRef;

		public PlayerHandler(VOPlayer player) {
			super();
			playerRef = new WeakReference<>(player);
		}

		@Override
		public void handleMessage(Message msg) {
			VOPlayer player = playerRef.get();
			if (player != null) {
				try {
					player.handleMessage2(msg);
				} catch (Throwable tr) {
				}
			}
		}
	}

	private VOPlayer() {
	}

	// PLAYER LIFECYCLE
	public VOPlayer(Context appContext) throws SecurityException {

		// LOGGING
		logTag = new String("VOPlayer#" + activeCount++);
		// Constructor: sets up crash reporting, main-looper handlers (throwing
		// IllegalStateException without them), instance registration, debug options, native data
		// folder, listener sets and system info. Then, for a non-null context, it copies files,
		// loads the config and bitrate limits and sets the package name, then initializes DRM, the
		// ad session and the DRM listener.
		autoPlay = VOCrashReporter.init(appContext);
		if (autoPlay) {
			VOCrashReporter.logEvent(logTag, "java5");
			VOCrashReporter.sendPendingCrashReport();
		}

		// Obtain instance of Handler in VOPlayer
		Looper looper = Looper.getMainLooper();
		if (looper != null) {
			messageHandler = new EventHandler(this, looper, logTag + "$EventHandler");
			eventHandler2 = new Handler(looper);
		} else {
			messageHandler = null;
		}
		// Everything in the player dispatches through this handler, so construction fails rather
		// than produce a player without one.
		if (messageHandler == null)
			throw new IllegalStateException();

		// DEBUG
		instanceRef = new WeakReference<>(this);
		if (instanceRefs != null) {
			WeakReference[] tmpArray = null;
			// The array grows by one copy per player: two existing entries give a new length-3
			// array with this player last.
			tmpArray = Arrays.copyOf(instanceRefs, instanceRefs.length + 1);
			instanceRefs = tmpArray;
			instanceRefs[instanceRefs.length - 1] = instanceRef;
		} else {
			WeakReference[] tmpArray = new WeakReference[1];
			tmpArray[0] = instanceRef;
			instanceRefs = tmpArray;
		}
		VOLogger.setForceMinPriority(false);
		// The static native check decides whether debug mode and the player information overlay
		// start on or off.
		if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel)) {
			debugEnabled = false;
			setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false);
		} else {
			debugEnabled = true;
			setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, true);
		}

		// Reporting
		reportPlaybackSession(appContext, debugEnabled);

		// REGISTER DATA FOLDER TO NATIVE ENGINE
		ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(instanceRef, appContext.getApplicationInfo().dataDir);

		// Audio
		audioManager = (AudioManager) appContext.getSystemService(android.content.Context.AUDIO_SERVICE);

		// Listener Sets

		preparedListeners = new CopyOnWriteArraySet<>();
		bufferingListeners = new CopyOnWriteArraySet<>();
		downloadListeners = new CopyOnWriteArraySet<>();
		completionListeners = new CopyOnWriteArraySet<>();
		seekListeners = new CopyOnWriteArraySet<>();
		errorListeners = new CopyOnWriteArraySet<>();
		informationListeners = new CopyOnWriteArraySet<>();
		sizeChangedListeners = new CopyOnWriteArraySet<>();

		// Optional Inits
		fingerprintData = new VOFingerprintData();
		forceSoftwareDecode = false;

		systemInfo = VOSystemInfoRetriever.getSystemInfo(appContext);
		systemInfo.codecTypeException = -1;

		adRequestOptions = new AdRequestOptions();

		// DETECT GOOGLE CAST AVAILABILITY
		castAvailable = true;
		try {
			// Cast support is detected by class lookup; any failure, typically a missing class,
			// disables casting for this player.
			Class.forName("com.google.android.gms.cast.Cast");
		} catch (Exception e) {
			castAvailable = false;
		}

		active = true;

		// Devices the analyzer does not support get multithread decoding switched off.
		if (!VOPlatformAnalyzer.isSupportedDevice())
			forceMultithreadDecoding(false);

		// SERVICE PROVIDERS
		if (null != (iAppCtx = appContext)) {

			// Network Type
			reportNetworkType();

			// FILESYSTEM
			copyLicenseFromAssets(appContext);
			initFilesDirPath(appContext);

			// CONFIG
			MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(configName);

			// Fills the software and hardware bitrate caps and the playable height before any
			// stream is opened.
			configureBitrateLimits(appContext);

			// DRM =====
			QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(appContext, configName, DrmAgent.useAndroidXDependency());

			// SET PACKAGE NAME
			RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(appContext.getPackageName());

		}

		// DRM INIT
		try {
			DrmAgent.initialize(appContext);
		} catch (VOException ex) {
			// Only missing permission and aborted operations are turned into a DRM error; other
			// initialization failures are ignored here.
			if ((VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == ex.getStatus()) || (VOStatusCode.ERROR_OPERATION_ABORTED == ex.getStatus())) {
				// drmSetupDone is still false here, so mapErrorStatus stores the code in
				// drmRetryCount for a later report.
				mapErrorStatus(ex);
			}
		}

		// Ad Session
		adSession = new AdSession(this);

		// Drm Event Listener
		drmListener = new DrmAgentEventListener();

		VOCrashReporter.logEvent(logTag, "java9");
	}

    /**
     * Static so loadDebugConfig reads the configuration file at most once per process, found or
     * not.
     */
    private static boolean debugConfigLoaded = false;
    /**
     * Once the file configuration has been applied, setDebugLevel ignores every later call, so the
     * file wins over app calls.
     */
    private static boolean debugLevelsApplied = false;
    /**
     * Holds the FAIL_BUFFER preference read by reportExperience, -2 when the key is absent.
     */
    private int failBuffer = -1;
    private VOSurfaceView secondarySurfaceView = null;
    private boolean surfaceCreated = false;
	
	

	
	/**
	 * Last display mode given to changeDisplayMode; reused when views are rebound or resized.
	 */
	private int displayMode= 0;
    /**
     * Software maximum bitrate cap; configureBitrateLimits fills it once from device adaptation,
     * or 49999 when that returns -1.
     */
    private int alternateIndex = -1;
    /**
     * Hardware maximum bitrate cap; filled once like alternateIndex, with 99999 as fallback.
     */
    private int bitrateIndex2 = -1;
    /**
     * Maximum playable height from computeScreenHeight, recomputed on every configureBitrateLimits
     * call.
     */
    private int chunkIndex = -1;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private String preferredCodecName = null;
    private boolean stopRequested = false;
    private boolean completed = false;
    /**
     * Values of the two native experience metrics saved at stop() and reset(); reportExperience
     * uses them when a fresh native read gives -1.
     */
    private int contentStartOffset = -1;
    private int contentEndOffset = -1;

	private boolean        looping=false;
    private Context appContext = null;
    /**
     * Set once a subtitle file or track is opened; only then do postUpdateMessage and
     * updateSurfaceSize do anything.
     */
    private boolean isVastEnabled = false;
    /**
     * Subtitle files in opening order; the file id equals the position plus one.
     */
    private VOSubtitleFile[] subtitleFiles = null;

    /**
     * Text label for the last decode mode from getCodecsType, shown in the debug overlay and
     * report header.
     */
    private String codecType = null;

    /**
     * One-based rank of the current alternate among all alternates by bitrate, refreshed on
     * prepared and on information 1002.
     */
    private int alternateBitrateIndex = 0;
    /**
     * Number of alternates last read from native; the denominator of the "alt" rank shown in the
     * overlay.
     */
    private int adPodIndex = 0;
    /**
     * Set by prepareAsync when the internal version string contains "demo_"; it also makes
     * setSurface mark the view secure.
     */
    private boolean demoLimited = false;
    private String customHeader = null;
    /**
     * Threads waiting in cancelPendingTasks block on this lock; onDrmReady and
     * setContentProtectionKeys notify it after their native crypto calls.
     */
    private final Object callbackLock = new Object();
    /**
     * True only during the native crypto or key calls; cancelPendingTasks waits up to 2 s while it
     * is set.
     */
    private boolean drmInitInProgress = false;
    /**
     * Video crypto session from the media DRM agent; onDrmReady checks whether it needs a secure
     * decoder.
     */
    private MediaCrypto mediaCrypto = null;
    private MediaCrypto audioCrypto = null;
    private String licenseUrl = null;
    /**
     * DRM type the player currently works with; getAgent* calls and applyDrmType set it, and
     * releaseDrm resets it to unknown.
     */
    private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    /**
     * DRM description appended to the debug overlay and report header; set on the first
     * agent-ready event and cleared by releaseDrm.
     */
    private String debugSuffix = null;
    private MediaDrmAgent mediaDrmAgent = null;
    private VoDrmAgent vodrmAgent = null;
    private WidevineAgent widevineAgent = null;
    private String closedCaptionText = null;
    private String contentType = null;
    private String deviceId = null;
    private boolean reportingEnabled = true;
    private boolean firstFrameRendered = false;
    private boolean releasing = false;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners;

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

	/* loads the external configuration file for debug level */
    private void loadDebugConfig() {
    	// Applies per-module debug levels from "voplayer_debuglogs.cfg", tried in the public
    	// Downloads directory first and then in the app files directory. Each line holds
    	// "module;level" as enum indexes, e.g. "16;3" sets DBG_MODULE_DRM to DBG_LVL_INFO;
    	// unparsable lines and out-of-range indexes are skipped one by one.
    	boolean preInitCheck = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel);
		// When the static native check passes, the file is not read at all.
		if (true == preInitCheck) {
			return;
		}
    	if (debugConfigLoaded)
    		return;
    	BufferedReader configFileReader = null;
    	try {
    		String fname;
    		/* try to open the file from external storage */
	        fname = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/voplayer_debuglogs.cfg";
		    configFileReader = new BufferedReader(new FileReader(fname));
		}
		catch (Exception exp) {
		}
		/* fall back to the file in internal storage */
		if (null == configFileReader) {
			try {
				String fname;
		        fname = appContext.getFilesDir() + "/voplayer_debuglogs.cfg";
			    configFileReader = new BufferedReader(new FileReader(fname));
			}
			catch (Exception exp) {
			}
		}
		/* parse the log levels config */
		if (null != configFileReader) {
			try {
				HashMap<DebugModule, DebugLevel> curMap = new HashMap<>(0);
				Pattern regPtrn = Pattern.compile("(\\d+);(\\d+)");
				Matcher regMtch;
				int curKey, curValue;
				String curLine;
		    	while ((curLine = configFileReader.readLine()) != null) {
		    		try {
		    			regMtch = regPtrn.matcher(curLine);
			    		if (null != regMtch) {
			    			// find() searches anywhere in the line; when it fails, group() throws
			    			// and the line is skipped.
			    			regMtch.find();
			    			curKey = Integer.valueOf(regMtch.group(1));
			    			curValue = Integer.valueOf(regMtch.group(2));
			    			// An index past the enum values throws and only that line is lost.
			    			curMap.put(DebugModule.values()[curKey], DebugLevel.values()[curValue]);
			    		}
		    		}
		    		catch (Exception exp) {
		    		}
		    	}
		    	configFileReader.close();
		    	configFileReader = null;
		    	// setDebugLevel runs before debugLevelsApplied is set, because once the flag is
		    	// true setDebugLevel returns without applying anything.
		    	setDebugLevel(curMap);
		    	debugLevelsApplied = true;
			}
			catch (Exception exp) {
			}
			finally {
				if (null != configFileReader) {
					try {
						configFileReader.close();
						configFileReader = null;
					}
					catch (Exception exp) {
					}
				}
			}
		}
		// Marked loaded even when no file was found, so the lookup is not repeated.
		debugConfigLoaded = true;
    }
    
    
    /* resolve resulted surface resolution */
    private void updateSurfaceSize() {
    	// Asks native for the video size after a layout refresh and applies it to surfaceView, or
    	// else to overlayView. It acts only after subtitles were enabled, and only a two-element
    	// result with both values non-zero is applied.
    	int[] resultSize = null;
    	if ((null != surfaceView) && (true == isVastEnabled)) {
    		surfaceView.refreshLayout();
            try {
            	resultSize = Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();
            }
            catch (IllegalStateException exp) {
            }
            if ((null != resultSize) && (2 == resultSize.length) && (0 != resultSize[0]) && (0 != resultSize[1])) {
            	surfaceView.setVideoSize(resultSize[0], resultSize[1]);
            }
    	}
    	else if ((null != overlayView) && (true == isVastEnabled)) {
    		overlayView.refreshLayout();
            try {
            	resultSize = Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();
            }
            catch (IllegalStateException exp) {
            }
            if ((null != resultSize) && (2 == resultSize.length) && (0 != resultSize[0]) && (0 != resultSize[1])) {
            	overlayView.setVideoSize(resultSize[0], resultSize[1]);
            }
    	}
    }
    
    
    /* updates report header for crash reporting */
    private void updateReportHeader() {
        // Builds the text header attached to crash reports from live stream, bitrate, buffer and
        // DRM values, and swallows any failure so reporting cannot break playback.
        String hdrDetails;
        try {
	    	hdrDetails = NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();
	    	// Bitrates are divided by 1024 with integer division: 2,500,000 gives 2441. The native
	    	// text read above is appended at the end of this block.
	    	hdrDetails = "INFO [ " + "url: " + getStreamURL()
	    			+ "\n" + "mSwBr: " + alternateIndex + "kbps" + ", " + "mHwBr: " + bitrateIndex2 + "kbps" + ", " + "mPlH: " + chunkIndex
	    			+ "\n" + "r: " + getVideoWidth() + "x" + getVideoHeight() + ", " + "alt: " + getHttpStreamingAlternateBitrate()/1024 + " kbps (" + alternateBitrateIndex
            		+ "/" + adPodIndex + ")" + ", " + "bw:" + getHttpStreamingCurrentBitrate()/1024 + "kbps" + ", " + "buf: " + getCurrentBufferLevel() + "ms" + ", " + "sp: " + getPlaybackSpeed()
            		+ "\n" + "dM: " + displayMode + ", " + "St: " + getState() + ", " + "cT: " + codecType
            		+ "\n" + "dL: " + demoLimited + ", " + "dN: " + debugEnabled + hdrDetails;
			if (null != preparedListeners) {
				/* append the audio and video codec names */
				hdrDetails += "ac: " + getCodecName(VOMediaType.VOMediaTypeAudio);
				hdrDetails += ", " + "vc: " + getCodecName(VOMediaType.VOMediaTypeVideo);
			}
	    	// DRM details are added only once an agent-ready event has produced debugSuffix.
	    	if (null != debugSuffix) {
	    		hdrDetails += debugSuffix;
		    	hdrDetails += "\n" + "DCr: " + deviceId;
		    	hdrDetails += "\n" + "LUrl: " + licenseUrl;
		    	hdrDetails += "\n" + "LCdt: " + contentType;
		    	if (DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX == drmType) {
		    		hdrDetails += "\n" + "VCn: " + customHeader;
		    		hdrDetails += "\n" + "VBa: " + closedCaptionText;
		    	}
	    	}
	    	hdrDetails += " ]\n";
			VOCrashReporter.setReportHeader(hdrDetails);
        }
        catch (Exception exp) {
        }
    }
    

	private native Object GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();


    /** Discarding the DRM resources */
    private void releaseDrm() {
        // Starts an asynchronous release of the media DRM agent, releases the agent matching
        // drmType, then drops every agent reference and resets type and engine, so the next
        // getAgent* call creates fresh agents.
        VOBaseMediaDrmAgent mediaDrm = getCurrentMediaDrmAgent();
        DrmAgent drmAgent = null;
        if (null != mediaDrm) {
            mediaDrm.releaseAsync();
        }
        switch (drmType) {
        case DRM_TYPE_PLAYREADY:
            drmAgent = defaultDrmAgent;
            break;
        case DRM_TYPE_WIDEVINE:
            drmAgent = widevineAgent;
            break;
        case DRM_TYPE_VODRM:
            drmAgent = vodrmAgent;
            break;
        default:
            break;
        }
        if (null != drmAgent) {
            drmAgent.release();
        }
        drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
        drmEngineType = EDrmEngineType.DefaultEngine;
        defaultDrmAgent = null;
        embeddedDrmAgent = null;
        mediaDrmAgent = null;
        vodrmAgent = null;
        widevineAgent = null;
        debugSuffix = null;
    }
    
    
    /** Discarding the subtitles files container */
    private void clearSubtitles() {
    	subtitleFiles = null;
    }
    
    
    /** Replaces any pending refresh message with a new one */
    private void postUpdateMessage() {
    	// Removes any queued 11004 first so at most one size refresh is pending; the handler
    	// answers 11004 with updateSurfaceSize.
    	if ((null != messageHandler) && (true == isVastEnabled)) {
    		messageHandler.removeMessages(11004);
    		Message msg;
    		msg = messageHandler.obtainMessage(11004);
    		messageHandler.sendMessage(msg);
    	}
    }


    /** Media track types. */
	public enum VOMediaType {
		VOMediaTypeUnkwown,		//!< Unknown media type
		VOMediaTypeVideo,		//!< Video media type
		VOMediaTypeAudio,		//!< Audio media type
	}
	private native void JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090305();


	private native void JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(Buffer payload, int recpos, int padpos);


	private native int Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(int param);

    
    /** Reports the experience statistics */
	private void reportExperience() {
	    // Sends an experience report when the native success or fail metric changed since the
	    // stored preferences. A metric reading -1 falls back to the value saved at stop/reset;
	    // nothing is sent when both are unknown or both are 0. Example: metrics 3 and 1 against
	    // stored 3 and 0 trigger a report.
	    int ulBufW = -1;
	    int ulBufF = -1;
	    try {
	    	ulBufW = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
	    	ulBufF = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
        }
        catch (Exception exp) {
        	// The fail value keeps its -1 start value when the first native read throws.
        	ulBufW = -1;
        }
	    if (-1 == ulBufW) {
	    	ulBufW = contentStartOffset;
	    }
	    if (-1 == ulBufF) {
	    	ulBufF = contentEndOffset;
	    }
	    SharedPreferences lclPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
	    audioTrackIndex = lclPreferences.getInt("SUCCESS_BUFFER", -2);
	    failBuffer = lclPreferences.getInt("FAIL_BUFFER", -2);
	    // -2 defaults from missing preferences never equal a real metric, so the first run with
	    // data always reports.
	    if (((-1 != ulBufW) || (-1 != ulBufF)) && !((0 == ulBufW) && (0 == ulBufF))) {
	    	if ((audioTrackIndex != ulBufW) || (failBuffer != ulBufF)) {
		    	VOSystemInfoRetriever.retrieveInfo(false);
				String versionStr = getSdkVersionSuffix(appContext);
				VOFragmentationManager.sendExperienceReport(appContext, versionStr, ulBufF, ulBufW);
	    	}
	    }
	}
    
    
    /** Reports the fragmentation statistics */
	private void reportFragmentation() {
    	// Sends the fragmentation report only when the manager says one is needed for this version
    	// suffix.
    	VOSystemInfoRetriever.retrieveInfo(false);
		String versionStr = getSdkVersionSuffix(appContext);
		if (true == VOFragmentationManager.isFragmentationReportRequired(appContext, versionStr)) {
			VOFragmentationManager.sendFragmentationReport(appContext, versionStr);
		}
	}
    
    
    /** Notifies the native layer about current stream event */
    private void notifyStreamEvent() {
    	// Passes 20006 to the same native call notifyDrmErrorCode uses; overlay checks call this
    	// when a drawing or layout check fails.
    	M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(20006);
	}


	private native int M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk();


	private native void M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(String eidx);


	private native void M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(int max);


	private native void MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(Buffer packets, int state);
	private native int MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize();


	private native void MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(int gops, boolean l) throws IllegalArgumentException, UnsupportedOperationException;


	private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();


	private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute();


	private native void MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(String width, int videoW) throws IOException, UnsupportedOperationException;


	private native void MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(boolean minBr) throws IllegalStateException;


	private native void MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(Buffer pktData);


	private native void MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(String syncPos);


	private native void MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(int totalSamples);


	private native void MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(boolean videoType) throws UnsupportedOperationException;


	private native void MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(String playerView);


	private native void MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE();


	private native boolean MTdCN0I4NEM0QkRENEMzNTg4NjQ3ODA4NUEwM0Y3Qjc();

	private native int MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(int param) throws UnsupportedOperationException;


	private native boolean MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(Object vtViewSavedState);


	private native int MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize();


	private native int MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ();


	private native void MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(int mediaView);


	private native void MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(int ptr, boolean conn, int orientation);


	private native boolean MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();


	private native void MjBCNDAwNEREMDYxNEMxRUI3NjlGQUExRjg4RjIyNjc(boolean recpos) throws UnsupportedOperationException;


	private native int MjNENjlBNTMzNDcyNEZFQUI1QTI3NjJDNzQ3OEMwMUQ();


	private native int MjQ2NTAyQzU0NzNCNDg1N0FFMUM3NTQ5M0EwMzM3OEU(boolean select) throws UnsupportedOperationException;


	private native void MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(String eidx);


	private native void MjgxMDZENTk1Q0JDNDhERUE4Q0JDNTNBOUFDQjVCRDA(int maxBitrate, String vtViewSavedState);


	private native void MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(Buffer framePayload, int nVP, int preload);


	private native void MkI0Nzc4NDA3ODZFNDgzQUIyQjY1NzM1N0QzRTkyNTI(Buffer bARDataPayload, int maxBR, int numPackets, int nVP);


	private native void MzM0NjhCMzY2ODYxNEIwN0E4OTRBRTY2OTg3RjgwMjA(String maxBrSetting);


	private native void MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(int snrRating, int avSNR3, int stsRating);


	private native void MzQxMjk3MTVEMUE3NENCNEFCQzM3N0E3MUJDMjQ4OTA(String maxBr, int lastWidth);


	private native void MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(float left, float top, float right);


	private native void MzY3QkUxRkE2RDc3NDFDMTg3RDdBNUIzQ0U3QzIyQzA(int lastHeight);


	private native void MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(Buffer videoWidth);


	private native void MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(String outerPos);


	private native void MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(Buffer nVP, int postload, int numPackets);


	private native void N0I3ODcxNjA5NUNFNEVGRTgwQThCNkZBNjU4RDBBM0E(boolean player);


	/* configures the decoders' crypto sessions and wakes up the waiting threads */
	private void onDrmReady() {
		// Gives native the video and audio crypto sessions and whether each needs a secure
		// decoder, checked for "video/avc" and "audio/mp4a-latm". It is called after the DRM
		// listener fetched the sessions, and it wakes threads in cancelPendingTasks afterwards.
		drmInitInProgress = true;
		boolean videoSecure;
		boolean audioSecure;
		MediaCrypto mediaCrypto;
		if (null != (mediaCrypto = VOPlayer.this.mediaCrypto)) {
			videoSecure = mediaCrypto.requiresSecureDecoderComponent("video/avc");
		}
		else {
			videoSecure = false;
		}
		if (null != (mediaCrypto = VOPlayer.this.audioCrypto)) {
			audioSecure = mediaCrypto.requiresSecureDecoderComponent("audio/mp4a-latm");
		}
		else {
			audioSecure = false;
		}
		// drmInitInProgress stays true across this call so cancelPendingTasks does not tear down
		// DRM while native installs the sessions.
		QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(VOPlayer.this.mediaCrypto, VOPlayer.this.audioCrypto, videoSecure, audioSecure);
		drmInitInProgress = false;
		synchronized(callbackLock) {
			callbackLock.notifyAll();
		}
	}


	private native void N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(int width);


	private native Object[] N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK();


	private native void N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(boolean visible);


	/* DRM engine to decide upon */
	public enum EDrmEngineType {
        /**
         * DefaultEngine and Embedded both use the PlayReady agents chosen in getAgentPlayready;
         * MediaDrm uses the agents returned by getCurrentMediaDrmAgent.
         */
        DefaultEngine,
        Embedded,
        MediaDrm
	,
    }
	
	
	private static native boolean N0UxMEYyODI1QkE0NDNCN0JDMTExQzZCQjhEODE4QjY(String mtsSourceFile, String mtsDuration, int minBr, int maxBr, boolean videoType);


	private native void N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(Buffer samples, int nVP);


	private native int N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize();


	private native void N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(Buffer payloadStartVideo, int nVP);


	private native int N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize();


	private native void N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(boolean saveToDisk, int msTseq);


	private native int NDJBMUIzNDI3NDFFNEQ4NUEwQURFQzE2NTM0MUY3OEM() throws UnsupportedOperationException;


	private native void NDMwNzdCOEZBN0VENDgxNEFBNzA2QUVCQTQ3NEUxQUM(String t, int u, String o, int eventId);


	private native boolean NDQ0MzM0NjU1QjlFNDVDRUE1M0NEQUIzMEQ4OEY3QzU();


	private native void NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(String ret);


	/**
	 * Static native call made once by the class initializer after the libraries load.
	 */
	private static native final void NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();


	private native void NDZEQTU2RTQxQkEyNDYzQzkyMTY4MjJEQjQ2N0IzMjY(String restrictions);


	private native boolean NDZEQjJGODhEMDgwNEQ0NkI5NTQzNDk1MDM0RjBDRDIK();


	private native void NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(String url, String usermsg);


	private native void NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(float numPackets);


	private native int NTMwOTE1NkVDQTZENEU2REJBOEJGMTFDODVBQTM0MDg(String eventId) throws UnsupportedOperationException;


	private native void NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(int numPackets);


	private native boolean NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(String bModifyPaladinLicenses, String userJID);


	private native void NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg();


	private native void NUQwODJBOEQxREZDNEU3MjhCOUU0MTk4OTdGMjVGOTA(int videoHeight);


	private native void NUU5OTFGOUQ0OUVENDQxMTkyNjA5QTJEOENBNzE0NDE(int type, int limitBitrate) throws IllegalArgumentException, UnsupportedOperationException;


	private native float NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ();


	private native void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(int eventX, int eventY);


	private native void NjFiZmY5MzkwNmRkNDFhMWI1MzFjY2UxZTk3ZWU1ODIK(boolean header);


	private native void NjczNjY1OUMyMTY4NEExMUJDRjk2NjY4RjJBNTY2MTMK(boolean sWaveId, Object initParam);


	private native String NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK();


	private native void Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(Object devCodecSUID);


	private native String NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();


	private native void NkE1NTg1QjBGMUYwNDU3NEFDMTRDNTM3RkMyNkZBN0E(int mastervolume);

    private static boolean assetsExtracted = false;
    private String sourcePath;
    private boolean screenOnWhilePlaying;
    private boolean stayAwake;
    private PlayerHandler eventHandler = null;
	PlaybackController controller = null;

    private static class PairState {
        public int first = 0;
        public int second = 0;
        public boolean enabled = true;

        public PairState() {}
    }

    private native void NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(String value);

    private native void NkVGM0VCOEMyNDJENDQwNjk0OENDNUU5Q0I1RTc0MTM(Object object) throws IllegalArgumentException, UnsupportedOperationException;

    private native void NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(String value);

    private native void NkY4MUJEMDcwQzVDNDZGQ0E3NDRGNTNFOTczNDIzMzA(String value);

    private native void NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(int first, int second);

    private native int NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK();

    private native int NzIxQjI5RTQ5RjY2NDczMThFQUNEOUNCMDIyMjE2MjE();

    private native int NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK();

    private native int NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(int value);

    private native int NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU();

    private native void NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI();

    /**
     * Static native feature check taking one small integer; callers pass debugCheckLevel,
     * errorTolerance, codecModeId, apiLevel, drmRetryLimit, drmEngineFlag or playReadyFeatureId
     * and branch on the boolean.
     */
    private static native boolean Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(int value);

    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();

    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(double value, int mode);

    private native int Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(int value);

    private void reportSecurityLevel() {
        // Sends native the DRM type ordinal and the agent's security level; the handler calls this
        // on information 8003.
        int vDrmEngineId = this.drmTypeToEngineId(this.drmType);
        this.Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(this.drmType.ordinal(), vDrmEngineId);
    }

    private native void ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(String value);

    private final native void ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(Object object, String value);

    private native int ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM();

    private native void ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();

    private native void ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(String value);

    private native void ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();

    private native long ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();

    private native int ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM();

    private native void ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(boolean enabled);

    private final native void ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();

    private native void OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(Object object);

    private native int OENCQjg0N0ZDMTY4NEE0RDlGMTUyRDFCMjQwRjM4NEY();

    private native void OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();

    private native void OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(String value);

    private native void OTRDMTE1ODY2NzMwNEMyMkJEREVDNUQ3RTdBQ0UxNDE(int value) throws IllegalStateException;

    private native void OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(int value);

    private native void OTY2RUFGQUI2NTVGNDQ5MDkxNTZDNUZEM0M2QUZGMzM(int value) throws UnsupportedOperationException;

    private native void OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(Object object, int value);

    private native String OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();

    private native boolean OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U() throws UnsupportedOperationException;

    private native void OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(boolean enabled);

    private native void OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(boolean enabled);

    private void reportNetworkType() {
        // Reports the active connection to native with priority Ethernet, then Wi-Fi (with the
        // SSID of a connected Wi-Fi network), then cellular; types 1, 0 and 9 are the
        // ConnectivityManager Wi-Fi, mobile and Ethernet types. Nothing is sent when none is
        // connected.
        String networkType = null;
        String ssid = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.appContext.getSystemService("connectivity");
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
            NetworkInfo ethernetInfo = connectivityManager.getNetworkInfo(9);
            if (ethernetInfo != null && ethernetInfo.isAvailable() && ethernetInfo.isConnected()) {
                networkType = "ETHERNET";
            } else if (wifiInfo != null && wifiInfo.isAvailable() && wifiInfo.isConnected()) {
                for (NetworkInfo ni : connectivityManager.getAllNetworkInfo()) {
                    if (ni.getType() == 1) {
                        WifiManager wifiMgr = (WifiManager) this.appContext.getApplicationContext().getSystemService("wifi");
                        if (ni.getState() == NetworkInfo.State.CONNECTED) {
                            ssid = wifiMgr.getConnectionInfo().getSSID();
                        }
                    }
                }
                networkType = "WIFI";
            } else if (mobileInfo != null && mobileInfo.isAvailable() && mobileInfo.isConnected()) {
                networkType = "CELLULAR";
            }
        } catch (Exception ex) {
            // Failures are swallowed in normal use but rethrown when debug mode is on.
            if (this.debugEnabled) throw ex;
        }
        if (networkType != null) this.NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(networkType, ssid);
    }

    private void updateScreenOnFlag() {
        // The screen stays on only when the app asked for it and playback holds the wake state;
        // start() and pause() change the second condition through setWakeLockHeld.
        if (this.surfaceView != null) {
            this.surfaceView.setKeepScreenOn(this.screenOnWhilePlaying && this.stayAwake);
        }
    }

    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(FileDescriptor fd, long offset, long length) throws IOException, IllegalArgumentException;

    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path) throws IOException, IllegalArgumentException;

    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path, Map<String, String> headers) throws IOException, IllegalArgumentException;

    private native int[] Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();

    private native void Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();

    private native void Q0U2MjIxQkFBNjY3NEY2OEJCMERBRDc5MTlFOEZCMzY(String key, String value);

    private native void Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(int drmTypeOrdinal, int securityLevel);

    private native int Q0ZCRThGNDg1MDI3NEVERUFEMzZENzk3MjMwNUY5MDU();

    private native void QTM3MEQ4OTNEODM1NEUwQ0I5NUVGMjYyMUE2QzBGM0EK(Object object) throws UnsupportedOperationException;

    private native int QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();

    private native void QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(String first, int firstValue, int secondValue, String second, String third);

    private native boolean QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ();

    private native boolean QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY();

    private native Object[] QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();

    private native void QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(boolean enabled);

    private native void QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(int value);

    private static native void QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(String value);

    private native void QjNBRDRGMTEwMTZCNDg2NDhDQTU1RTE4MTFCQ0U4QTM(String value);

    private native void QjczODBFMTYxRDJCNDBFOUI4M0RFOTlGMjk1Rjk4NjcK(int value) throws UnsupportedOperationException;

    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();

    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzUContentProtectionDrmObject();

    private native void QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(int value) throws UnsupportedOperationException;

    private native boolean QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(Object object, int value);

    private native void QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(Object first, Object second, boolean firstFlag, boolean secondFlag);

    private native void QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(Context context, String value, boolean enabled);

    private native void QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk();

    private native void QzAyQUI0NjcxMkU5NDhFMkI4QkE1MjM5QTIyNjg0NUU();

    private native Object[] QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();

    private native void QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(long startMs, long endMs);

    private native int QzJERjMwRDY2RjQ5NDA2MkI3Mjg5REY0OTYwMEJCRTgK();

    private native int QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI();

    private native void QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();

    private native void QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM();

    private final native void QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(Object object, int mode);

    private native void RDEyNzE2QTUzN0VENDdEODg5OEUxRjYwNTg4MjhENjI(boolean enabled);

    private native int RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK();

    private native int RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(Object object, int value, boolean enabled);

    private native boolean RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(Object object, int value);

    private native Object[] RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks() throws UnsupportedOperationException;

    private native void RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(int value) throws UnsupportedOperationException;

    private final native void RDU0MjZFNDJBMDRBNEYyNEFFQUI2MDFEOTIxQjY1Mzg(double level);

    private native void RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(String keyData, Object keyInfo) throws IllegalArgumentException, UnsupportedOperationException;

    private native Object REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(int index);

    private native void REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(int value);

    private native int RTMzNjdGRjI1NEE4NENENjk5QUFDM0Y1RkQ3QkQzQkE();

    private native void RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(boolean enabled, int value) throws IllegalStateException, IOException;

    private native int RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA();

    private native void RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();

    private native Object[] RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK();

    private native void RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(boolean enabled);

    private native void RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(boolean enabled);

    private native void RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(String path, int value, Object object) throws IOException, IllegalArgumentException;

    private native void RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(String url);

    private native void RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(int width, int height, int bitrate);

    private native void RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(int value) throws UnsupportedOperationException;

    private native void RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();

    private native boolean RURBNkY0M0FBRUYzNEUwMkIwQTA5NDFFM0YzM0VFN0I() throws UnsupportedOperationException;

    private native int[] RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();

    private native int RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U();

    private native boolean RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU();

    private native int RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();

    private native void RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM();

    private native void RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(String value);

    private native void RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(int eventId, float value, int flags, int key, int length);

    private native void RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(String value);

    private native void RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(String key, String value);

    private native int Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();

    private native void RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(int value);

    private native void RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(Object object);

    private native int RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(String value, int index) throws UnsupportedOperationException;

    private native Object[] TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();

    private native int Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(int value);

    private native void YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(float x, float y, float scale);

    private native void YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(String value);

    private int drmTypeToEngineId(DrmAgent.EDrmType drmType) {
        // Returns the agent's current security level, or its maximum level when the current one is
        // 0, and 0 when no matching agent exists. The PlayReady branch calls getAgentPlayready,
        // which can create an agent and sets drmType and drmEngineType as a side effect.
        int drmEngineId = 0;
        if (DrmAgent.EDrmType.DRM_TYPE_PLAYREADY == drmType) {
            if (this.mediaDrmAgent == null && this.defaultDrmAgent == null) {
                return drmEngineId;
            }
            if ((drmEngineId = this.getAgentPlayready(this.drmEngineType).getSecurityLevel()) == 0)
                drmEngineId = this.getAgentPlayready(this.drmEngineType).getMaxSecurityLevel();
        } else if (DrmAgent.EDrmType.DRM_TYPE_WIDEVINE == drmType && this.widevineAgent != null) {
            if ((drmEngineId = this.getAgentWidevine().getSecurityLevel()) == 0)
                drmEngineId = this.getAgentWidevine().getMaxSecurityLevel();
        } else if (DrmAgent.EDrmType.DRM_TYPE_VODRM == drmType && this.vodrmAgent != null) {
            if ((drmEngineId = this.getAgentVodrm().getSecurityLevel()) == 0)
                drmEngineId = this.getAgentVodrm().getMaxSecurityLevel();
        } else {
            DrmAgent.EDrmType eDrm = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
        }
        return drmEngineId;
    }

    // Returns false when VOPlayer keeps its class name and either the flag is set or VOSubtitle was renamed.
    private Boolean resolveFlag(Boolean flag) {
        // prepareAsync throws "Proguard mapping failed!" when this returns false; with both class
        // names unchanged, that happens exactly when the flag is true.
        boolean value = flag;
        if ((!VOSubtitle.class.getName().contains("ubtitl") || value)
                && VOPlayer.class.getName().contains("layer")) {
            return false;
        }
        return true;
    }

    // Copies the "dc=" assets of an android_asset path once into the files dir and returns that directory.
    private String extractAssetPath(Context context, String path) {
        if (path != null && path.contains("/android_asset/") && context != null) {
            String newPath = context.getFilesDir().getAbsolutePath() + "/tmpforqp";
            // assetsExtracted is static, so the copy runs once per process for all players and
            // paths.
            if (!assetsExtracted) {
                String IPath = path.replaceAll("file:///android_asset/", "").replaceAll("/android_asset/", "");
                AssetManager assetMgr = context.getAssets();
                String files[];
                try {
                    files = assetMgr.list(IPath.length() > 0 && IPath.charAt(IPath.length() - 1) == '/'
                            ? IPath.substring(0, IPath.length() - 1) : IPath);
                } catch (IOException Ex) {
                    return null;
                }
                if (files.length > 0) {
                    for (String filename : files) {
                        if (filename != null && filename.startsWith("dc=")) {
                            InputStream in;
                            OutputStream out;
                            try {
                                in = assetMgr.open(IPath + filename);
                                File outFile = new File(newPath + "/" + filename);
                                outFile.getParentFile().mkdir();
                                out = new FileOutputStream(outFile);
                                byte[] buffer = new byte[1024];
                                int read;
                                while ((read = in.read(buffer)) > 0) {
                                    out.write(buffer, 0, read);
                                }
                                out.close();
                                in.close();
                            } catch (IOException Ex1) {
                            }
                        }
                    }
                }
                assetsExtracted = true;
            }
            return newPath;
        }
        return path;
    }

    // Names with a PlayReady marker map to "SL150" (general) or "SL2000"; others to "NA".
    private String getSecurityLevelFromName(String protection) {
        // Example: "x_pr_general_y" gives "SL150", "x_wvpr_y" gives "SL2000", and a name without
        // any of the four markers gives "NA".
        boolean model = protection.contains("_pr_") | (protection.contains("_wvpr_") | (protection.contains("_prwv_") | (protection.contains("_plr_"))));
        boolean kind = protection.contains("_general_");
        return model ? kind ? "SL150" : "SL2000" : "NA";
    }
  // Internal enums
  private enum WmkFlag {
    /**
     * Ordinals sent to native by applyWmkFlag: 0 after a successful overlay layout check, 1 when
     * watermarking of clear content is enabled.
     */
    WMK_SURFACE_CHECKED,
    ENABLE_WMK_FOR_CLEAR_CONTENT
  }
    /**
     * Surface most recently handed to native, from a SurfaceView, a SurfaceTexture, the OpenGL
     * renderer or setTIFVideoSurface.
     */
    private Surface surface;

	/**
	 * Players that went through prepareAsync and were not released; checkHardwareBenchmark skips
	 * the native benchmark while it is non-empty unless told otherwise.
	 */
	private static Vector<VOPlayer> activePlayers = new Vector<VOPlayer>();
	/**
	 * OpenGL view taken from the surface view when the GL path is used; its renderer texture feeds
	 * decode mode 8.
	 */
	private VOSurfaceViewOpenGL glSurfaceView= null;
	
	/**
	 * Texture object wrapped into a Surface in setSurface: the TextureView SurfaceTexture for mode
	 * 1 or the GL renderer texture for mode 8.
	 */
	private Object nativeContext= null;
    /**
     * Last decode mode from getCodecsType, refreshed on codec information messages and given to
     * the view when it is rebound.
     */
    protected int codecsType = -1;

    /**
     * True while the app is backgrounded; overlay drawing events are skipped as long as it is set.
     */
    private boolean iptvEnabled = false;

    /**
     * Created by prepareAsync and handed to native; release() releases it.
     */
    private VOTunerHandler tunerHandler = null;
	/* end of class AbrControls */

	private boolean disableProguardCheck = false;
  private boolean subtitlesEnabled;
    private boolean adPlaying = false;
  private String[] audioTracks;
  private String[] drmBlockedUrls;
    private int drmRetryCount = 0;
    private boolean drmSetupDone = false;
    /**
     * Holds the cast controller once setCastChannelName or setCastContext creates one; every use
     * casts it to CastController, and LicenseAcquisitionThread casts it to CustomHeadersReceiver.
     */
    private Object adLock = null;
	/**
	 * Last audio language asked for, sent to the cast controller with the track lists.
	 */
	private String          adSystemName      = null;
    /**
     * Last subtitle locale asked for, sent to the cast controller with the track lists.
     */
    private String adTitle = null;
    /**
     * Set by information 1004 and cleared by 1005 and release(); while set,
     * isHttpStreamingEventPlaylistEnabled reports true.
     */
    private boolean adsSuppressed = false;

	/**
	 * When set by enableAdOnly, adSetRequest also makes the ad request URI the data source.
	 */
	private boolean adOnly = false;

  static
  {
      // Re-runs the field initializers for these two statics when the class loads.
      activePlayers = new Vector<VOPlayer>();
      configName = null;
  }


  private void applyPlaybackSpeed(double speed)
  {
    // Sends the cast controller the start position, track lists, chosen languages and a flag for
    // zero duration. For event playlists it first gives the seekable range size, end minus start:
    // a range of 1000..61000 gives 60000.
    if (isHttpStreamingEventPlaylistEnabled())
    {
      int range[] = getHttpStreamingSeekableRange();
      int rangeSize = range[1] - range[0];
      ((CastController)adLock).setSeekableRangeSize(rangeSize);
    }
    // -1 means resume from the cast device's own current position.
    if (-1.0 == speed)
    {
      speed = ((CastController)adLock).getCurrentPosition();
    }
    ((CastController)adLock).updateMediaInfo(speed,
        (VOAudioTrack[]) QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E(),
        adSystemName,
        (VOSubtitleTrack[]) RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks(),
        adTitle, getDuration() == 0);
  }
  
  private void sendSurfaceEvent(int event, int eventData)
  {
    // Acts only with a surface view and the native flag true, and then always posts overlay event
    // 20004.
    if ((surfaceView != null) && (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()))
    {
      surfaceView.handleOverlayEvent(-1, 20004);
    }
  }
  
  private final static void copyLicenseFromAssets(Context context)
  {
    int length;
    byte[] buffer;
    String outPath;
    if (context == null)
      return;
    if (((configName != null) ? !(new File(configName)).exists() : true) || (configName == null))
    {
      AssetManager assetManager = context.getAssets();
      try
      {
        InputStream in = assetManager.open("quickplayer.lic");
        outPath = context.getFilesDir().getAbsolutePath() + "/quickplayer.lic";
        OutputStream out = new FileOutputStream(new File(outPath));
        buffer = new byte[1024];
        length = 0;

        while ((length = in.read(buffer)) > 0)
        {
          out.write(buffer, 0, length);
        }
        out.close();
        in.close();
        configName = outPath;
      }catch(IOException e){}
    }
  }

  private void reportPlaybackSession(Context context, boolean recovery)
  {
    // Builds the playback session report for this launch from the app version code, the tamper
    // check (false when it fails) and the device identifier ("Unknown" when it fails); the report
    // object does its work in its constructor.
    String version;

    version = String.valueOf(getAppVersionCode(context));
    boolean osTampered;
    try
    {
      osTampered = isOsTampered(context);
    }
    catch (VOException e)
    {
      e.printStackTrace();
      osTampered = false;
    }
    String deviceId;
    try
    {
      deviceId = getUniqueIdentifier(context);
    }
    catch (VOException e)
    {
      deviceId = "Unknown";
    }

    new VOPlaybackSessionReport(
        context,
        recovery,
        osTampered,
        deviceId,
        version);
  }
  private void handleSubtitleMessage(Message msg)
  {
    VOSubtitle subtitle = null;
    int what = msg.arg1;

    if (2201 == what)
    {
      if (surfaceView != null)
      {
        surfaceView.clearAllSubtitles();
      }
      if (overlayView != null)
      {
        overlayView.clearAllSubtitles();
      }
    }
    else
    {
      if (true != subtitlesEnabled)
        return;
      if (2100 == what)
      {
        try
        {
          subtitle = getSubtitle(msg.arg2);
        }
        catch (UnsupportedEncodingException e)
        {
        }
      }
      if (surfaceView != null)
      {
        surfaceView.onSubtitleEvent(msg.arg1, msg.arg2, subtitle);
      }
      else
      {
        if (2200 == what)
        {
          adPlaying = true;
        }
      }
      if (overlayView != null)
      {
        overlayView.onSubtitleEvent(msg.arg1, msg.arg2, subtitle);
      }
    }
  }
  private void applyDrmType(DrmAgent.EDrmType type, EDrmEngineType engineType)
  {
    // Stores the DRM type and gives native the type and engine ordinals with the agent's security
    // level, then tells an existing cast controller the type.
    int engineId;

    drmType = type;
    engineId = drmTypeToEngineId(type);
    MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(type.ordinal(), engineType.ordinal(), engineId);
    if (null != adLock)
    {
      ((CastController)adLock).setDrmType(type);
    }
  }
  private void mapErrorStatus(VOException exception)
  {
    // Maps a DRM status to a player DRM error code, e.g. ERROR_NETWORK_SERVER_NOT_REACHABLE gives
    // 3105 and unlisted statuses give 3102. A code already stored in drmRetryCount is reused
    // instead. It is reported at once after DRM setup finished, and otherwise stored.
    int result;

    result = drmRetryCount;
    if (0 == result)
    {
      switch (exception.getStatus())
      {
      case ERROR_NOT_SUPPORTED:
        result = 3101;
        break;
      case ERROR_NOT_INITIALIZED:
      case ERROR_DRM_PROVISIONING_NOT_SET:
        result = 3107;
        break;
      case ERROR_BAD_ARGUMENTS:
      case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
      case ERROR_CONTENT_TYPE_NOT_SUPPORTED:
      case ERROR_FILE_ACCESS:
      case ERROR_INVALID_FORMAT:
        result = 3103;
        break;
      case ERROR_SECURITY_MISSING_PERMISSION:
        result = 3104;
        break;
      case ERROR_SECURITY_OS_TAMPERED:
        result = 8001;
        break;
      case ERROR_DRM_TRUSTED_TIME_NOT_SET:
        result = 3106;
        break;
      case ERROR_NETWORK_COMMUNICATION_FAILURE:
      case ERROR_NETWORK_SERVER_NOT_REACHABLE:
      case ERROR_NETWORK_NO_INTERNET_CONNECTION:
        result = 3105;
        break;
      default:
        result = 3102;
      }
    }
    if (true == drmSetupDone)
    {
      // notifyDrmErrorCode also clears drmRetryCount, so the stored code is reported once.
      notifyDrmErrorCode(result);
    }
    else
    {
      drmRetryCount = result;
    }
  }

  private void sendFingerprint(VOFingerprintData fingerprintData)
  {
    // Sends fingerprint pixels and placement to surfaceView, or to overlayView when there is no
    // surface view; null clears the fingerprint with a zero-size call. Only the surface view path
    // swallows exceptions.
    ByteBuffer data;
    if (surfaceView != null)
    {
      try
      {
        if (fingerprintData != null)
        {
          data = fingerprintData.getData();
          surfaceView.setFingerprint(data, 
              fingerprintData.getWidth(), fingerprintData.getHeight(), 
              fingerprintData.getPositionX(), fingerprintData.getPositionY());
        }
        else
        {
          surfaceView.setFingerprint(null, 0, 0, 0, 0);
        }
      }
      catch(Exception e)
      {
        //do nothing.
      }
    }
    else
    {
      if (overlayView != null)
      {
      if (fingerprintData != null)
      {
        data = fingerprintData.getData();
        overlayView.setFingerprint(data, 
            fingerprintData.getWidth(), fingerprintData.getHeight(), 
            fingerprintData.getPositionX(), fingerprintData.getPositionY());
      }
      else
      {
        overlayView.setFingerprint(null, 0, 0, 0, 0);
      }

      }
    }
  }

  private void applyWmkFlag(WmkFlag value)
  {
    // The flag's ordinal is the value native receives.
    N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(value.ordinal());
  }

  private void setSurface(VOSurfaceView view, int sType)
  {
    // Binds a view to native. Before isOpenAllowed sets frameGrabEnabled it only stores the view.
    // With a view, the native decode mode decides the surface source: modes 7 and 9 use a child
    // SurfaceView, mode 1 the TextureView's SurfaceTexture, mode 8 the OpenGL renderer texture;
    // other modes return early. null unbinds. sType is 0 from the app and open(), 1 from message
    // 12000.
    if ((!frameGrabEnabled) && (view != null))
    {
      surfaceView = view;
      return;
    }
    if (view != null)
    {
      boolean needsSurface = false;
      boolean addedOrRemoved = false;
      // set when the OpenGL view is used and the decode mode does not wait for its texture
      boolean glSurfaceReady = false;

      // The decode mode is read once before the view changes so every branch below works from the
      // same value.
      int decodeMode = RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(systemInfo, bufferedPercent, false);
      view.isSurfaceValid();
      surfaceView = view;
      if (demoLimited)
      {
        surfaceView.setSecure(true);
      }
      if (surfaceView != null)
      {
        // notifyRegistration shows or clears the registration warning on the newly set view.
        notifyRegistration(codecsReady);
      }
      if(surfaceView.isScreenOnRequested())
        updateScreenOnFlag();
      if((0 == sType) || (1 == sType))
      {
        // The OpenGL path needs a valid surface, an OpenGL child view and fastStartEnabled off.
        if ((view.isSurfaceValid()) && (view.getOpenGLView() != null) &&
            (true != fastStartEnabled))
        {
          glSurfaceView = surfaceView.getOpenGLView();
          glSurfaceView.setOnRendererDeletedListener(new VOSurfaceViewOpenGL.OnRendererDeletedListener()
          {
            @Override
            public void onRendererDeleted()
            {
              try
              {
                // When the GL renderer is deleted, native is told unless software decoding was
                // forced.
                if (!forceSoftwareDecode)
                  NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI();
              }
              catch (Exception e)
              {
                //nothing to do here
              }
            }
          });
          // A different previously bound view means the new view must get the codec type below.
          addedOrRemoved = (null != backupSurfaceView) && (backupSurfaceView != surfaceView);
          // In mode 8 the GL view still waits for its renderer texture, so it does not count as
          // ready here.
          if (8 != decodeMode)
            glSurfaceReady = true;
        }
        else
        {
          try
          {
            // Without the GL path the view reports its events to messageHandler; an
            // IllegalArgumentException from the view leaves the old settings.
            view.setEventHandler(messageHandler);
            fastStartEnabled = false;
            glSurfaceView = null;
            addedOrRemoved = true;
          }
          catch (IllegalArgumentException e)
          {
          }
        }
      }

      if(0 == sType)
      {
        // A native surface is set up only on Android 16 or later and when the native check accepts
        // systemInfo and the forced mode.
        if((16 <= systemInfo.androidVersion) && (QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(systemInfo, bufferedPercent)))
        {
          if((7 == decodeMode) || (9 == decodeMode))
          {
            nativeContext = null;
            if(view.getVideoSurfaceView() == null)
            {
              // The SurfaceView child is created on demand, and its surface is used only once it
              // is valid, so a first call may bind nothing and wait for message 12002.
              view.createSurfaceView(messageHandler);
            }
            if(isSurfaceValid())
            {
              surface = view.getVideoSurfaceView().getHolder().getSurface();
              needsSurface = true;
            }
          }
          else
          {
            if(1 == decodeMode)
            {
              // A texture kept from an earlier call is reattached to the new view rather than
              // fetched again.
              if(null != nativeContext)
              {
                try
                {
                  view.attachSurfaceTexture(messageHandler, nativeContext);
                }
                catch(IllegalArgumentException e)
                {
                }
                catch(NullPointerException e)
                {
                }
              }
              else
              {
                SurfaceTexture tempTexture;
                try
                {
                  tempTexture = ((TextureView)view.getTextureView()).getSurfaceTexture();
                  nativeContext = tempTexture;
                }
                catch(NullPointerException e)
                {
                  tempTexture = null;
                }
                // Without a SurfaceTexture there is nothing to bind, so the method returns before
                // the display mode is applied.
                if(null == tempTexture)
                {
                  return;
                }
              }
              // The Surface is created only once the TextureView reports its texture available;
              // otherwise message 12001 retries later.
              if(isTextureAvailable())
              {
                surface = new Surface((SurfaceTexture)nativeContext);
                needsSurface = true;
              }
            }
            else
            {
              if(8 == decodeMode)
              {
                if(glSurfaceView != null)
                {
                  VOSurfaceViewOpenGL.RendererTexture tempSurface = glSurfaceView.getRendererTexture();
                  // Missing renderer texture: the GL surface is requested, and its arrival
                  // triggers another setSurface.
                  if(tempSurface == null)
                  {
                    try
                    {
                      view.requestGlSurface(messageHandler);
                    }
                    catch(IllegalArgumentException e)
                    {
                    }
                    catch(NullPointerException e)
                    {
                    }
                  }
                  else
                  {
                    nativeContext = tempSurface;
                    surface = new Surface((SurfaceTexture)nativeContext);
                    needsSurface = true;
                  }
                }
              }
              else
              {
                // Decode modes without a view surface return early without applying the display
                // mode.
                return;
              }
            }
          }
        }
        else
        {
          needsSurface = glSurfaceReady;
        }
      }
      else
      {
        needsSurface = glSurfaceReady;
      }
      if(true == addedOrRemoved)
      {
        try
        {
          surfaceView.setCodecsType(codecsType);
        }
        catch (IllegalArgumentException e)
        {
        }
      }
      if(true == needsSurface)
      {
          // native receives the new surface together with systemInfo and the forced mode.
          OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(systemInfo, bufferedPercent);
          if ((null != backupSurfaceView) && (backupSurfaceView != surfaceView))
          {
            try
            {
              // The previously bound view is detached so only one view renders; for sType 0 and 1
              // software decoding is forced afterwards.
              backupSurfaceView.detach();
              if ((0 == sType) || (1 == sType))
              {
                forceSoftwareDecode = true;
              }
            }
            catch(Exception e)
            {//do nothing
            }
          }

          // The new view becomes the reference for the next rebind and for replay after stop().
          backupSurfaceView = surfaceView;
      }
      // Reapplies the current display mode so the new view matches the video size.
      changeDisplayMode(displayMode);
    }
    else
    {
      if (surfaceView != null) {
          if (surfaceView.isScreenOnRequested()) {
              updateScreenOnFlag();
              // Clearing the view after updating the screen flag drops the keep-screen-on state of
              // the old view.
              surfaceView = null;
          }
          surfaceView = null;
          if((0 == sType) || (1 == sType))
          {
            glSurfaceView = null;
          }
          surface = null;
          // native is told that no surface is available anymore.
          OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(systemInfo, bufferedPercent);
      }
    }
    updateScreenOnFlag();
  }
  
  private void verifyOverlayLayout(Object param)
  {
    // Checks that the player's own surface is still shown as expected and calls notifyStreamEvent
    // when not. First, the low 28 bits of param[0] are compared with the view's last overlay time.
    // Then the container children are scanned from the top index down: exactly one known surface
    // class must be found, it must be visible, and the child right below it must be an allowed
    // class no more than 30% larger.
    boolean found = false;
    int totalWidth;
    int totalHeight;
    View lastView = null;
    View currentView = null;
    
    if (surfaceView != null)
    {
      int[] sizes = ((int[])param);
      // 268435455 is 2^28 - 1, so only the low 28 bits count: with a new value of 10000 and a
      // stored value of 5000, the difference 5000 exceeds 4150 and the stream event fires.
      int height = (sizes[0] & 268435455);
      int currentHeight = surfaceView.getLastOverlayTime() & 268435455;
      if ((currentHeight < height) && (4150 < (height - currentHeight)))
      {
        notifyStreamEvent();
      }
      else
      {
        int j = surfaceView.getContainer().getChildCount() - 1;
        while (j >= 0)
        {
          currentView = surfaceView.getContainer().getChildAt(j);
          if (lastView != null)
          {
            // only known view classes may lie on top of ours
            if ((currentView.getClass() != VOSurfaceViewAmlogic.class)
                && (currentView.getClass() != VOSurfaceViewOpenGL.class)
                && (currentView.getClass() != PrepareThread.class)
                && (currentView.getClass() != MessageDispatcher.class))
            {
              notifyStreamEvent();
              return;
            }

            // the sizes may differ slightly but must stay close to each other
            totalWidth = currentView.getWidth() * 70/100;
            // Integer math: a child 1000 pixels wide sets the bound at 700, so a surface 690 wide
            // fails.
            if (lastView.getWidth() < totalWidth)
            {
              notifyStreamEvent();
              return;
            }

            totalHeight = currentView.getHeight() * 70/100;
            if (lastView.getHeight() < totalHeight)
            {
              notifyStreamEvent();
              return;
            }
          }
          if ((currentView.getClass() == VOSurfaceViewBasic.class) ||
              (currentView.getClass() == DrmSession.class) ||
              (currentView.getClass() == VOSurfaceViewLite.class))
          {
            if (found != true)
            {
              // The first match becomes lastView, so the next, lower child is compared with it.
              found = true;
              lastView = currentView;
              if (lastView.getVisibility() != View.VISIBLE)
              {
                notifyStreamEvent();
                return;
              }
            }
            else
            {
              //we don't expect to find our view twice
              notifyStreamEvent();
              return;
            }
          }
          else
          {
            // A child of another class ends the comparison chain, so only the child right below
            // the surface is measured.
            lastView = null;
          }
          j--;
        }
        if (!found)
        {
          //our surface was not found
          notifyStreamEvent();
        }
        else
        {
          // A surface found once, visible and sized correctly marks the check as passed in native.
          applyWmkFlag(WmkFlag.WMK_SURFACE_CHECKED);
        }
      }
    }
    else
    {
      // No surface view at all counts as a failed check.
      notifyStreamEvent();
    }
  }
  private void setContentProtectionKeys(Map<UUID, Integer> contentsProtectionInfo)
  {
    // Sends native the status of each protection key id, converting each UUID to bytes and
    // skipping null keys; a null or empty map does nothing. The in-progress flag and notify match
    // onDrmReady so cancelPendingTasks waits for these calls too.
    if ((contentsProtectionInfo != null) &&
        (contentsProtectionInfo.size() > 0))
    {
      drmInitInProgress = true;
      for (Map.Entry<UUID, Integer> entry : contentsProtectionInfo.entrySet())
      {
        if(entry.getKey() == null)
        {
          continue;
        }
        nativeMP_setContentProtectionKeyIdStatus(VOUtils.uuidToBytesArray(entry.getKey()), entry.getValue());
      }
      drmInitInProgress = false;
      synchronized(callbackLock)
      {
        callbackLock.notifyAll();
      }
    }
  }
  private void applyCookies(String[] audioTrackNames)
  {
    // Stores the array for replay after stop(), gives it to the cast controller, and builds a
    // native cookie header only when a default PlayReady agent exists and the array is non-null.
    audioTracks = audioTrackNames;
    if (null != adLock)
    {
      ((CastController)adLock).setCookies(audioTrackNames);
    }
    if (null != defaultDrmAgent)
    {
      if (null != audioTrackNames)
      {
        MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(defaultDrmAgent.generateCookiesHeader(audioTrackNames));
      }
    }
  }
  private static synchronized boolean checkHardwareBenchmark(Context context, 
      boolean allowNoCheck,
      boolean allowNoPlayer, 
      boolean disableProcessCheck)
  {
    // Runs the native platform benchmark when the saved benchmark is outdated or allowNoCheck is
    // set, and when allowNoPlayer is set or no player is active. An outdated benchmark first
    // deletes the four Experience files. Success saves the version prefs so the next check is up
    // to date; an up-to-date run without allowNoCheck returns true without running.
    String configPath;

    //check if the benchmark was already run for this version
    boolean benchmarkUpToDate = isPlatformBenchmarkUpToDate(context);
    if (!benchmarkUpToDate)
    {
      //if not it has to be run. Then we need to clear up all the previous existing files
      File dir = context.getFilesDir() ;
      if (dir != null)
      {
        configPath = dir.getAbsolutePath() + "/ExperienceHwH264.txt";
        File file;
        file = new File(configPath);
        if (file.exists())
        {
          file.delete() ;
        }
        configPath = dir.getAbsolutePath() + "/ExperienceHwHevc.txt";
        file = new File(configPath);
        if (file.exists())
        {
          file.delete() ;
        }
        configPath = dir.getAbsolutePath() + "/ExperienceSwH264.txt";
        file = new File(configPath);
        if (file.exists())
        {
          file.delete() ;
        }
        configPath = dir.getAbsolutePath() + "/ExperienceSwHevc.txt";
        file = new File(configPath);
        if (file.exists())
        {
          file.delete() ;
        }
      }
    }
    if ((false == benchmarkUpToDate) || (allowNoCheck))
    {
      if( (allowNoPlayer) || (activePlayers.size() <= 0))
      {
        File dir = context.getFilesDir() ;
        if (dir != null)
        {
          VOSystemInfo localSystemInfo = VOSystemInfoRetriever.getSystemInfo(context);
          retrieveSdkInternalVersion(context);
          // The native benchmark gets a fixed file name, the files directory with a trailing
          // slash, the screen size and the process-check flag; a false result leaves the prefs
          // unsaved so the next call retries.
          if(!N0UxMEYyODI1QkE0NDNCN0JDMTExQzZCQjhEODE4QjY("lib.so", (dir.getAbsolutePath() + "/"), 
              localSystemInfo.screenWidth, 
              localSystemInfo.screenHeight, 
              disableProcessCheck))
          {
            return false;
          }
          saveBenchmarkPrefs(context);
          return true;
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
    }
    else
    {
      //already run for this version
      return true;
    }
  }

  // Forwards overlay drawing events to the player's surface view; returns false for events it does not handle.
  private static boolean dispatchPlayerEvent(VOPlayer player, int event, Object obj)
  {
    // Event payloads: 20001 carries {int[]{index}, int[]{w, h, t, u}, byte[] image}; 20002, 20003,
    // 20004 and 20008 carry int[]{index}; 20007 carries {int[]{index}, byte[] data}. Handled
    // events return true even when skipped for a missing view or while backgrounded, so they are
    // not posted to the handler; 20005 and 20006 return false and go on to the handler.
    VOSurfaceView surfaceView = player.surfaceView;
    switch (event)
    {
    case 20001:
      if (obj != null)
      {
        if ((surfaceView != null) && (true != player.iptvEnabled))
        {
          Object[] objects = (Object[])obj;
          int idx = ((int[])objects[0])[0];
          int w = ((int[])objects[1])[0];
          int h = ((int[])objects[1])[1];
          int t = ((int[])objects[1])[2];
          int u = ((int[])objects[1])[3];
          if(false == surfaceView.drawOverlayImage(idx, (byte[])objects[2], w, h, t, u))
          {
            player.notifyStreamEvent();
          }
        }
      }
      return true;
    case 20002:
    case 20003:
      if ((surfaceView != null) && (true != player.iptvEnabled))
      {
        int idx = ((int[])obj)[0];
        if(false == surfaceView.handleOverlayEvent(idx, event))
        {
          player.notifyStreamEvent();
        }
      }
      return true;
    case 20004:
      if ((surfaceView != null) && (true != player.iptvEnabled))
      {
        int idx = ((int[])obj)[0];
        if(false == surfaceView.handleOverlayEvent(idx, event))
        {
          player.notifyStreamEvent();
        }
      }
      return true;
    case 20005:
      break;
    case 20006:
      break;
    case 20007:
      if (obj != null)
      {
        if ((surfaceView != null) && (true != player.iptvEnabled))
        {
          Object[] objects = (Object[])obj;
          int idx = ((int[])objects[0])[0];
          
          if (false == surfaceView.drawOverlayData((byte[])((Object[])objects)[1], idx))
          {
            player.notifyStreamEvent();
          }
        }
      }
      return true;
    case 20008:
      if ((surfaceView != null) && (true != player.iptvEnabled))
      {
        int idx = ((int[])obj)[0];
        if(false == surfaceView.handleOverlayEvent(idx, event))
        {
          player.notifyStreamEvent();
        }
      }
      return true;
    }
    return false;
  }

  private static boolean containsAny(String owner, String[] toCheckFor) 
  {
    // Substring match: a key "MY_CHANNEL_ID" contains "CHANNEL_ID" and passes.
    for (int j = 0; j < toCheckFor.length; j++)
      if (owner.contains(toCheckFor[j]))
        return true;
    return false;
  }


  private static int getAppVersionCode(Context context) 
  {
    // Returns 0 when the package cannot be found.
    int versionCode = 0;
    try {
      String pkg = context.getPackageName();
      versionCode = context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  private String expandHeaderValue(String value)
  {
    // For an android_asset path the asset is copied to files/FaasDbOfflineCopy.zip and that path
    // is returned; a failed copy returns the input unchanged, and other values pass through.
    String ret = value;

    if (value != null)
    {
      if (value.contains("/android_asset/"))
      {
        String assetName = value.replaceAll("file:///android_asset/", "");
        assetName = assetName.replaceAll("/android_asset/", "");
        File internalDir = appContext.getFilesDir();
        AssetManager assetManager = appContext.getAssets();
        byte[] buffer;
        int length;
        String outPath;
        try
        {
          InputStream in = assetManager.open(assetName);
          outPath = internalDir.getAbsolutePath() + "/FaasDbOfflineCopy.zip" ;
          OutputStream out = new FileOutputStream(new File(outPath));
          buffer = new byte[1024];
          length = 0;

          while ((length = in.read(buffer)) > 0)
          {
            out.write(buffer, 0, length);
          }
          out.close();
          in.close();
          ret = outPath;
        }catch(IOException e){}
      }
    }
    return(ret);
  }
  private void onSizeChanged(int extra, int width)
  {
    // Only the pair extra 1000 with width 1002 reapplies aspect ratio and display mode;
    // surfaceView is preferred over overlayView.
    if ((extra == 1000) && (width == 1002))
    {
      if (surfaceView != null)
      {
        try
        {
          surfaceView.setVideoPixelAspectRatio(getPixelAspectRatio());
        }catch ( IllegalArgumentException | NullPointerException e) {}
        surfaceView.applyDisplayMode(displayMode, getVideoWidth(), getVideoHeight());
      }
      else
      {
        if (overlayView != null)
        {
          overlayView.setVideoPixelAspectRatio(getPixelAspectRatio());
          overlayView.applyDisplayMode(displayMode, getVideoWidth(), getVideoHeight());
        }
      }
    }
  }
  private void onHdmiAudioChanged(boolean hdmiAudioEnabled)
  {
    // Hands the HDMI audio plug state from HdmiAudioReceiver to native.
    OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(hdmiAudioEnabled);
  }

  private void setDrmServerUrls(String[] blockedUrls)
  {
    // Stores the header strings for the license thread and replay, gives them to the cast
    // controller, and sends each non-null entry to native only when a default PlayReady agent
    // exists.
    drmBlockedUrls = blockedUrls;
    if (null != adLock)
    {
      ((CastController)adLock).setHttpHeaders(blockedUrls);
    }
    if (null != defaultDrmAgent)
    {
      if (null != drmBlockedUrls)
      {
        for (int i = 0; i < drmBlockedUrls.length; i++)
        {
          if(null != drmBlockedUrls[i])
            RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(drmBlockedUrls[i]);
        }
      }
    }
  }

    /**
     * Carrier handed to native by setPlayerType: retryCount takes the synchro delay, durationMs
     * the follower bitrate cap, and enabled the inverse of the audio flag.
     */
    private static class BenchmarkPrefs {
        public int retryCount = 0;
        public int durationMs = 0;
        public boolean enabled = true;

        public BenchmarkPrefs() {
        }
    }

    // ----- Instance fields -----

    private boolean isPaused;

    private boolean released = false;

    // ----- Object references -----

    private SourceNode sourceNode = null;
    /**
     * Created by setWakeMode; setWakeLockHeld acquires it on start and releases it on pause, stop,
     * completion and error.
     */
    private PowerManager.WakeLock wakeLock = null;

    // ----- Additional runtime state -----
    private double playbackSpeed = 1.0d;
    /**
     * Kept so prepareAsync can resend the audio setting after stop(); reset() sets it back to
     * true.
     */
    private boolean audioEnabled = true;
    /**
     * Set by the DisableMaxPlayableHeight custom mode; while true, computeScreenHeight leaves the
     * height cap uncomputed.
     */
    private boolean disableMaxPlayableHeight = false;

    /**
     * Started once by startPlaybackThreads; cancelPendingTasks cancels it and drops the reference.
     */
    private PersonalizationThread pendingTask = null;
    /**
     * License thread started by startPlaybackThreads; cancelPendingTasks cancels it and drops the
     * reference.
     */
    private LicenseAcquisitionThread drmInitThread = null;
    /**
     * While false, the overlay and volume code treat the player type as unknown without asking
     * native.
     */
    private boolean playerTypeKnown = false;

    /**
     * Types of VOPlayer.
     */
    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN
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
        VERIMATRIX
    }

    public enum DRMAgentVersion {
        UNKNOWN,
        VERSION_1,
        VERSION_2
    }

    /**
     * Cached after the first getDRMAgentVersion call, so the native check behind it runs once per
     * process.
     */
    private static DRMAgentVersion drmAgentVersion = DRMAgentVersion.UNKNOWN;
    /**
     * Version string returned by retrieveSdkInternalVersion; clearDrmCache trims it after the
     * native load call and retries the load only while it is null.
     */
    private static String drmLicenseUrl2 = null;
    private static String drmCertificateUrl = null;
    /**
     * Returned by getSDKExpirationTime; when non-zero, information 1400 and 3003 report it as a
     * DRM error instead of going on.
     */
    private static int drmErrorCode = -1;
    private static boolean drmSecureStop = false;
    private static boolean drmOfflineMode = false;

    private static String drmSessionId = null;

    // Feature-flag IDs
    private static int codecModeId = 2;
    /**
     * Feature ids for the static native check: apiLevel picks the DRM agent version, drmRetryLimit
     * and drmEngineFlag decide PlayReady handling.
     */
    private static int apiLevel = 5;
    private static int drmRetryLimit = 6;
    private static int drmEngineFlag = 7;

    /**
     * Second preparation stage: waits in isPreopenAllowed for the render surface, then posts 11002
     * so the handler calls startPrepare; on cancel a PREOPENING state falls back to CREATED.
     */
    private class SecondaryPreparationThread extends Thread {
        @Override
        public void run() {
            if (VOPlayer.this.isPreopenAllowed()) {
                Handler handler = VOPlayer.this.messageHandler;
                if (handler != null) {
                    Message message = handler.obtainMessage(11002);
                    VOPlayer.this.messageHandler.sendMessage(message);
                    return;
                }
            }
            // Preparation failed or no handler: fall back to the created state
            if (InternalState.PREOPENING == VOPlayer.this.state) {
                VOPlayer.this.state = InternalState.CREATED;
            }
        }
    }

    /**
     * Same flow as PreopenThread: the checks of isOpenAllowed, then message 11001.
     */
    private class PreparationThread extends Thread {
        @Override
        public void run() {
            if (VOPlayer.this.isOpenAllowed()) {
                Handler handler = VOPlayer.this.messageHandler;
                if (handler != null) {
                    Message message = handler.obtainMessage(11001);
                    VOPlayer.this.messageHandler.sendMessage(message);
                    return;
                }
            }
            // Preparation failed or no handler: fall back to the created state
            if (InternalState.PREOPENING == VOPlayer.this.state) {
                VOPlayer.this.state = InternalState.CREATED;
            }
        }
    }

    private int computeScreenHeight(Context context) {
        // Unless the native check on codecModeId passes or the cap is disabled, the height cap is
        // the display height, raised to 640 for displays below 720: 600 gives 640, 1080 gives
        // 1080. Otherwise videoTrackIndex is returned unchanged.
        int height = videoTrackIndex;
        if (true != Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecModeId) && true != disableMaxPlayableHeight) {
            int displayHeight = VOSystemInfoRetriever.getSystemInfo(context).screenHeight;
            if (720 > displayHeight) {
                height = 640;
            } else {
                height = displayHeight;
            }
        }
        return height;
    }

    private String buildPluginInfo(String javaSecurityLevel) {
        // A fresh MediaDrmAgent is created only to read support and maximum level; the native part
        // comes from the name markers in getSecurityLevelFromName.
        VOBaseMediaDrmAgent agent = new MediaDrmAgent(this.appContext, this);
        String javaLevelStr = agent.isSupported() ? agent.getMaxSecurityLevelString() : "NA";
        return "Plugin:" + javaLevelStr + " Native:" + getSecurityLevelFromName(javaSecurityLevel);
    }

    private void moveSurface(VOPlayer player, int from, int to) {
        // Sends an error report with both codes in hex: 8000 and 8002 give "0x1f40 & 0x1f42".
        if (player == null) {
            return;
        }
        String errorStr = "0x" + Integer.toHexString(from) + " & 0x" + Integer.toHexString(to);
        VOCrashReporter.sendErrorReport(player, errorStr, false);
    }

    private void setBackgrounded(boolean background) {
        // Backgrounding sets iptvEnabled so overlay events are skipped, tells native unless
        // casting, and redraws the view; foregrounding reverses the flag and the native call.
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
        // Java level from a fresh VoDrmAgent; the native level is read only when the given text
        // contains "vodrm", otherwise "NA".
        VOBaseMediaDrmAgent javaAgent = new VoDrmAgent(this.appContext, this);
        String javaLevelStr = javaAgent.isSupported() ? javaAgent.getMaxSecurityLevelString() : "NA";
        String nativeLevelStr = nativeLevel.contains("vodrm")
                ? new LegacyDrmAgent(this.appContext, this).getMaxSecurityLevelString() : "NA";
        return "Plugin:" + javaLevelStr + " Native:" + nativeLevelStr;
    }

    private void setAudioEnabled(boolean enable) {
        // The value is kept even when native rejects it, so prepareAsync resends the requested
        // setting.
        try {
            this.audioEnabled = enable;
            MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(enable);
        } catch (IllegalStateException e) {
        } catch (UnsupportedOperationException e2) {
        }
    }

    private boolean isDrmTypeSupported(int nativeDrmType) {
        // Gates forced decode modes by platform: 1, 2, 7 and 8 need SDK 16 or higher, 3 and 4 need
        // SDK 19 or lower, 6 needs the native library, 9 is refused only on TVs below SDK 29;
        // other modes pass. Example: on SDK 21, mode 3 gives false.
        boolean supported = true;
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
                if (Build.VERSION.SDK_INT >= 29 || this.systemInfo == null || !this.systemInfo.isTV) return true;
                return false;
        }
        return supported;
    }

    private static boolean isRegistered(Context context) {
        // Each of these static getters first loads the license data through clearDrmCache, then
        // returns one of the static values.
        clearDrmCache(context);
        return drmSecureStop;
    }

    protected static String getSdkBuildFlavor(Context context) {
        clearDrmCache(context);
        return drmCertificateUrl;
    }

    private void setSurfaceMode(int mode) {
        // Forwards the decode mode to the view; errors from the view are ignored.
        if (this.surfaceView == null) {
            return;
        }
        try {
            this.surfaceView.setMode(mode);
        } catch (Exception e) {
        }
    }

    private void sendNativeMessage(String msg) {
        // android_asset paths are copied out first so native receives a real file path.
        String extracted = extractAssetPath(this.appContext, msg);
        NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(extracted);
    }

    private void notifyRegistration(boolean license) {
        // Shows "<package> IS NOT REGISTERED" on every attached view when the flag is true and a
        // context is known; otherwise clears the warning. Nothing happens without a view.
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
        // native is given the code, and the stored pending code is cleared so it is not reported
        // twice.
        M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(errorCode);
        this.drmRetryCount = 0;
    }

    private void notifyErrorMessage(String error) {
        // Stores the value for replay; a non-null value goes to the cast controller while casting
        // and to native otherwise.
        this.contentType = error;
        if (error == null) {
            return;
        }
        if (isCasting()) {
            ((CastController) this.adLock).setContentType(this.contentType);
        } else {
            RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(this.contentType);
        }
    }

    /** Shows or clears the debug information overlay. */
    private void setPlayAllowed(boolean onOff) {
        // A follower shows only "DEMO:" with its log tag; other players show stream, bitrate,
        // buffer, latency, state, codec and DRM lines. The handler calls this at most every 500 ms
        // while the overlay timestamp is set.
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
        // Keeps the part after "VOPlayer-" and replaces dots with underscores: "VOPlayer-a.b"
        // gives "a_b"; a string without the marker is converted whole.
        String fullVersion = retrieveSdkInternalVersion(context);
        String version = fullVersion;
        if (fullVersion.contains("VOPlayer-")) {
            version = fullVersion.split("VOPlayer-")[1];
        }
        return version.replace(".", "_");
    }

    private void cancelPendingTasks() {
        // Cancels the license thread, waits up to 2 s while native crypto setup is running, and
        // cancels the personalization thread. Cancelling only sets a flag that the threads check
        // between steps.
        if (this.drmInitThread != null) {
            this.drmInitThread.cancel();
            this.drmInitThread = null;
        }
        if (this.drmInitInProgress) {
            try {
                synchronized (this.callbackLock) {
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
        // Posts error message 100 with arg1 as the main code and arg2 as the detail: 8002 gives
        // 8000/8002, any other unlisted status s gives 8000/s, two listed statuses give 4000 with
        // 4004 or 4002, and two others are dropped.
        int mainStatusDescription;
        if (this.messageHandler == null) {
            return;
        }
        boolean sendMsg = true;
        Message msg = this.messageHandler.obtainMessage(100);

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
        // Stores the value in deviceId for replay and the report header, and sends only non-null
        // values to native.
        this.deviceId = overlayText;
        if (overlayText != null) {
            MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(this.deviceId);
        }
    }

    private void setWakeLockHeld(boolean paused) {
        // True acquires the wake lock (start, startAt), false releases it (pause, stop,
        // completion, error); the stored value also decides the keep-screen-on flag.
        if (this.wakeLock != null) {
            if (paused && !this.wakeLock.isHeld()) {
                this.wakeLock.acquire();
            } else if (!paused && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
        this.stayAwake = paused;
        updateScreenOnFlag();
    }

    public static ArrayList<EDrmType> getAvaliableDrmAgents() {
        // Builds the list by asking each DRM type in enum order: Verimatrix and PlayReady through
        // native checks (PlayReady also through MediaDrm scheme support), Widevine and VODRM
        // through scheme support. FAIRPLAY has no case and is not listed, and an exception leaves
        // its type out.
        ArrayList<VOPlayer.EDrmType> agentList = new ArrayList();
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
        // The first call fixes the version for the process from the native check on apiLevel.
        if (DRMAgentVersion.UNKNOWN == drmAgentVersion) {
            drmAgentVersion = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(apiLevel) ? DRMAgentVersion.VERSION_1 : DRMAgentVersion.VERSION_2;
        }
        return drmAgentVersion;
    }

    public static int getSDKExpirationTime(Context context) {
        // License data and crash reporter are set up first so the static value is filled before it
        // is returned.
        clearDrmCache(context);
        VOCrashReporter.init(context);
        return drmErrorCode;
    }

    public static String getSDKLicenseOption(Context context) {
        return buildLicenseOption(context);
    }

    public static String getSdkVersion(Context context) throws VOException {
        // Version 1 returns the internal version string; version 2 returns the DRM version with
        // "_Release" or "_Debug" appended depending on the native check.
        String sdkVersion;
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
        // The license is copied first because the device id depends on it; a missing native
        // library surfaces as VOException ERROR_NOT_INITIALIZED.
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
        // when neither holds a player, and also when the referenced player has been collected.
        if (instanceRef == null) {
            if (instanceRefs == null || instanceRefs.length == 0) {
                return null;
            }
            instanceRef2 = instanceRefs[instanceRefs.length - 1];
        } else {
            instanceRef2 = instanceRef;
        }
        return (VOPlayer) instanceRef2.get();
    }

    protected static String buildLicenseOption(Context context) {
        // Returns the internal version string with dots replaced by underscores.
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
        // Drops queued subtitle messages and clears displayed subtitles when a PlayerHandler
        // exists, and always resets the seek and ad flags.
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
        // Stores the URL as licenseUrl for replay and the report header, and sends non-null values
        // to the cast controller while casting, or to native.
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
        // The copy happens only when the PlayReady personalization URL contains the local
        // personalization marker and no provisioning file exists yet, so it runs once per install.
        String provisioningPath = null;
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
                    pf.getParentFile().mkdir();
                    OutputStream pw = new FileOutputStream(pf);
                    byte[] bbuf = new byte[1024];
                    // Copies in 1 KiB blocks until read returns 0 or less, then closes both
                    // streams.
                    while (true) {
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
        // Stores the text for replay and the report header, and sends non-null values to native.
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
        // Only DRM agent version 2 asks the DRM agent; version 1 always reports false.
        clearDrmCache(context);
        if (DRMAgentVersion.VERSION_2 == getDRMAgentVersion()) {
            return DrmAgent.isOsTampered(context);
        }
        return false;
    }

    public static boolean isPlatformBenchmarkUpToDate(Context context) {
        // Up to date only when the app version code, the OS signature and the SDK version suffix
        // all equal the values saved after the last benchmark; any change asks for a new run.
        boolean benchmarkChanged = benchmarkVersionChanged(context);
        boolean signatureChanged = osSignatureChanged(context);
        boolean sdkChanged = sdkVersionChanged(context);
        return (benchmarkChanged || signatureChanged || sdkChanged) ? false : true;
    }

    private void flushSurface() {
        // Flushes the view only when the native flag is true; start and startAt call this first.
        if (this.surfaceView != null && QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
            this.surfaceView.flush();
        }
    }

    private static void saveBenchmarkPrefs(Context androidContext) {
        // Saves the three values the *Changed checks compare; commit writes synchronously so a
        // check right after sees them.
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
        // Stores the header for replay and sends non-null values to native.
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
        // The license is copied before the native load so configName points to a file; the load is
        // skipped once the version string is known.
        if (drmLicenseUrl2 == null) {
            copyLicenseFromAssets(context);
            QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(configName);
            if (drmLicenseUrl2 != null) {
                drmLicenseUrl2 = drmLicenseUrl2.trim();
            }
        }
    }

	private static class NativeFlags {
		public int primaryValue = 0;
		public int secondaryValue = 0;
		public boolean enabled = true;

		public NativeFlags() {
		}
	}

    /**
     * Waits for the render surface in isPreopenAllowed, then posts MSG_OPEN (11002) so the handler
     * calls startPrepare.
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
			if (InternalState.PREOPENING == state) {
				state = InternalState.CREATED;
			}
		}

	}

    /**
     * Same id as the message the handler answers with open(); MSG_OPEN, one higher, leads to
     * startPrepare.
     */
    private static final int MSG_PREOPEN = 11001;

    private static final int MSG_OPEN = MSG_PREOPEN + 1;

	/**
	 * Volume type.
	 */
	public enum VOVolumeType
	{
		VOVolumeTypePlayer, VOVolumeTypeDevice
	}

	public enum VOPlayerSeverity {
		SEVERITY_INFO, SEVERITY_WARNING, SEVERITY_ERROR
	}

	public enum VOPlayerEnabledReports {
		REPORT_NONE, REPORT_CRASHES, REPORT_ERRORS, REPORT_ALL
	}

	private boolean needsPlatformBenchmark() {
		// Returns the static drmOfflineMode after loading the license data; thumbnail and frame
		// features run only while it is true.
		boolean result = false;

		result = isPlatformFlagSet(appContext);

		return result;
	}

	/**
	 * Frame clock helper; message 11003 reads its frame time and release() and reset() detach the
	 * handler from it.
	 */
	private FrameCallbackHandler adTracker = null;
    private long frameTimestampNs = 0L;
    private int videoTrackIndex2 = -1;

	private boolean subtitlesOsdEnabled = false;

	private String extraData;

    /**
     * Carrier for SafeTV parameters handed to native in one call.
     */
    private static class StreamInfo {
		int bufferLengthInSeconds;
		boolean disableNetworkError;
		boolean insertSafeTVContentOnRebuffering;
		int qualityHeight;
		int cachingSizeInKB;
		int cacheEnabledStatus;
        int width;
        int height;
        int bitrate;
        int lengthInSeconds;
        boolean isLive;
        boolean isEncrypted;
	}

	public enum AdRequestType {
        AD_REQUEST_VAST_URI,
        AD_REQUEST_VAST_BUFFER,
        AD_REQUEST_VMAP_URI,
        AD_REQUEST_VMAP_BUFFER,
        AD_REQUEST_MAST_URI,
        AD_REQUEST_MAST_BUFFER
	}

	private DisposableResource disposable = null;

	private ByteBuffer createSessionBuffer() {
		// 16-byte direct buffer filled by native; direct memory lets native write into it.
		ByteBuffer buffer = ByteBuffer.allocateDirect(16);
		if (buffer != null) {
			MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(buffer);
		}
		return buffer;
	}

	/**
	 * Direct buffer sized by native; none is allocated when native reports 0 or less.
	 */
	@SuppressWarnings("unused")
	private ByteBuffer createStatsBuffer() {
		ByteBuffer buffer = null;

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
		// Stores the files directory path and sends it to native; a null directory leaves both
		// unchanged.
		File filesDir = ctx.getFilesDir();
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
		// Fills the software and hardware bitrate caps only while negative, so values survive
		// later calls, with 49999 or 99999 when device adaptation returns -1. The height cap is
		// recomputed every time and all three go to native. The constructor, reset() and
		// DisableMaxPlayableHeight changes call this.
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

		chunkIndex = computeScreenHeight(context);

		RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(alternateIndex, bitrateIndex2, chunkIndex);
	}

	// Forwards an event to the player's message handler unless it was dispatched directly
	private static void postEventToPlayer(Object player_ref, int what, int arg1, int arg2, Object obj) {

		// A collected player drops the event. Overlay events handled by dispatchPlayerEvent are
		// not posted; the rest become handler messages with what, arg1, arg2 and obj unchanged.
		if (null == player_ref) {
			return;
		}

		WeakReference<VOPlayer> weakRef = (WeakReference<VOPlayer>)player_ref;
		VOPlayer player = weakRef.get();
		if (null == player) {
			return;
		}

		if (!dispatchPlayerEvent(player, arg2, obj)) {

			Handler handler = player.messageHandler;

			if (null != handler) {
				Message m = handler.obtainMessage(what, arg1, arg2, obj);
				player.messageHandler.sendMessage(m);
			}
		}
	}

	private static boolean benchmarkVersionChanged(Context ctx) {
		// A missing preference reads -1, so a first run counts as changed unless the version code
		// is also -1.
		SharedPreferences mPrefs = ctx.getSharedPreferences("VOPlayerBenchmarkPrefs",
				Context.MODE_PRIVATE);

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

	// Native entry points that the merged pieces call but no piece declared.
	private native void setSourceNative(String path);
	private native void releaseNativePlayer();
	private native void startPrepare();
	private native void setNativeOption(int option, int value);
	private native void setCustomOption(String key, Object value);
	private native boolean validateAnalyticsValue(String key, String value);
	private native int getTrackIndexNative(String language);
	private native void setCookieNative(String cookie);
	private native void setHttpAuthenticationNative(String login, String password);
	private native void setHttpCustomHeaderNative(String header);
	private native void setHeaderFilteringNative(int fileType, String fileName);
	private native void setAbrControlsNative(AbrControls abrControls);
	private native void setEventPlaylistNative(boolean enabled);
	private native void setBitrateNative(int index);
	private native void setMaximumBitrateNative(int index);
	private native void setMinimumBitrateNative(int index);
	private native void setMetadataId3Native(boolean enabled);
	private native void setCodecTypeNative(int codecType);
	private native void setDebugLevelNative(int module, int level);
	private native void setDebugOptionNative(int option, Boolean enable);
	private native void setNetworkEmulatorNative(int type);
	private native void setLoopingNative(boolean looping);
	private native int setMutedNative(boolean muted);
	private native void setAudioBoosterNative(int type, boolean enable, int mode);
	private native int setAudioLatencyNative(int msLatency);
	private native void setAudioPresenterNative(int presenterIndex);
	private native void setAudioStreamTypeNative(int streamType);
	private native void updateAudioOutput();
	private native void updateSubtitleVisibility(boolean show, int index);
	private native void applyZoom(Rect zoom, int mode);
	private native Boolean isDisplayModeOverridden();

	private static boolean osSignatureChanged(Context ctx) {
		// A missing signature reads "", so a first run counts as changed; the comparison ignores
		// case.
		SharedPreferences mPrefs = ctx.getSharedPreferences("VOPlayerBenchmarkPrefs",
				Context.MODE_PRIVATE);

		String signValue = buildOsSignature();
		String lastSignature = mPrefs.getString("lastOSSignature","");
		return !lastSignature.equalsIgnoreCase(signValue);
	}

	private String describeDrmState() throws VOException {
		// Builds one line of DRM security text for the current type, each starting with a newline.
		// PlayReady on the embedded engine derives its level from markers in the lowercase version
		// string, e.g. "_pr_general_" gives "Embedded:SL150". The MediaDrm and Widevine branches
		// call getAgent*, which may create agents and sets the type again.
		String drmDescription = "";

		String drmVersion = "";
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
				// Session and device levels are read only on API 18 and later; earlier versions
				// show "None".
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

			// Maturity ratings stay -1 when the agent throws while reading them.
			Integer contentMaturityRating = -1;
			Integer maturityRating = -1;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				secLevel = getAgentVodrm().getSecurityLevelString();
				maxSecLevel = getAgentVodrm().getMaxSecurityLevelString();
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
		case DRM_TYPE_UNKNOWN:
			drmDescription += "\nDRM: Clear content";
			break;
		default:
			drmDescription += "\nDRM: Unknown";
		}

		return drmDescription;
	}

	private static boolean sdkVersionChanged(Context ctx) {
		// The license data is loaded before the suffix is built, since the suffix comes from the
		// same version string; a missing preference reads "" and counts as changed.
		SharedPreferences mPrefs = ctx.getSharedPreferences("VOPlayerBenchmarkPrefs",
														    Context.MODE_PRIVATE);

		String lastSdkVersion = mPrefs.getString("lastSDKVersion", "");

		clearDrmCache(ctx);

		String currentSdkVersion = getSdkVersionSuffix(ctx);

		if (!lastSdkVersion.equals(currentSdkVersion)) {
			return true;
		}

		return false;
	}

	private static String buildOsSignature() {
		// Release name, incremental build and SDK level joined without separators, e.g. "10",
		// "abc" and 29 give "10abc29".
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
		// Loads the license data on first use and trims the result; later calls return the cached
		// string.
		if (null == drmLicenseUrl2) {
			clearDrmCache(ctx);
			if(null != drmLicenseUrl2)
				drmLicenseUrl2 = drmLicenseUrl2.trim();
		}

		return drmLicenseUrl2;
	}

	public static synchronized boolean runPlatformBenchmark(Context context, boolean forced, boolean actAsException) {
		// allowNoPlayer is false, so the benchmark is skipped while any player is active; forced
		// makes it run even when up to date.
		return checkHardwareBenchmark(context, forced, false, actAsException);
	}

	private void noOp() {
	}

	public static void setEnabledReports(Context context, VOPlayerEnabledReports reports) {
		VOCrashReporter.init(context);
		VOCrashReporter.setEnabledReports(reports);
	}

	private boolean isCastReady() {
		// Both the cast library and the cast framework class must be present.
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
		// Every link of the chain must exist and the surface must report valid.
		VOSurfaceView view = surfaceView;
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
		// Updates audio output on preparation and applies the stored player volume.
		updateAudioOutput();
		VOPlayerType type = VOPlayerType.TYPE_UNKNOWN;
		VOPlayerType currentType = playerTypeKnown ? getPlayerType() : type;
		// followers do not control the volume themselves
		if (VOPlayerType.TYPE_FOLLOWER != currentType) {
			setVolume(playerVolume, VOVolumeType.VOVolumeTypePlayer);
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
		// Values are copied into a StreamInfo so native reads fields of a known class.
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
		// Only enabling is forwarded; false sends nothing.
		if (enable) {
			applyWmkFlag(WmkFlag.ENABLE_WMK_FOR_CLEAR_CONTENT);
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
		// native gets the mode first so the views below read the matching video size and aspect
		// ratio.
		REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(mode);
		VOSurfaceView view = surfaceView;
		if (view != null) {
			try {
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
		// Stored last so later rebinds use the mode actually applied.
		this.displayMode = mode;
	}

	public void closeSubtitleFile() throws UnsupportedOperationException {
		// Forgets the opened files, asks native to close them and redraws the view.
		clearSubtitles();
		RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();
		redrawSurface();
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
		// Disabling also forgets the opened subtitle files.
		if (enable) {
			subtitlesOsdEnabled = true;
		} else {
			subtitlesOsdEnabled = false;
			clearSubtitles();
		}
	}

	@Override
	protected void finalize() {
		// Garbage-collection cleanup: marks the player releasing and cancelled, releases DRM,
		// removes the player from the active set, disposes resources, detaches the frame clock and
		// ends with two native calls.
		state = InternalState.RELEASING;
		cancelled = true;
		releaseDrm();
		activePlayers.remove(this);
		DisposableResource resource = this.disposable;
		if (resource != null) {
			resource.dispose();
			this.disposable = null;
		}
		FrameCallbackHandler tracker = adTracker;
		if (tracker != null) {
			tracker.removeListener(messageHandler);
			adTracker = null;
		}
		ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();
		releaseNativePlayer();
	}

	public void forceDisplayAspectRatio(float ratio) {
		// native gets the forced ratio first; both views then read the resulting pixel aspect
		// ratio.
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
		// The no-argument form asks for the Embedded engine.
		return getAgentPlayready(EDrmEngineType.Embedded);
	}

    public enum VoContentProtocolType {
        VOCONTENT_UNKNOWN,
        VOCONTENT_HTTP_HLS,
        VOCONTENT_HTTP_DASH,
        VOCONTENT_HTTP_SMOOTHSTREAMING,
        VOCONTENT_IPTV_RTP
    }
    private String drmServerUrl = null;
    private String codecName = null;
    private String drmLicenseUrl = null;
    private boolean enabled = true;
    private VOLifecycleObserver lifecycleObserver = null;
    private boolean attached = false;
	
	/**
	 * Player state, used with method getState.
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

    public VOPlayreadyAgent getAgentPlayready(EDrmEngineType type) {
        // Creates the agent for the engine on first use: MediaDrm gives a MediaDrmAgent, while
        // Default and Embedded give the embedded agent when the native check on drmEngineFlag
        // passes and a PlayReadyAgent otherwise. A non-null result sets drmType to PlayReady and
        // the engine to the requested type.
        VOPlayreadyAgent voPlayreadyAgent;
        switch (type) {
            case MediaDrm:
                if (this.mediaDrmAgent == null) {
                    this.mediaDrmAgent = new MediaDrmAgent(this.appContext, this);
                }
                voPlayreadyAgent = this.mediaDrmAgent;
                break;
            case DefaultEngine:
            case Embedded:
                if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(drmEngineFlag)) {
                    if (this.embeddedDrmAgent == null) {
                        this.embeddedDrmAgent = new EmbeddedDrmAgent(this.appContext);
                    }
                    voPlayreadyAgent = this.embeddedDrmAgent;
                } else {
                    if (this.defaultDrmAgent == null) {
                        this.defaultDrmAgent = new PlayReadyAgent(this.appContext, this);
                    }
                    voPlayreadyAgent = this.defaultDrmAgent;
                }
                break;
            default:
                voPlayreadyAgent = null;
                break;
        }
        if (voPlayreadyAgent != null) {
            this.drmType = DrmAgent.EDrmType.DRM_TYPE_PLAYREADY;
            this.drmEngineType = type;
        }
        return voPlayreadyAgent;
    }

    public VOViaccessAgent getAgentVodrm() {
        // The first call creates the agent, switches to the MediaDrm engine and passes the stored
        // license URL; every call sets drmType.
        if (this.vodrmAgent == null) {
            this.vodrmAgent = new VoDrmAgent(this.appContext, this);
            this.drmEngineType = EDrmEngineType.MediaDrm;
            this.vodrmAgent.setLicenseUrl(this.drmLicenseUrl);
        }
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_VODRM;
        return this.vodrmAgent;
    }

    public VOWidevineAgent getAgentWidevine() {
        // Same lazy creation as getAgentVodrm; the agent receives the stored license URL once at
        // creation.
        if (this.widevineAgent == null) {
            this.widevineAgent = new WidevineAgent(this.appContext, this);
            this.drmEngineType = EDrmEngineType.MediaDrm;
            this.widevineAgent.setLicenseUrl(this.drmLicenseUrl);
        }
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_WIDEVINE;
        return this.widevineAgent;
    }

    public VOVerimatrixAgent getAgentVerimatrix() {
        // The device identifier is null when it cannot be read; the agent is set up with the files
        // directory path, and drmType becomes Verimatrix.
        String str;
        try {
            str = getUniqueIdentifier(this.appContext);
        } catch (VOException e) {
            e.printStackTrace();
            str = null;
        }
        VerimatrixAgent verimatrixAgent2 = VerimatrixAgent.getInstance(this, this.contentUrl, str);
        this.verimatrixAgent = verimatrixAgent2;
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
        return verimatrixAgent2;
    }

    public int getCurrentBufferLevel() {
        return QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI();
    }

    protected int getCodecTypeForce() {
        return this.bufferedPercent;
    }

    public int getCodecsType() {
        // Returns -1 while releasing; otherwise asks native for the decode mode and stores its
        // label, e.g. 7 gives "HW/MC_TU_TV", unknown values give null.
        String str;
        if (InternalState.RELEASING == this.state) {
            return -1;
        }
        int codecsType = RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(this.systemInfo, this.bufferedPercent, true);
        switch (codecsType) {
            case 1:
                str = "HW/MC_TU";
                break;
            case 2:
                str = "HW/MC_NT";
                break;
            case 3:
                str = "HW/SF_TU";
                break;
            case 4:
                str = "HW/SF_NT";
                break;
            case 5:
                str = "SW";
                break;
            case 6:
                str = "HW/AML";
                break;
            case 7:
                str = "HW/MC_TU_TV";
                break;
            case 8:
                str = "HW/MC_TU_GL";
                break;
            case 9:
                str = "HW/TUNER_HAL";
                break;
            default:
                str = null;
                break;
        }
        this.codecType = str;
        return codecsType;
    }

    public double getPlaybackSpeed() {
        return this.playbackSpeed;
    }

    private VOSafeTVManager safeTVManager = null;

    public VOSafeTVManager getSafeTVManager() {
        // The manager is created once and told on every call which player owns it.
        if (this.safeTVManager == null) {
            this.safeTVManager = new VOSafeTVManager();
        }
        this.safeTVManager.setPlayer(this);
        return this.safeTVManager;
    }

    public int getCurrentPosition() {
        // Reads the cast position while casting, otherwise native, with 0 when native throws. A
        // positive position is forwarded to an existing cast controller even when not casting.
        int i;
        if (isCasting()) {
            i = ((CastController) this.adLock).getCurrentPosition();
        } else {
            i = 0;
            try {
                i = MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();
            } catch (IllegalStateException e) {
            }
        }
        if (i > 0 && this.adLock != null) {
            ((CastController) this.adLock).updatePosition(i);
        }
        return i;
    }

    public int getPrimaryCurrentPosition() {
        return RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();
    }

    public int getPrimaryDuration() {
        return NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU();
    }

    public int getCurrentPositionAbsolute() {
        int i;
        if (isCasting()) {
            i = ((CastController) this.adLock).getCurrentPosition();
        } else {
            i = 0;
            try {
                i = MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute();
            } catch (IllegalStateException e) {
            }
        }
        if (i > 0 && this.adLock != null) {
            ((CastController) this.adLock).updatePosition(i);
        }
        return i;
    }

    public int getDuration() {
        return M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk();
    }

    public int getHttpStreamingCurrentBitrate() {
        return RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA();
    }

    public int getHttpStreamingAlternateBitrate() {
        return MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ();
    }

    public int[] getHttpStreamingSeekableRange() {
        // The first two elements, start and end, of the extended range.
        return Arrays.copyOfRange(getHttpStreamingSeekableRangeExtended(), 0, 2);
    }

    public int getHttpStreamingEdgePosition() {
        // The third element of the extended range, or 0 when it has fewer than three.
        int[] httpStreamingSeekableRangeExtended = getHttpStreamingSeekableRangeExtended();
        if (httpStreamingSeekableRangeExtended == null || 3 > httpStreamingSeekableRangeExtended.length) {
            return 0;
        }
        return httpStreamingSeekableRangeExtended[2];
    }

    protected int[] getHttpStreamingSeekableRangeExtended() {
        int[] range = RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();
        // Example: with no native range and a 60000 duration the result is {0, 60000, 60000}.
        if (range == null || -1 == range[0]) {
            // No range reported: the whole duration is seekable
            range = new int[]{0, 0, 0};
            range[1] = range[2] = getDuration();
        }
        return range;
    }

    public ByteBuffer getHttpStreamingMetadataId3() {
        // Returns null when native reports no data; otherwise a direct buffer of the reported size
        // filled by native.
        int size = N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize();
        if (size <= 0) {
            return null;
        }
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(size);
        if (allocateDirect != null) {
            N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(allocateDirect, size);
        }
        return allocateDirect;
    }

    public int getCurrentUTCTime() {
        return ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM();
    }

    public long getCurrentPTS() {
        return ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();
    }

    public VOAudioTrack[] getAudioTracks() {
        return isCasting() ? ((CastController) this.adLock).getAudioTracks() : (VOAudioTrack[]) QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();
    }

    public VOSubtitleTrack[] getSubtitleTracks() {
        return isCasting() ? ((CastController) this.adLock).getSubtitleTracks() : (VOSubtitleTrack[]) RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks();
    }

    public VOAlternateInfo[] getAlternatesInfo() {
        return (VOAlternateInfo[]) QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();
    }

    public VODownloadedFragment getDownloadedFragment(int i) {
        VODownloadedFragment vODownloadedFragment = (VODownloadedFragment) REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(i);
        // Returns the native object as is, null included.
        return vODownloadedFragment == null ? null : vODownloadedFragment;
    }

    public PlayerState getState() {
        // While casting the state is CASTING; otherwise the native value indexes PlayerState, so
        // the enum order must match native numbering.
        return isCasting() ? PlayerState.CASTING : PlayerState.values()[ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM()];
    }

    protected int getPsrId() {
        return RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK();
    }

    public String getRealtimeEventReport() {
        return nativeMP_getRealtimeEventReport();
    }

    public String getStreamURL() {
        // The native call runs first and the method then returns drmServerUrl.
        QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk();
        return this.drmServerUrl;
    }

    public VOPlayerType getPlayerType() {
        // Only prepared, playing or paused players ask native, whose value indexes VOPlayerType;
        // other states give TYPE_UNKNOWN.
        PlayerState state2 = getState();
        if (PlayerState.PREPARED == state2 || PlayerState.PLAYING == state2 || PlayerState.PAUSED == state2) {
            return VOPlayerType.values()[NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK()];
        }
        return VOPlayerType.TYPE_UNKNOWN;
    }

    public String getStreamUri() {
        // Returns the last data source path, or the ad-only URI from adSetRequest.
        return this.adRequestUrl;
    }

    public VoContentProtocolType getMainContentProtocol() {
        // Checked in order: multicast scheme, ".mpd", ".m3u8", "/manifest", all lowercase:
        // ".../index.m3u8" gives HLS and an unmatched URI gives unknown.
        if (isMulticastStream()) {
            return VoContentProtocolType.VOCONTENT_IPTV_RTP;
        }
        if (getStreamUri() != null && getStreamUri().toLowerCase().contains(".mpd")) {
            return VoContentProtocolType.VOCONTENT_HTTP_DASH;
        }
        if (getStreamUri() != null && getStreamUri().toLowerCase().contains(".m3u8")) {
            return VoContentProtocolType.VOCONTENT_HTTP_HLS;
        }
        return (getStreamUri() == null || !getStreamUri().toLowerCase().contains("/manifest")) ? VoContentProtocolType.VOCONTENT_UNKNOWN : VoContentProtocolType.VOCONTENT_HTTP_SMOOTHSTREAMING;
    }

    public String getCodecName(VOMediaType vOMediaType) {
        // Native is told which track (1 audio, 0 video) and then codecName is read; null or empty
        // gives "voplayer.sw.unknow".
        String str;
        switch (vOMediaType) {
            case VOMediaTypeAudio:
                NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(1);
                str = this.codecName;
                break;
            case VOMediaTypeVideo:
                NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(0);
                str = this.codecName;
                break;
            default:
                str = "Media type Unknow";
                break;
        }
        return (str == null || str.equals("")) ? "voplayer.sw.unknow" : str;
    }

    public VOSubtitleFile[] getSubtitleFiles() {
        return this.subtitleFiles;
    }

    public ArrayList<Map.Entry<EDrmType, String>> getDRMAgentCapabilities(Context context) throws VOException {
        // FAIRPLAY is always "None"; Widevine reports the agent's maximum level on API 18 and
        // later, which creates the agent and sets drmType. VODRM, PlayReady and Verimatrix come
        // from markers in the lowercase SDK version, and a failure marks those three "Unknown".
        String str;
        ArrayList<Map.Entry<EDrmType, String>> arrayList = new ArrayList<>();
        String str2 = "None";
        arrayList.add(new AbstractMap.SimpleEntry(EDrmType.FAIRPLAY, str2));
        if (Build.VERSION.SDK_INT >= 18) {
            str = getAgentWidevine().getMaxSecurityLevelString();
        } else {
            str = str2;
        }
        arrayList.add(new AbstractMap.SimpleEntry(EDrmType.WIDEVINE, str));
        try {
            String lowerCase = getSdkVersion(this.appContext).toLowerCase();
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.VODRM, getVodrmCapability(lowerCase)));
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.PLAYREADY, getPlayreadyCapability(lowerCase)));
            if (lowerCase.contains("_vmx")) {
                str2 = "Software";
            }
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.VERIMATRIX, str2));
        } catch (Exception e) {
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.VODRM, "Unknown"));
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.PLAYREADY, "Unknown"));
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.VERIMATRIX, "Unknown"));
        }
        return arrayList;
    }

    public VOSubtitle getSubtitle(int i) throws UnsupportedEncodingException {
        // native fills the subtitle at index i, or null is returned. Formats 0 and 1 decode with
        // charsetMetadata, 2 with UTF-8, 3 with UTF-16LE and others as "unicode".
        byte[] rAWText;
        String str;
        VOSubtitle vOSubtitle = new VOSubtitle("emptySub");
        if (!RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(vOSubtitle, i)) {
            return null;
        }
        int format = vOSubtitle.getFormat();
        boolean z = true;
        if (!(format == 0 || format == 1)) {
            if (format != 2) {
                if (format != 3) {
                    rAWText = vOSubtitle.getRAWText();
                    str = "unicode";
                    vOSubtitle.setText(rAWText, str);
                } else {
                    rAWText = vOSubtitle.getRAWText();
                    str = "UTF-16LE";
                    vOSubtitle.setText(rAWText, str);
                }
            } else {
                rAWText = vOSubtitle.getRAWText();
                str = "UTF-8";
                vOSubtitle.setText(rAWText, str);
            }
            return vOSubtitle;
        }
        // Text that does not survive a UTF-8 round trip is decoded as Cp1252 instead
        if (charsetMetadata.equals("UTF-8") && new String(vOSubtitle.getRAWText(), "UTF-8").getBytes().length != vOSubtitle.getRAWText().length) {
            z = false;
        }
        if (z) {
            vOSubtitle.setText(vOSubtitle.getRAWText(), charsetMetadata);
            return vOSubtitle;
        }
        vOSubtitle.setText(vOSubtitle.getRAWText(), "Cp1252");
        return vOSubtitle;
    }

    public VOPerformancePoint[] getDefaultPerformancePoints(String str, boolean z) {
        VOPerformancePoint[] vOPerformancePointArr;
        // Only "video/avc" and "video/hevc" are accepted, in any case; other MIME types throw
        // IllegalArgumentException.
        if ("video/avc".equalsIgnoreCase(str)) {
            vOPerformancePointArr = z ? this.systemInfo.performancePointsForSecureH264 : this.systemInfo.performancePointsForH264;
        } else if ("video/hevc".equalsIgnoreCase(str)) {
            vOPerformancePointArr = z ? this.systemInfo.performancePointsForSecureHEVC : this.systemInfo.performancePointsForHEVC;
        } else {
            throw new IllegalArgumentException();
        }
        return vOPerformancePointArr;
    }

    public VOPerformancePoint[] getPerformancePoints(String str, boolean z) {
        VOPerformancePoint[] vOPerformancePointArr;
        // Measured points win; without them the defaults for the same MIME type and security are
        // returned.
        if ("video/avc".equalsIgnoreCase(str)) {
            vOPerformancePointArr = z ? this.systemInfo.measuredPerformancePointsForSecureH264 : this.systemInfo.measuredPerformancePointsForH264;
        } else if ("video/hevc".equalsIgnoreCase(str)) {
            vOPerformancePointArr = z ? this.systemInfo.measuredPerformancePointsForSecureHEVC : this.systemInfo.measuredPerformancePointsForHEVC;
        } else {
            throw new IllegalArgumentException();
        }
        return vOPerformancePointArr == null ? getDefaultPerformancePoints(str, z) : vOPerformancePointArr;
    }

    public Bitmap getFrameAt(int i) {
        PlaybackController playbackController;
        // Frames come from the playback controller and only while the platform flag is set.
        if (needsPlatformBenchmark() && (playbackController = this.controller) != null) {
            return playbackController.getFrameAt(i);
        }
        return null;
    }

    VOPlaybackSessionReport getNonFilteredPlaybackSessionReport() {
        // Returns null when native has no report.
        VOPlaybackSessionReport vOPlaybackSessionReport = new VOPlaybackSessionReport();
        if (!QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ()) {
            return null;
        }
        vOPlaybackSessionReport.reportString = NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK();
        vOPlaybackSessionReport.internalReportString = OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();
        return vOPlaybackSessionReport;
    }

    public VOPlaybackSessionReport getPlaybackSessionReport() {
        // Returns null when the session id is missing or any counter is negative; content duration
        // may be -1. A value of the wrong type or missing returns the report unfiltered.
        if (!QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ()) {
            return null;
        }
        VOPlaybackSessionReport nonFilteredPlaybackSessionReport = getNonFilteredPlaybackSessionReport();
        if (nonFilteredPlaybackSessionReport == null) {
            return null;
        }
        String str = (String) nonFilteredPlaybackSessionReport.getValue("SES_SESSION_ID");
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            if (((int) ((Float) nonFilteredPlaybackSessionReport.getValue("SES_SESSION_DURATION")).floatValue()) < 0) {
                return null;
            }
            if (((int) ((Float) nonFilteredPlaybackSessionReport.getValue("SES_CONTENT_DURATION")).floatValue()) < -1) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_BANDWIDTH_AVG")).intValue() < 0) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_BANDWIDTH_AVG")).intValue() < 0) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_ALTERNATE_SWITCH-DN")).intValue() < 0) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_ALTERNATE_SWITCH-UP")).intValue() < 0) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_REBUFFERING_NB")).intValue() < 0) {
                return null;
            }
            if (((int) ((Float) nonFilteredPlaybackSessionReport.getValue("STR_REBUFFERING_TIME_AVG")).floatValue()) < 0) {
                return null;
            }
            return nonFilteredPlaybackSessionReport;
        } catch (Exception e) {
            return nonFilteredPlaybackSessionReport;
        }
    }

    public IPTVStatistics getIPTVStatistics() {
        // A failing native call gives null.
        try {
            return (IPTVStatistics) GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();
        } catch (Exception e) {
            return null;
        }
    }

    public int getCurrentLiveLatency() {
        return NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK();
    }

    public int getExperienceMetricsSuccess() throws UnsupportedOperationException {
        return QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
    }

    public int getExperienceMetricsFail() throws UnsupportedOperationException {
        return Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
    }

    public VOBaseMediaDrmAgent getCurrentMediaDrmAgent() {
        // Only MediaDrm-based agents are returned: for PlayReady that is mediaDrmAgent, and for
        // other types null.
        VOBaseMediaDrmAgent agent;
        switch (this.drmType) {
            case DRM_TYPE_PLAYREADY:
                agent = this.mediaDrmAgent;
                break;
            case DRM_TYPE_WIDEVINE:
                agent = this.widevineAgent;
                break;
            case DRM_TYPE_VODRM:
                agent = this.vodrmAgent;
                break;
            default:
                agent = null;
                break;
        }
        return agent;
    }
	
	private static class SizeInfo
	{
		public int width= 0;
		public int height= 0;
		public boolean valid= true;

		public SizeInfo()
		{
		}
	}

    /**
     * setProxyParameters stores and sends the ordinal, so the order must match native numbering.
     */
    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
	}


    /**
     * Interface definition for a callback to be invoked when the buffering
     * position increases during playback
     */
    public interface OnBufferingUpdateListener {
		void onBufferingUpdate(VOPlayer player, int percent);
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
     * Interface definition for a callback to be invoked when playing is ready
     */
    public interface OnPreparedListener {

        /**
         * Called after preparation completed, to notify player is ready
         */
        void onPrepared(VOPlayer player);
	}

	/**
	 * Stored for replay after stop().
	 */
	private PreferredVideoCodecType preferredCodecType = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;

	
	
	/**
	 * Platform audio decoding flag, resent to native by stop().
	 */
	private boolean hasPendingWork= false;
	/**
	 * openSubtitleFile throws 30004 once this many files are open.
	 */
	private static int maxSubtitleFiles= 10;
	
	/**
	 * True after setAlternateByIndex(-1), false after choosing a fixed index.
	 */
	private boolean abrAutomatic= true;
	
	/**
	 * Created by getVRManager; when its mode is not OFF, isOpenAllowed may choose decode mode 8.
	 */
	private VOVRManager vrManager= null;
	/**
	 * Not waited on: prepare() waits on prepareSynchronize, which the event handler notifies.
	 */
	private final Object prepareLock= new Object();
	/**
	 * Set by the license thread when the agent already knows a license state; while true, DRM
	 * events take the notification path instead of setting up crypto.
	 */
	private boolean drmAgentReady = false;

	// Members the merged pieces use but no piece declared.
	private final Object drmLock = new Object();
	/**
	 * Polled with 100 ms waits in isPreopenAllowed while a SurfaceView surface is awaited.
	 */
	private final Object eventLock = new Object();
	private String userAgent = null;
	/**
	 * Player volume from 0 to 1, applied again on preparation.
	 */
	private float playerVolume = 1.0f;
	private int flushCount = 0;
	private boolean streamOpened = false;
	/**
	 * Cleared by reset().
	 */
	private boolean pendingAdRequest = false;
	private int playbackFlag = -1;
	private boolean seekPendingFlag = false;
	/**
	 * Cleared by reset().
	 */
	private int adBufferingEnabledFlag = 0;
	private String configValue = null;
	private Object errorDispatchObject = null;
	private static Object mediaDrmMessageStatic = null;
	/**
	 * Passed to the benchmark as its process-check flag.
	 */
	private boolean benchmarkMode = false;

	/** Hands a message from the main-looper PlayerHandler to the player's event dispatch. */
	void handleMessage2(Message msg) {
		// When the event handler exists, the message is handled exactly as a posted main-looper
		// message would be.
		EventHandler handler = messageHandler;
		if (handler != null) {
			handler.handleMessage(msg);
		}
	}

	/** Mode 8 renders through the OpenGL view, whose renderer texture must exist. */
	private boolean hasTextureSurface() {
		// True only when the GL view exists and already has its renderer texture.
		return glSurfaceView != null && glSurfaceView.getRendererTexture() != null;
	}

	/** Casting needs Google's cast framework in the app. */
	private static boolean isCastSupported(Context context) {
		// Class lookup only; nothing is loaded or started.
		try {
			Class.forName("com.google.android.gms.cast.framework.CastContext");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/** Backs isPlaying() when not casting. */
	private boolean isHardwareDecodingEnabled() {
		// True only in PLAYING, set by information 8005 or by start() after a pause.
		return InternalState.PLAYING == state;
	}

	private void onSeekCompleted() {
		// The handler clears the seek flag before calling seek listeners.
		seekPending = false;
	}

	private void handleError(int what, int extra) {
		// Every error message is logged to the crash reporter with both codes.
		VOCrashReporter.logEvent(logTag, "error: " + what + "/" + extra);
	}

	/** Information that got through the dispatch refreshes the report header, as open() does. */
	private void onInformationProcessed(int what, int extra) {
		// Refreshes the crash header only when crash reporting started.
		if (autoPlay) {
			updateReportHeader();
		}
	}

	/** A thumbnail needs a stream to take it from. */
	private boolean validPath() {
		// The thumbnail handler requires a stream URI before queuing work.
		return getStreamUri() != null;
	}

	/** Verimatrix reads "Software" when the SDK version names it; VODRM and PlayReady likewise. */
	private String getVodrmCapability(String sdkVersion) {
		// A "_vodrm" marker gives "Software", otherwise "None".
		return sdkVersion.contains("_vodrm") ? "Software" : "None";
	}

	private String getPlayreadyCapability(String sdkVersion) {
		// A "_pr" marker gives "Software", otherwise "None".
		return sdkVersion.contains("_pr") ? "Software" : "None";
	}

	// The first stream's DRM headers and key ids, read the way LicenseAcquisitionThread reads them.
	private ByteBuffer getPrimaryKeyId() {
		// Stream index 0 only; returns null when native reports no data.
		int size = Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(0);
		if (size <= 0) {
			return null;
		}
		ByteBuffer buffer = ByteBuffer.allocateDirect(size);
		MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(buffer, size, 0);
		return buffer;
	}

	private ByteBuffer getFallbackKeyId() {
		// Same as getPrimaryKeyId with the other native size and fill pair.
		int size = Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(0);
		if (size <= 0) {
			return null;
		}
		ByteBuffer buffer = ByteBuffer.allocateDirect(size);
		MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(buffer, size, 0);
		return buffer;
	}

	private byte[] getVideoHeader() {
		// Header bytes for stream 0, or null when native reports none; used for DRM request 1400
		// with arg2 0.
		int size = AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(0);
		if (size <= 0) {
			return null;
		}
		ByteBuffer buffer = ByteBuffer.allocateDirect(size);
		JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(buffer, size, 0);
		return toBytes(buffer);
	}

	private byte[] getAudioHeader() {
		// Same pattern for the audio side, used with arg2 1.
		int size = ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(0);
		if (size <= 0) {
			return null;
		}
		ByteBuffer buffer = ByteBuffer.allocateDirect(size);
		AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(buffer, size, 0);
		return toBytes(buffer);
	}

	private byte[] getVideoKid() {
		return toBytes(getPrimaryKeyId());
	}

	private byte[] getAudioKid() {
		return toBytes(getFallbackKeyId());
	}

	private static byte[] toBytes(ByteBuffer buffer) {
		// Copies the whole capacity from position 0 regardless of the buffer's current position;
		// null stays null.
		if (buffer == null) {
			return null;
		}
		byte[] bytes = new byte[buffer.capacity()];
		buffer.rewind();
		buffer.get(bytes);
		return bytes;
	}
	/**
	 * Set by stop(); the next prepareAsync then replays all stored settings and clears it.
	 */
	private boolean isDrmNotified = false;

	/**
	 * Stored for replay after stop().
	 */
	private int audioStreamType = 0;
	/**
	 * Stored for replay; isHttpStreamingEventPlaylistEnabled also reads it.
	 */
	private boolean        eventPlaylistEnabled = false;
    /**
     * Holds the proxy address from setProxyParameters; with the fields below it is replayed after
     * stop().
     */
    private String adBreakId = null;
    private int proxyPort = 0;
    private int proxyType = 0;
    private String proxyUser = null;
    private String proxyPassword = null;

	/**
	 * Stored for replay; native only gets non-null values.
	 */
	private String cookie = null;

    /**
     * Created by the AdBanner custom mode; reset() resets and drops it.
     */
    private VOAdBannerManager adBannerManager = null;

	/**
	 * Lifecycle given by setLifecycle; prepareAsync demands one unless the app manages the
	 * background state itself.
	 */
	private Lifecycle lifecycle = null;
	
	/**
	 * Set by setApplicationInBackground; prepareAsync no longer requires a Lifecycle afterwards.
	 */
	private boolean applicationInBackground = false;

	/**
	 * Returns the video surface position for the TIF layout.
	 * @param sourceW width used for the surface computation
	 * @param sourceH height used for the surface computation
	 * @return an object of type Rect containing the surface information
	 */
	public Rect getTIFLayoutSurface(int sourceW, int sourceH)
	{
		// A display mode overridden by native is passed as -1 so the helper computes the surface
		// from video size and aspect alone.
		int mode= isDisplayModeOverridden().booleanValue()?-1:this.displayMode;
		return VOUtils.getMediaCodecSurfacePosition(mode, this.getVideoWidth(), this.getVideoHeight(), this.getPixelAspectRatio(),
				sourceW, sourceH);
	}
	

	
	/**
	 * Get the VR manager.
	 * @return VR Manager.
	 */
	public VOVRManager getVRManager()
	{
		// Created once and given the owning player on every call.
		if(vrManager == null)
		{
			vrManager= new VOVRManager(this);
		}
		vrManager.setPlayer(this);
		return vrManager;
	}
	
	/**
	 * Returns the video experience mode.
	 * @return video experience mode
	 * @throws UnsupportedOperationException if the mode cannot be retrieved
	 */
	public int getVideoExperienceMode() throws UnsupportedOperationException
	{
		return NDJBMUIzNDI3NDFFNEQ4NUEwQURFQzE2NTM0MUY3OEM();
	}
	
	/**
	 * Returns the video height.	 
	 * @return Video height in pixels
	 */
	public int getVideoHeight()
	{
		return Q0ZCRThGNDg1MDI3NEVERUFEMzZENzk3MjMwNUY5MDU();
	}
	
	/**
	 * Returns the video width.
	 * @return Video width in pixels.
	 */
	public int getVideoWidth()
	{
		return RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U();
	}
	
	/**
	 * Gets the volume for a given type.
	 * 
	 * @param type volume type to query.
	 * @return device volume as a ratio of its maximum, or the player volume.
	 */
	public float getVolume(VOVolumeType type)
	{
		// Device volume is the music stream level over its maximum, e.g. 7 of 15 gives about
		// 0.467; the player type returns the stored value, and anything else gives 1.
		if(VOVolumeType.VOVolumeTypeDevice == type)
		{
			if (audioManager != null) 
			{
				int maxVol= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				int volume= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);					
				return ((float) volume / (float) maxVol);
			}
		}
		else if(VOVolumeType.VOVolumeTypePlayer == type)
		{
			return playerVolume;
		}
		return 1f;
	}
	
	/**
	 * Callback for VAST events.
	 * 
	 * @param eventID Event ID
	 * @param data Event data
	 */

	protected void internalOnVASTEvent(int eventID, Object data)
	{
	}

	
	/**
	 * Returns true if ABR automatic mode is active.
	 * 
	 * @return true if ABR automatic mode is active or not
	 */
	public boolean isABRAutomaticMode()
	{
		return abrAutomatic;
	}
	
	/**
	 * Return true if content is casting.
	 * @return true when casting
	 */
	public boolean isCasting()
	{
		// Without the cast library no session is queried.
		if(!castAvailable)
		{
			return false;
		}
		return CastController.isSessionActive();
	}
	

	
	/**
	 * Returns true if only the alternate audio is played.
	 * 
	 * @return true if only the alternate audio is played
	 */
	public boolean isHttpStreamingAlternateAudioOnly()
	{
		return MTdCN0I4NEM0QkRENEMzNTg4NjQ3ODA4NUEwM0Y3Qjc();
	}
	
	
	/**
	 *  Returns true if the stream has the EVENT type playlist.
	 *    
	 *  @return True for the EVENT type playlist and false otherwise.                          
	 */
	public boolean isHttpStreamingEventPlaylistEnabled()
	{
	   // Suppressed ads count as an event playlist too.
	   return eventPlaylistEnabled || adsSuppressed;
	}
	
	/**
	 * Returns whether looping is on or off.
	 * 
	 * @return true if looping is on.
	 */
	public boolean isLooping()
	{
		return RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU();
	}
	
	/**
	 * Returns whether mute is on or off.
	 * 
	 * @return true if mute is on.
	 */
	public boolean isMuted()
	{
		return NDZEQjJGODhEMDgwNEQ0NkI5NTQzNDk1MDM0RjBDRDIK();
	}
	
	/**
	 * Checks whether the player is playing. In case of cast content, the status of casting will be checked.
	 * 
	 * @return true if currently playing.
	 */
	public boolean isPlaying()
	{
		// While casting, the cast controller's state is reported; otherwise only the Java PLAYING
		// state counts.
		if(null != adLock && isCasting())
		{
			CastController controller2= (CastController)adLock;
			return controller2.isPlaying();
		}
		return isHardwareDecodingEnabled();
	}
	
	/**
	 * Indicates whether the main content of a content is playing or not.
	 *
	 * @return boolean
	 */
	public boolean isPrimaryContentPlaying() 
	{
		return NDQ0MzM0NjU1QjlFNDVDRUE1M0NEQUIzMEQ4OEY3QzU();
	}

	/**
	 * Opens a the subtitle file and load it. No language or options are associated to this subtitle.<br><br>
	 * Note: <br>
	 * The number of simultaneous subtitle files is limited to 10.<br><br>
	 * 
	 * @param fileUrl Location of the subtitle file
	 * @return VOSubtitleFile Object to manage the subtitle.
	 */
	public VOSubtitleFile openSubtitleFile(String fileUrl) throws IOException,UnsupportedOperationException
	{
		// No language and no options are attached.
		return openSubtitleFile(fileUrl, "", "");
	}
	

	
	/**
	 * Opens a the subtitle file and load it.<br><br>
	 * Note: <br>
	 * The number of simultaneous subtitle files is limited to 10.<br><br>
	 * @param fileUrl Location of the subtitle file
	 * @param language Subtitle language
	 * @param options Display options
	 * @return VOSubtitleFile Object to manage the subtitle.
	 * @throws IllegalStateException 30004 when the subtitle file limit is reached
	 */
	public VOSubtitleFile openSubtitleFile(String fileUrl,String language, String options) throws IOException,UnsupportedOperationException
	{
		// Pending subtitle display is cleared first. The new file gets id count + 1 (two open
		// files give id 3), native loads it under that id, the charset goes back to the default,
		// and the array grows by copy. The eleventh file throws 30004.
		clearSubtitles2();

		int subtitleId= 1;
		VOSubtitleFile list[]= subtitleFiles;
		if(null != list)
		{
			if(list.length < maxSubtitleFiles)
			{
				subtitleId= list.length + 1;
			}
			else
			{
				subtitleId= -1;
			}
		}
		if(subtitleId < 0)
		{
			throw new IllegalStateException("Exception 30004");
		}
		VOSubtitleFile subtitle= new VOSubtitleFile(fileUrl, subtitleId, language, options, new WeakReference<VOPlayer>(this));
		MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(fileUrl,subtitle.getFileId());
		
		charsetMetadata = apiBaseUrl;
		isVastEnabled= true;
		postUpdateMessage();
		
		VOSubtitleFile newArray[]= new VOSubtitleFile[subtitleId];
		for(int i=0 ; i<(subtitleId-1) ; i++)
		{
			newArray[i]= subtitleFiles[i];
		}
		newArray[subtitleId-1]= subtitle;
		subtitleFiles= newArray;
		return subtitle;
	}

	
	/**
	 * Pauses playback. Call start() to resume.
	 * When casting, the cast playback is paused.
	 */
	public void pause()
	{
		// The wake lock is released first; the state becomes PAUSED in both the cast and native
		// cases.
		VOCrashReporter.logEvent(logTag, "java2");
		setWakeLockHeld(false);
		if(isCasting())
		{
			CastController controller2= (CastController)adLock;
			controller2.pause();
		}
		else
		{
			RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM();
		}
		state = InternalState.PAUSED;
	}

	
	/**
	 * Prepares the player for playback, synchronously. After setting the datasource and the video
	 * context, you either can call prepare() or prepareAsync(). For streams, you want to use prepareAsync().
	 * This method blocks until it is notified and must not be called from the main thread.
	 * 
	 * @throws IllegalStateException If called from the main thread
	 */
	public void prepare() throws IOException
	{
		// prepare() blocks on prepareSynchronize until another thread notifies it, so calling it on the
		// main thread would freeze the UI. That is why it is rejected there.
		if(Looper.myLooper() == Looper.getMainLooper())
		{
			// Rejected on the main thread because the wait below would block the UI until
			// preparation ends.
			throw new IllegalStateException();
		}
		
		// The wait ends when the handler receives message 1 (prepared) or 100 (error), which both
		// notify prepareSynchronize; an interrupt also returns.
		prepareAsync();
		
		try
		{
			synchronized (prepareSynchronize)
			{
				prepareSynchronize.wait();
			}
		}
		catch (InterruptedException ignored)
		{
		}
	}
	
	/**
	 * Prepares the player for playback, asynchronously. After setting the datasource and the video
	 * context, you either can call prepare() or prepareAsync(). For streams, you want to use prepareAsync(),
	 * which returns immediately.
	 * The call is ignored unless the player is idle, initialized or casting.
	 * @throws IllegalStateException 30003 The datasource was not provided.
	 * @throws IllegalStateException 30005 A Lifecycle object is required (use setLifecycle before calling prepareAsync())
	 */
	public void prepareAsync()
	{
		// Logs the source and DRM context, then prepares only from INITIALIZED, IDLE or CASTING.
		// It requires a data source (30003) and, on the main path, a Lifecycle (30005), checks
		// class names, sets demo mode, registers as active, replays settings after stop() and
		// starts PreopenThread in state PREOPENING.
		Map<String, String> map = new HashMap<>();
		try {
			map.put("p1", adRequestUrl);
			map.put("p2", drmType.toString());
			map.put("p3", licenseUrl);
			map.put("p4", contentType);
		} catch (Exception e) {
			map.put("px", "error to retreive them...");
		}
		VOCrashReporter.logEvent(logTag, "java7",map);
		
		PlayerState theState = getState();
		// Any other state returns silently, so a second prepareAsync during preparation does
		// nothing.
		if(PlayerState.INITIALIZED != theState) if(PlayerState.IDLE != theState) if(PlayerState.CASTING != theState)
		{
			return;
		}
		
		redirectStreamPlaybackIfRequired(adRequestUrl);
		
		if(null == adRequestUrl)
		{
			throw new IllegalStateException("Exception 30003");
		}
		else if(null == lifecycle)
		{
			if(!applicationInBackground && QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY())
			{
				// A Lifecycle is required only when the app does not manage background state
				// itself and the native flag is true.
				throw new IllegalStateException("Exception 30005");
			}
		}
		
		if(false == disableProguardCheck)
		{
			Boolean checkResult= QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() && (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel));
			// With the class names unchanged this throws when checkResult is true.
			if(false == resolveFlag(checkResult))
			{
				throw new IllegalStateException("Proguard mapping failed!");
			}
		}
		
		String internalVersion= retrieveSdkInternalVersion(appContext);
		// A "demo_" marker in the internal version limits the player and switches the view to demo
		// mode.
		if((null != internalVersion) && internalVersion.contains("demo_"))
		{
			demoLimited= true;
			if(null != surfaceView)
			{
				surfaceView.setDemoMode(true);
			}
		}
		

		
		// Remove then add keeps one entry per player in the active set.
		activePlayers.remove(this);
		activePlayers.add(this);
		
		
		// After stop(), every stored setting is sent to native again in a fixed order, starting
		// with the data source and view and ending with the DRM values.
		if (true == this.isDrmNotified)
		{
			try 
			{
				setDataSource(this.adRequestUrl);
			} catch (IOException e)
			{
			}
			
			setVideoView(this.backupSurfaceView);
			setScreenOnWhilePlaying(this.screenOnWhilePlaying);
			setAudioStreamType(this.audioStreamType);
			setLooping(this.looping);
			setHttpStreamingEventPlaylistEnabled(this.eventPlaylistEnabled);
			setHttpStreamingTypicalBitrate(videoTrackIndex2);
			setHttpStreamingMinimumBitrate(errorCode);
			setHttpStreamingMaximumBitrate(this.bitrateIndex);
			setHttpStreamingPreferredVideoCodecType(this.preferredCodecType);
	        setAudioEnabled(audioEnabled);
	        setProxyParameters(this.adBreakId, this.proxyPort, ProxyType.values()[this.proxyType], this.proxyUser, this.proxyPassword);
	        setCookie(this.cookie);
	        setUserAgent(this.drmLicenseUrl);
	        setCustomHeader(this.customHeader);
	        setClosedCaptionText(this.closedCaptionText);
			
			applyDrmType(this.drmType, this.drmEngineType);
			setStreamInfoText(this.deviceId);
			setSubtitleUrl(this.licenseUrl);
			applyCookies(this.audioTracks);
			setDrmServerUrls(this.drmBlockedUrls);
			notifyErrorMessage(this.contentType);
			this.isDrmNotified = false;
		}

		setAudioEnabled(audioEnabled);

		// A new tuner handler is created for each preparation and handed to native.
		nativeMP_setTunerHandler(tunerHandler= new VOTunerHandler(appContext, this));
		if(null != messageHandler)
		{
			// The state must be PREOPENING before the thread starts, since stop() and reset() wait
			// on exactly that value.
			state = InternalState.PREOPENING;
			new PreopenThread().start();
		}
	}
	
	/**
	 * Prepares playback on the cast device when casting.
	 */
	public void prepareChromeCast()
	{
		// While casting, pauses local playback, resends DRM settings, and either starts the cast
		// at the native position or loads it there and calls the prepared listeners.
		if(isCasting())
		{
			RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM();
			applyDrmType(this.drmType, this.drmEngineType);
			setStreamInfoText(this.deviceId);
			setSubtitleUrl(this.licenseUrl);
			applyCookies(this.audioTracks);
			setDrmServerUrls(this.drmBlockedUrls);
			notifyErrorMessage(this.contentType);

			int startPosition= MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();
			if(active)
			{
				startAt(startPosition);
			}
			else
			{
				CastController controller1= (CastController)adLock;
				controller1.load(startPosition);
				
				CopyOnWriteArraySet<OnPreparedListener> preparedListeners= this.preparedListeners;
				if(null != preparedListeners)
				{
					Iterator<OnPreparedListener> iter= preparedListeners.iterator();
					while(iter.hasNext())
					{
						OnPreparedListener listener= iter.next();
						listener.onPrepared(this);
					}
				}
			}
		}
	}
	

	/**
	 * Hook for subclasses, called with the data source before it is checked.
	 */
	protected void redirectStreamPlaybackIfRequired(String url)
	{
		// ignore
	}
	
	/**
	 * Releases resources associated with this player.
	 * It is considered good practice to call this method when you're done using the player.
	 * You must not use it after calling this method.
	 */
	public void release()
	{
		// Detaches lifecycle, ads and frame clock, clears every listener and view, marks the
		// player cancelled and RELEASING, unregisters it, sends the experience report, cancels DRM
		// work and releases DRM, cast, controller and tuner. The player must not be used
		// afterwards.
		VOCrashReporter.logEvent(logTag, "java4");
		
		this.setLifecycle(null);
		
		isCasting();
		
		AdSession adSession= this.adSession;
		if(null != adSession)
		{
			adSession.dispose();
		}
		
		VOAdBannerManager adBannerManager2= adBannerManager;
		if(null != adBannerManager2)
		{
			adBannerManager2.reset();
		}
		
		FrameCallbackHandler adTracker= this.adTracker;
		if(null != adTracker)
		{
			adTracker.removeListener(messageHandler);
			this.adTracker= null;
		}
		
		if((null != surfaceView) && QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY())
		{
			surfaceView.postEvent(-1, 20004);
		}			
		
		setWakeLockHeld(false);
		updateScreenOnFlag();
		
		preparedListeners.clear();
		bufferingListeners.clear();
		downloadListeners.clear();
		completionListeners.clear();
		seekListeners.clear();
		errorListeners.clear();
		informationListeners.clear();
		sizeChangedListeners.clear();
		
		surfaceView = null;
		glSurfaceView = null;
		cancelled = true;
		state = InternalState.RELEASING;
		activePlayers.remove(this);
		reset2();
		
		int pos= -1;
		// Each entry is compared; a player not found leaves pos at -1, and remove() then returns
		// the array unchanged.
		for(int i=0 ; i<instanceRefs.length ; i++)
		{
			WeakReference item= instanceRefs[i];
			if(item.get() == this)
			{
				pos= i;
			}
		}
		instanceRefs= remove(instanceRefs, pos);
		instanceRef= null;
		fingerprintData.update(null, 0);
		forceSoftwareDecode= false;
		// The experience report uses native metrics that are still readable at this point.
		reportExperience();
		clearSubtitles2();
		NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg();
		clearSubtitles();
		drmAgentReady = false;
		// Threads are cancelled before releaseDrm so no license request runs on released agents.
		cancelPendingTasks(); 
		
		releaseDrm();
		if(null != nativeContext)
		{
			nativeContext= null;
		}
		if(null != adLock)
		{
			CastController controller1= (CastController)adLock;
			controller1.release();
			adLock= null;
		}
		
		adsSuppressed= false;
		if(null != controller)
		{ 
			controller.release();
			controller= null;
		}
		
		if(null != tunerHandler)
		{
			tunerHandler.release();
			tunerHandler= null;
		}

		
		VOCrashReporter.logEvent(logTag, "java8");
	}
	
	/**
	 * Unregisters an OnBufferingUpdateListener from this player.
	 * 
	 * @param l listener to remove
	 */
	public void removeOnBufferingUpdateListener(OnBufferingUpdateListener l)
	{
		bufferingListeners.remove(l);
	}
	
	/**
	 * Unregisters an OnCompletionListener from this player.
	 * 
	 * @param listener listener to remove
	 */
	public void removeOnCompletionListener(OnCompletionListener listener)
	{
		completionListeners.remove(listener);
	}
	
	/**
	 * Unregisters an OnDownloadUpdateListener from this player.
	 * 
	 * @param l listener to remove
	 */
	public void removeOnDownloadUpdateListener(OnDownloadUpdateListener l)
	{
		downloadListeners.remove(l);
	}
	
	/**
	 * Unregisters an OnErrorListener from this player.
	 * 
	 * @param listener listener to remove
	 */
	public void removeOnErrorListener(OnErrorListener listener)
	{
		errorListeners.remove(listener);
	}
	
	/**
	 * Unregisters an OnInformationListener from this player.
	 * 
	 * @param listener listener to remove
	 */
	public void removeOnInformationListener(OnInformationListener listener)
	{
		informationListeners.remove(listener);
	}
	
	/**
	 * Unregisters an OnPreparedListener from this player.
	 * 
	 * @param listener listener to remove
	 */
	public void removeOnPreparedListener(OnPreparedListener listener)
	{
		preparedListeners.remove(listener);
	}
	
	/**
	 * Unregisters an OnSeekCompleteListener from this player.
	 * 
	 * @param listener listener to remove
	 */
	public void removeOnSeekCompleteListener(OnSeekCompleteListener listener)
	{
		seekListeners.remove(listener);
	}
	
	/**
	 * Unregisters an OnVideoSizeChangedListener from this player.
	 * 
	 * @param listener listener to remove
	 */
	public void removeOnVideoSizeChangedListener(OnVideoSizeChangedListener listener)
	{
		sizeChangedListeners.remove(listener);
	}
	
	/**
	 * Resets the player to its uninitialized state. Registered listeners are kept;
	 * pending messages are discarded.
	 */
	public void reset()
	{
		// Cancels background work, drops pending messages, waits up to 1 s (20 steps of 50 ms) for
		// PREOPENING to end, then clears subtitle, DRM, header, ad and codec state. It reloads
		// config, package name and bitrate limits and ends in CREATED with the listeners kept.
		this.cancelled= true;
		this.setLifecycle(null);
		if(isCasting())
		{
			CastController controller= (CastController)adLock;
			controller.reset();
		}
		VOAdBannerManager adBannerManager= this.adBannerManager;
		if(null != adBannerManager)
		{
			adBannerManager.reset();
			this.adBannerManager= null;
		}
		FrameCallbackHandler adTracker= this.adTracker;
		if(null != adTracker)
		{
			adTracker.removeListener(messageHandler);
			this.adTracker= null;
		}
		
		// drop pending messages, then wait for the preopen thread to finish
		Handler msgHandler2= messageHandler;
		if(null != msgHandler2)
		{
			// Pending open or prepare messages are about to be dropped, so the state goes back to
			// CREATED.
			if(msgHandler2.hasMessages(11001))
			{
				state = InternalState.CREATED;
			}
			if(msgHandler2.hasMessages(11002))
			{
				state = InternalState.CREATED;
			}
			if(msgHandler2.hasMessages(1))
			{
				state = InternalState.CREATED;
			}
			msgHandler2.removeCallbacksAndMessages(null);
		}
		
		// Only a PreopenThread still running leaves PREOPENING; the thread sets CREATED when it
		// sees the cancel.
		for(int i=0 ; i<1000 ; i+=50)
		{
			if(InternalState.PREOPENING == state)
			{
				try
				{
					Thread.sleep(50);
				}
				catch(InterruptedException e)
				{
					// ignore
				}
			}
			else
			{
				break;
			}
		}
		clearSubtitles2();
		
		this.pendingAdRequest= false;
		// Cancellation has done its work once the preopen thread stopped, so later preparations
		// run normally.
		this.cancelled = false;
		this.seekPending = true;
		setWakeLockHeld(false);
		mediaDrmMessageStatic= null;
		errorDispatchObject= null;
		// The experience metrics are saved before native state is cleared so reportExperience can
		// use them later.
		int newOffset= QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
		this.contentStartOffset= newOffset;
		this.contentEndOffset= Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
		QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
		clearSubtitles();
		if(this.autoStart)
		{
			hidePlayerLayouts();
		}
		
		applyZoom(null,0);

		forceSoftwareDecode= false;
		
		backupSurfaceView= null;

		
		seekPendingFlag= false;
		this.playbackFlag = -1;
		lastEventTimeMs = 0L;
		codecType= null;
		this.flushCount= 0;
		this.adPodIndex= 0;
		
		mediaDrmMessageStatic= null;
		// Removing messages again drops anything posted during the wait.
		this.messageHandler.removeCallbacksAndMessages(null);

		Handler handler3= this.eventHandler2;
		if(null != handler3)
		{
			handler3.removeCallbacksAndMessages(null);
		}
		
		audioEnabled = true;
		
		this.adBufferingEnabledFlag= 0;
		this.streamOpened= false;
		this.drmAgentReady = false;
		cancelPendingTasks();
		releaseDrm();
		this.licenseUrl= null;
		this.audioTracks= null;
		this.drmBlockedUrls= null;
		
		this.contentType= null;
		this.deviceId = null;
		this.customHeader= null;
		this.closedCaptionText= null;
		

		this.drmSetupDone = false;
		this.drmRetryCount = 0;

		// Most ad options go back to their defaults.
		this.adRequestOptions.nonLinearClosable= false;
		this.adRequestOptions.nonLinearDurationOverride = -1;
		this.adRequestOptions.vmapAutoRefresh = false;
		this.adRequestOptions.vmapAutoRefreshPeriod = -1;
		this.adRequestOptions.vmapSkipOffsetOverrideStatus = -1;
		this.adRequestOptions.vmapSkipOffsetOverrideValue = null;
		this.adRequestOptions.vmapSeekBackwardPlayUpTo= 0;
		this.adRequestOptions.vmapSeekForwardPlayUpTo= -1;
		this.adRequestOptions.vastReportLastProgressEvent= false;
		this.adRequestOptions.vastDefineUrlOnly= false;

		this.reset2();
		
		String configValue2= configValue;
		
		// Config path, config name, native config and package name are sent again because the
		// reset cleared native settings.
		if(null != configValue2)
		{
			MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(configValue2);
		}
		String configName2 = configName;
		if(null != configName2)
		{
			MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(configName2);
		}
		
		QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(appContext, configName, DrmAgent.useAndroidXDependency());
		
		String packageName= appContext.getPackageName();
		
		RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(packageName);
		if(false == VOPlatformAnalyzer.isSupportedDevice())
		{
			forceMultithreadDecoding(false);
		}
		configureBitrateLimits(appContext);

		VOLogger.setForceMinPriority(false);
		if(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel))
		{
			setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO,false);
		}
		else
		{
			setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO,true);
		}

		
		fingerprintData.update(null, 0);
		if(null != controller)
		{ 
			controller.release();
			controller= null;
		}

		state = InternalState.CREATED;
	}

	/**
	 * Seeks to specific time position specified in milliseconds.
	 * 
	 * @param msec position in milliseconds
	 */
	public void seekTo(int msec)
	{
		// Logs the target, then seeks on the cast device or natively with mode 0.
		VOCrashReporter.logEvent(logTag, "java3: " + msec);
		
		if(isCasting())
		{
			CastController controller= (CastController)adLock;
			controller.seekTo(msec);
		}
		else
		{
			seekTo(msec, 0);
		}
	}



	/**
	 * Seeks to specific time position specified in milliseconds.
	 * With flags 2, the seek goes to the controller position when it is available or complete,
	 * and falls back to the default mode otherwise.
	 *  
	 * @param msec position in milliseconds
	 * @param flags seek mode
	 */
	public void seekTo(int msec, int flags)
	{
		// Example: flags 2 with an AVAILABLE controller at 42000 seeks natively to 42000 with
		// flags 1; a controller position of 0 keeps msec; without a usable controller, flags 2
		// becomes 0.
		if(isCasting())
		{
			CastController controller= (CastController)adLock;
			controller.seekTo(msec);
		}
		else
		{
			if((null != controller) && (2 == flags)
				&& ( (ContentController.Status.AVAILABLE == controller.getStatus())
					|| (ContentController.Status.COMPLETE == controller.getStatus()) ))
			{
				int startOffset= controller.getPosition();
				if(0 != startOffset)
				{
					msec= startOffset;
				}
				flags= 1;
			}
			else if(2 == flags)
			{
				flags= 0;
			}
			NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(msec, flags);
		}
	}
	/**
	 * Sets whether ad requests wait for a callback.
	 * @param value true to wait for the callback
	 */
	public void setAdCallbackForTunnelSkipping(boolean value)
	{
		if(null != adRequestOptions)
		{
			adRequestOptions.waitCallback= value;
		}
	}
	
	/**
	 * Enables or disables seeking during ads.
	 * @param value true to allow seeking
	 */
	public void setAdSeekToAllowed(boolean value)
	{
		OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(value);
	}
	/**
	 * Enables or disables ad skip prevention.
	 * @param enabled true to prevent skipping ads
	 */
	public void setAdSkipPrevention(boolean enabled)
	{
		RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(enabled);
	}

	
	/**
	 * Selects an alternate rendition for playback.
	 * @param index index of the alternate. Specify an index of -1 to revert to automatic ABR mode.
	 * @return status
	 * @throws UnsupportedOperationException if the alternate cannot be selected
	 */
	public int setAlternateByIndex(int index) throws UnsupportedOperationException
	{
		// The ABR flag follows the index even when native returns an error status.
		int result = Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(index);
		this.abrAutomatic= (-1 == index);
		return(result);
	}

	/* class	AbrControls */
	public static class AbrControls {
		/**
		 * Bounds for m_iMaxBufferValue.
		 */
		public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MIN =  20;
        public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MAX = 300;
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE = 0;
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_EDGE = 1;
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_QUEUE = 2;

		public int     m_iMaxBufferValue                = -1;
		public int     m_iLatencyValue                  = -1;
		public boolean m_bDisableHlsv4AudioOnly         = false;
		public boolean m_bUseHlsAverageBandwidth        = false;
        public int m_uiLiveTimelineDiscontinuityPolicy = ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE;
	}
    /**
     * Debug overlay clock: 0 turns refreshes off, and a positive value spaces them at least 500 ms
     * apart.
     */
    private long lastEventTimeMs = 0L;
    /**
     * CodecType custom mode value, accepted from 0 to 9; a supported value above 0 forces the
     * decode mode in isOpenAllowed.
     */
    private int alternateCount = 0;

	/**
	 * Forwards the emulator type to native.
	 */
	protected void setNetworkEmulator(int iNetEmuType) {
		setNetworkEmulatorNative(iNetEmuType);
	}

	/* class AdBannerParameters */
	public static class AdBannerParameters {
        /**
         * Read by VOAdBannerManager when the AdBanner custom mode is set.
         */
        public boolean visibility = false;
        public boolean closable = false;
		public int     duration   = -1;
        public String requestURL = null;

		/* class AdBannerEventType */
		public enum AdBannerEventType {
            AD_BANNER_EVENT_CHANGED,
            AD_BANNER_EVENT_CLICKED,
            AD_BANNER_EVENT_REPORTED,
            AD_BANNER_EVENT_DIMENSIONS_CHANGED

		}
		/* end of class AdBannerEventType */
		/* interface	OnAdBannerEventListener */
		public interface OnAdBannerEventListener {
            void onAdBannerEvent(AdBannerEventType event, Object object);
		}
		/* end of interface OnAdBannerEventListener */
		OnAdBannerEventListener eventListener      = null;

        public void setOnAdBannerEventListener(OnAdBannerEventListener listener) {
            eventListener = listener;
        }

		public void removeOnAdBannerEventListener(OnAdBannerEventListener listener) {
			eventListener = null;
		}
	}

	public void setAnalyticsMetadata(String key, String value) throws IllegalArgumentException, IllegalStateException {
		// Keys shorter than 6 characters or empty values throw IllegalStateException. Public keys
		// map to internal names, e.g. "OPERATOR_NAME" to "MDA_DEVICE_OPERATOR#"; other keys are
		// accepted only as "APP_PAUSE_NB_USER#" or "SES_SESSION_TYPE#". A value rejected by native
		// throws IllegalArgumentException.
		if ((key == null) || (key.length() < 6)) {
			throw new IllegalStateException();
		}

		if ((value == null) || (value.length() < 1)) {
			throw new IllegalStateException();
		}

		String[] keys = {
			"CHANNEL_ID",
			"CHANNEL_NAME",
			"CONTENT_ID",
			"CONTENT_NAME",
			"OPERATOR_NAME",
			"ACCOUNT_ID",
			"PROFILE_ID",
			"APPLICATION_NAME",
			"APPLICATION_VERSION",
			"CDN_ID",
			"SERIAL_NUMBER_ID"
		};

		if (containsAny(key, keys)) {
			if (!(key.equals("CONTENT_ID") || key.equals("CHANNEL_ID"))) {
				if (!(key.equals("CONTENT_NAME") || key.equals("CHANNEL_NAME"))) {
					if (key.equals("OPERATOR_NAME")) {
						key = "MDA_DEVICE_OPERATOR#";
					} else if (key.equals("ACCOUNT_ID")) {
						key = "SES_SESSION_ACCOUNT-ID#";
					} else if (key.equals("PROFILE_ID")) {
						key = "SES_SESSION_USER-ID#";
					} else if (key.equals("APPLICATION_NAME")) {
						key = "MDA_APPLICATION_NAME";
					} else if (key.equals("APPLICATION_VERSION")) {
						key = "MDA_APPLICATION_VERSION#";
					}else if (key.equals("CDN_ID")) {
						key = "SES_CDN_SESSION-ID#";
					} else if (key.equals("SERIAL_NUMBER_ID")) {
						key = "SES_SESSION_SERIAL-ID#";
					} else {
						key = "";
					}
				} else {
					key = "SES_CONTENT_NAME#";
				}
			} else {
				key = "SES_CONTENT_ID#";
			}

			if (!validateAnalyticsValue(key, value)) {
				throw new IllegalArgumentException();
			}
		} else {
			if (!(key.equals("APP_PAUSE_NB_USER#") || key.equals("SES_SESSION_TYPE#"))) {
				throw new IllegalArgumentException();
			}
			else
			{
				if (!validateAnalyticsValue(key, value)) {
					throw new IllegalArgumentException();
				}
			}
		}
	}

	public void setApplicationInBackground(boolean visible) {
		// The app now manages background state itself; true acts like a lifecycle ON_STOP and
		// false like ON_START.
		applicationInBackground = true;
		setBackgrounded(visible);
	}

	public void setAudioBoosterMode(int mode) throws UnsupportedOperationException {
		// -1 turns booster type 1 off; any other mode turns it on with that mode.
		if (-1 == mode) {
			setAudioBoosterNative(1, false, 0);
		} else {
			setAudioBoosterNative(1, true, mode);
		}
		return;
	}

	public int setAudioLatency(int msLatency) {
		// While casting nothing is sent and 0 is returned.
		if (isCasting()) {
			return 0;
		} else {
			return setAudioLatencyNative(msLatency);
		}
	}

	/* class	AudioPresenter */
	public enum AudioPresenter {
        OPENSL,
        AUDIOTRACK

	}
	/* end of class AudioPresenter */
	public void setAudioPresenter(AudioPresenter type) throws UnsupportedOperationException, IllegalStateException {
		// AudioTrack output needs KitKat (API 19) or later.
		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)&&(type == AudioPresenter.AUDIOTRACK)) {
			throw new UnsupportedOperationException("min sdkVersion supported:" + Build.VERSION_CODES.KITKAT);
		}
		int iPresenterIndex = type.ordinal();
		setAudioPresenterNative(iPresenterIndex);

		return;
	}
	public void setAudioStreamType(int streamtype) {
		// Stored for replay after stop().
		this.audioStreamType = streamtype;
		setAudioStreamTypeNative(streamtype);
		return;
	}

	public int setAudioTrack(String language) throws UnsupportedOperationException {
		// The language is stored for cast updates even when null; null returns -1 without asking
		// anyone.
		int iRet = -1;

		adSystemName = language;

		if (language != null) {
			if (isCasting()) {
				iRet = ((CastController) adLock).getTrackIndex(language);
			} else {
				iRet = getTrackIndexNative(language);
			}
		}
		return iRet;
	}

	public void setCastChannelName(String name) {
		// The cast controller is created on first use and only when isCastReady() allows it. Later
		// calls update the existing one.
		if ( isCastReady() ) {
			if (adLock == null) {
				adLock = new CastController(name, this);
			} else {
				((CastController) adLock).setChannelName(name);
			}
		}
	}

	public void setCastContext(Object castcontext) {
		if ( isCastReady() ) {
			if (adLock == null) {
				adLock = new CastController(castcontext, this);
			} else {
				((CastController) adLock).setContext(castcontext);
			}
		}
	}

	public void setCastMetadata(Object metadata) {
		if (adLock != null) {
			((CastController) adLock).setMetadata(metadata);
		}
	}

	public void setChromeCastAlternateParameters(
			String channelName,
			String castUi,
			DrmAgent.EDrmType drmType,
			String[] metadataName,
			String[] metadataValue,
			String LabReceiverId,
			VOCCastExternalSubtitle[] externalSubtitle) {
		if (adLock != null) {
			((CastController) adLock).setAlternateParameters(channelName,
						castUi,
						drmType,
						metadataName,
						metadataValue,
						LabReceiverId,
						externalSubtitle);
		}
	}

	public void setChromeCastMode(boolean active){
		// Read by prepareChromeCast to choose between starting and loading.
		this.active=active;
	}

	public void setClearVideoViewAtReset(boolean autoPlayer) {
		// When true, reset() and open() hide the player layouts.
		this.autoStart=autoPlayer;
		return;
	}

	public void setCookie(String inCookie) {
		// Stored for replay; native only gets non-null cookies.
		cookie = inCookie;

		if (inCookie != null) {
			setCookieNative(inCookie);
		}
	}

	public void setCustomMode(Map<String, Object> params)
		throws IllegalArgumentException, UnsupportedOperationException {
		// Applies each key in turn, casting values to int where needed. Unknown keys go to native
		// unchanged; AutoPauseIfHdmiUnplugged is ignored on non-TV devices.
		// DisableMaxPlayableHeight falls back to false when absent, and the bitrate limits are
		// recomputed only when that flag changed.
		Set<String> keys = null;

		boolean oldDisabling = disableMaxPlayableHeight;

		disableMaxPlayableHeight = false;

		if (params != null) {
			keys = params.keySet();
		}

		if (keys != null) {
			for (String key : keys) {
				if (key.equals("AdaptiveBitrateSensitivity")) {
					int value = (int) params.get(key);
					// Sensitivity 1 sends option (1, 0), 2 sends (3, -1), and other values send
					// nothing.
					if (1 == value) {
						setNativeOption(1, 0);
					} else if (2 == value) {
						setNativeOption(3, -1);
					}
				} else if (key.equals("LiveLatency")) {
					setNativeOption(4, (int) params.get(key));
				} else if (key.equals("ZeroLagAlternateSwicthDemo")) {
					setNativeOption(2, 0);
				} else if (key.equals("FaasOfflineMode")) {
					VOFragmentationManager.setOfflineMode(expandHeaderValue((String) params.get(key)));
				} else if (key.equals("FaasForceAsynchronousRequest")) {
					if (1 == (int) params.get(key)) {
						VOFragmentationManager.setForceAsynchronousRequest(true);
					} else {
						VOFragmentationManager.setForceAsynchronousRequest(false);
					}
				} else if (key.equals("ScrubbingMode")) {
					setCustomOption(key, params.get(key));
				} else if (key.equals("CodecType")) {
					int value = (int) params.get(key);
					// Values outside 0..9 are ignored and the previous CodecType stays.
					if (0 <= value && value <= 9 ) {
						alternateCount = value;
					}
				} else if (key.equals("AlternativeMediaCodecTime")) {
					setCustomOption(key, params.get(key));
				} else if (key.equals("DisableMaxPlayableHeight")) {
					if (1 == (int) params.get(key)) {
						disableMaxPlayableHeight = true;
					} else {
						disableMaxPlayableHeight = false;
					}
				} else if (key.equals("SmoothStreamingUpdateManifest")) {
					int value = (int) params.get(key);
					if (1 == value) {
						setNativeOption(5, 1);
					} else if (0 == value) {
						setNativeOption(5, 0);
					}
				} else if (key.equals("PreferredIPResolveType")) {
					setNativeOption(6,
							(int) params.get(key));
				} else if (key.equals("TemporaryRedirectAsPermanent")) {
					if (1 == (int) params.get(key)) {
						setNativeOption(7, 1);
					} else {
						setNativeOption(7, 0);
					}
				} else if (key.equals("DolbyAudio")) {
					int iValue = (int) params.get(key);
					if (1 == iValue) {
						// Value 1 is replaced by the best Dolby level available: 1 with an AC3
						// decoder, 2 with E-AC3. With 6 or more output channels, passthrough
						// encodings can raise it: AC3 decoder only plus E-AC3 output gives 4.
						int highestDolbyFormatAvailable = 0;
						int formatAvailable             = 0;

						if (null != systemInfo.codecNameAC3) {
							formatAvailable = 1;
						}
						if (null != systemInfo.codecNameEC3) {
							formatAvailable = 2;
						}

						if (6 <= systemInfo.audioChannels) {
							for (int i = 0; i < systemInfo.audioEncodings.length; i++) {
								if ((AudioFormat.ENCODING_AC3 == systemInfo.audioEncodings[i]) && (formatAvailable < 1)) {
									highestDolbyFormatAvailable = 3;
								} else if ((AudioFormat.ENCODING_E_AC3 == systemInfo.audioEncodings[i]) && (formatAvailable < 2)) {
									highestDolbyFormatAvailable = 4;
								}
							}
						}
						if (highestDolbyFormatAvailable > formatAvailable) {
							formatAvailable = highestDolbyFormatAvailable;
						}
						iValue = formatAvailable;
					}
					setCustomOption(key, new Integer(iValue));
				} else if (key.equals("AdBanner")) {
					AdBannerParameters param=(AdBannerParameters) params.get(key);
					// Each AdBanner key replaces the banner manager with a new one.
					adBannerManager = new VOAdBannerManager(param);
				} else if (key.equals("LowLatencyCMAF")) {
					int iValue = (int) params.get(key);
					setNativeOption(8, iValue);
				} else if (key.equals("ForceKeepLatency")) {
					setNativeOption(9, (int) params.get(key));
				} else if (key.equals("AutoPauseIfHdmiUnplugged")) {
					if (!systemInfo.isTV) {
						continue;
					}
					setCustomOption(key, params.get(key));
				} else if (key.equals("ManifestDownloadTimeout")) {
					setNativeOption(11, (int) params.get(key));
				} else {
					setCustomOption(key, params.get(key));
				}
			}
		}

		if (oldDisabling != disableMaxPlayableHeight) {
			configureBitrateLimits(appContext);
		}
	}

	public void setDataSource(Context context, Uri uri)
		throws IOException, IllegalArgumentException, SecurityException {
		String scheme = uri.getScheme();
		String path;
		if(scheme == null || scheme.equals("file")) {
			path = uri.getPath();
		} else {
			path = uri.toString();
		}
		setDataSource(path);
	}

	public void setDataSource(String path) throws IOException, IllegalArgumentException{

		// null throws 30000 and empty throws 30001; paths with spaces are accepted. The path is
		// stored, sent to native and given to the cast controller.
		VOCrashReporter.logEvent(logTag, "java6: " + path);
		if(path == null){
			throw new IllegalArgumentException("Exception 30000");

		} else if(path.isEmpty()){
			throw new IllegalArgumentException("Exception 30001");
		} else if (path.contains(" ")){
		}

		adRequestUrl = path;

		setSourceNative(path);

		if (adLock != null) {
			((CastController) adLock).setSource(path);
		}
	}


	public void setDebugLevel(Map<DebugModule, DebugLevel> params)
		throws IllegalArgumentException, UnsupportedOperationException {

		// Ignored once the debug file was applied; each module's level goes to native as ordinals.
		if (debugLevelsApplied) {
			return;
		}

		if (params != null ) {
			Set<DebugModule> keys = params.keySet();

			if (keys != null ) {
				for (DebugModule key: keys) {
					setDebugLevelNative(key.ordinal(), params.get(key).ordinal());
				}
			}
		}
	}

	public void setDebugOption(DebugOption option, Boolean enable)
		throws IllegalArgumentException, UnsupportedOperationException {

		// SHOW_PLAYER_INFO starts or stops the overlay clock and clears the overlay on disable;
		// DISABLE_PROGUARD_CHECK skips the class-name check in prepareAsync; FORCE_MIN_INFO also
		// sets the Java logger before reaching native.
		if (DebugOption.DBG_OPT_SHOW_PLAYER_INFO == option) {
			if (enable) {
				lastEventTimeMs = System.currentTimeMillis();
			} else {
				lastEventTimeMs = 0;

				setPlayAllowed(false);
			}
		} else if (DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK == option) {
			disableProguardCheck = enable;
		} else if (DebugOption.DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION == option ) {
			enable.booleanValue();
		} else {
			if (DebugOption.DBG_OPT_FORCE_MIN_INFO == option) {
				VOLogger.setForceMinPriority(enable);
			}
			// DBG_OPT_FORCE_MIN_INFO, DBG_OPT_OUTPUT_TO_FILE
			setDebugOptionNative(option.ordinal(), enable);
		}
	}

	public void setDisableTunnelIfAdRedirect(boolean disable) {
		if (adRequestOptions != null) {
			adRequestOptions.disableTunnelIfAdRedirect = disable;
		}
	}

	public void setDisableTunnelIfAdUnavailable(boolean disable) {
		if (adRequestOptions != null) {
			adRequestOptions.disableTunnelIfAdUnavailable = disable;
		}
	}

	public void setHttpAuthentication(String login, String password) {
		setHttpAuthenticationNative(login, password);
	}

	/* class	HttpHeaderFileType */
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
	/* end of class HttpHeaderFileType */
	public void setHttpCustomHeader(String stream_file) {
		setHttpCustomHeaderNative(stream_file);
	}

	public void setHttpStreamingAbrControlSettings(AbrControls abrControls)
		throws IllegalArgumentException, UnsupportedOperationException {

		// null settings are ignored.
		if (null != abrControls) {
			setAbrControlsNative(abrControls);
		}
	}

	public void setHttpStreamingEventPlaylistEnabled(boolean enabled) throws UnsupportedOperationException {
		// Stored for replay and for isHttpStreamingEventPlaylistEnabled.
		eventPlaylistEnabled = enabled;

		setEventPlaylistNative(eventPlaylistEnabled);
	}

	public void setHttpStreamingMaximumBitrate(int value) throws UnsupportedOperationException {
		// A typical bitrate above the new maximum is lowered to it: typical 3000 and maximum 2000
		// send 2000 as typical. A negative maximum is stored but not sent.
		bitrateIndex = value;

		if ((videoTrackIndex2 > value) && (value >= 0) && (videoTrackIndex2 >= 0)) {
			videoTrackIndex2 = value;
			setBitrateNative(videoTrackIndex2);
		}

		if( bitrateIndex >= 0 ) {
			setMaximumBitrateNative(bitrateIndex);
		}
	}

	public void setHttpStreamingMetadataId3Enabled(boolean enabled) {
		setMetadataId3Native(enabled);
	}

	public void setHttpStreamingMinimumBitrate(int value) throws UnsupportedOperationException {
		// A typical bitrate below the new minimum is raised to it: typical 500 and minimum 800
		// send 800. A negative minimum is stored but not sent.
		errorCode = value;

		if ((videoTrackIndex2 < value) && (value >= 0) && (videoTrackIndex2 >= 0)) {
			videoTrackIndex2 = value;
			setBitrateNative(videoTrackIndex2);
		}

		if( errorCode >= 0 ) {
			setMinimumBitrateNative(errorCode);
		}
	}
	public void setHttpStreamingOutputHttpHeaderFiltering(HttpHeaderFileType fileType, String fileName) {
		setHeaderFilteringNative(fileType.ordinal(), fileName);
	}

	public void setHttpStreamingPreferredVideoCodecType( PreferredVideoCodecType preferredCodecType) {
		// Stored for replay and sent as its ordinal.
		this.preferredCodecType = preferredCodecType;
		setCodecTypeNative(preferredCodecType.ordinal());
	}

	public void setHttpStreamingTypicalBitrate(int value) {
		// Stored for replay and clamped by later minimum or maximum calls.
		videoTrackIndex2 = value;
		setBitrateNative(videoTrackIndex2);
	}

	public void setLifecycle(Lifecycle newLifecycle) {
		// The observer moves from the old lifecycle to the new one; null detaches it. One observer
		// object is reused.
		if ((null != lifecycle) && (null != lifecycleObserver)) {
			if (newLifecycle != lifecycle) {
				lifecycle.removeObserver(lifecycleObserver);
			}
		}

		lifecycle = newLifecycle;

		if (null != lifecycle) {
			if (null == lifecycleObserver) {
				lifecycleObserver = new VOLifecycleObserver();
			}

			lifecycle.addObserver(lifecycleObserver);
		}
	}

	public void setLooping(boolean looping) {
		// Stored for replay after stop().
		this.looping=looping;

		setLoopingNative(looping);
	}

	public int setMuted(boolean muted) {
		// While casting nothing is sent and 0 is returned.
		if (isCasting()) {
			return 0;
		} else {
			return setMutedNative(muted);
		}
	}

    public static class VOMultiViewPlayerConfig {
        public boolean isAudioEnabled = false;
        public int maximumBitrateForFollower = 0;
        public int synchroDelay = 0;

        public VOMultiViewPlayerConfig() {
            this.synchroDelay = 0;
            this.maximumBitrateForFollower = 0;
            this.isAudioEnabled = false;
        }
    }

    /**
     * Interface definition for a callback to be invoked when the download
     * position increases during streaming
     */
    public interface OnDownloadUpdateListener {
        void onDownloadUpdate(VOPlayer player, int percent);
    }

    public static class VOQuarterInfo {
        public int animationDuration;
		public boolean isAnimationEnable = false;
        public VOPlayerQuarterDisplay quarter;
    }

    public static class ScrubbingConfiguration {
        public HashMap<BandwidthThreshold, Integer> bandwidthThreshold;
        public boolean isRedirectAsPermanent;

        public long liveStartPosition;
        public HashMap<ThreadPriority, Integer> threadPriority;
    }
    private boolean hasPendingSeek = false;
    private boolean configured = false;

    public void setNonLinearClosable(boolean nonLinearClosable) {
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
        // Stores a sorted copy in systemInfo by MIME type and live flag; null clears the entry,
        // and a MIME type other than AVC or HEVC throws after sorting.
        VOPerformancePoint[] performancePoints = null;
        if (sortedPoints != null) {
            performancePoints = Arrays.copyOf(sortedPoints, sortedPoints.length);
            // Sort by macroblock throughput (16x16 blocks per frame times frame rate)
            Arrays.sort(performancePoints, new Comparator<VOPerformancePoint>() {
                @Override
                public int compare(VOPerformancePoint o1, VOPerformancePoint o2) {
                    if (o1 == null || o2 == null) {
                        throw null;
                    }
                    // Throughput in 16x16 blocks per second: 1920x1080 at 30 gives 120*68*30 =
                    // 244800 and 1280x720 at 60 gives 80*45*60 = 216000, so 720p60 sorts first.
                    return ((((o1.getWidth() + 15) / 16) * ((o1.getHeight() + 15) / 16)) * o1.getFrameRate()) - ((((o2.getWidth() + 15) / 16) * ((o2.getHeight() + 15) / 16)) * o2.getFrameRate());
                }
            });
        }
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
        // Stored so stop() can resend it.
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(helpAudioDecoding);
        this.hasPendingWork = helpAudioDecoding;
    }

    public void setPlaybackSpeed(double speed) {
        // Stored for the overlay and report header.
        this.playbackSpeed = speed;
        RDU0MjZFNDJBMDRBNEYyNEFFQUI2MDFEOTIxQjY1Mzg(speed);
    }

    public void setPlayerType(VOPlayerType type, VOMultiViewPlayerConfig conf) throws IllegalArgumentException {
        // Allowed only when initialized, prepared, playing or paused, otherwise
        // IllegalArgumentException. codecsReady becomes true, and the config, when given, is sent
        // to native through a BenchmarkPrefs carrier.
        boolean leaderMode = false;
        PlayerState currentState = getState();
        if (PlayerState.INITIALIZED == currentState || PlayerState.PLAYING == currentState || PlayerState.PAUSED == currentState || PlayerState.PREPARED == currentState) {
            if (VOPlayerType.TYPE_LEADER == type) {
                leaderMode = true;
            }
            this.codecsReady = true;
            BenchmarkPrefs benchmark = null;
            if (conf != null) {
                benchmark = new BenchmarkPrefs();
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
        // Stored for replay; native is called only with a non-null address.
        this.adBreakId = proxyAddress;
        this.proxyPort = proxyPortNumber;
        this.proxyType = pType.ordinal();
        this.proxyUser = puser;
        this.proxyPassword = ppass;
        if (this.adBreakId != null) {
            QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(this.adBreakId, this.proxyPort, this.proxyType, puser, ppass);
        }
    }

    public void setQuarterDisplay(VOQuarterInfo quarterInfo) {
        // Quarter display applies only with a surface view.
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
        // The screen flag is only refreshed when the value actually changes.
        if (this.screenOnWhilePlaying != screenOn) {
            this.screenOnWhilePlaying = screenOn;
            updateScreenOnFlag();
        }
    }

    protected void setSmartLibDetected(boolean detected) {
        RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(detected);
    }

    public int setSubtitleTrack(String locale, int subtType) throws UnsupportedOperationException {
        // While casting, the cast controller picks the track. Otherwise native selects it and a
        // non-zero status returns without charset change. Type 1 picks the charset from the locale
        // table ("ko-KR" gives "MS949", an unknown locale the default); 2, 3 and 6 pick UTF-16LE,
        // UTF-8 and charsetSubtitle; other types use the default.
        String charsetForLocale;
        clearSubtitles2();
        this.adTitle = locale;
        if (isCasting()) {
            return ((CastController) this.adLock).selectSubtitleTrack(locale, subtType);
        }
        if (1 != subtType) {
            // Types other than 1 close external subtitle files first.
            clearSubtitles();
        }
        int status = RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(locale, subtType);
        if (status != 0) {
            return status;
        }
        this.isVastEnabled = true;
        postUpdateMessage();
        if (subtType == 1) {
            charsetMetadata = apiBaseUrl;
            if (locale != null) {
                charsetForLocale = apiBaseUrl;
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
        // Hiding also hides cast subtitles and clears displayed ones before native is told.
        if (!show) {
            if (isCasting()) {
                ((CastController) this.adLock).hideSubtitles();
            }
            clearSubtitles2();
        }
        updateSubtitleVisibility(show, -1);
    }

    public void setTIFVideoOverlayView(VOTIFVideoOverlayView view) {
        // The PlayerHandler is needed for subtitle clearing in clearSubtitles2.
        if (this.eventHandler == null) {
            this.eventHandler = new PlayerHandler(this);
        }
        this.overlayView = view;
    }

    public void setTIFVideoSurface(Surface videoSurface) {
        // Marks TIF mode so open() skips view binding and isOpenAllowed forces mode 7 or 9, and
        // gives the surface to native at once.
        this.isBuffering = true;
        this.surface = videoSurface;
        OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(this.systemInfo, this.bufferedPercent);
        RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();
    }

    public void setThumbnailUrl(String thumbUrl, ScrubbingConfiguration config) {
        setThumbnailUrl(thumbUrl, null, config);
    }

    public void setThumbnailUrl(String thumbUrl, ScrubbingSpriteInfo spriteInfo, ScrubbingConfiguration config) {
        // The controller is created on the first call with a flag telling whether the player is
        // already prepared, playing, paused, buffering or stopped.
        if (needsPlatformBenchmark()) {
            if (this.controller == null) {
                InternalState currentState = this.state;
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
        // Stored for replay; native only gets non-null values, while a Widevine agent receives the
        // value as is.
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
        // Config goes into bits 8 and up, percent into the low bits: config 2 with 75 gives 75 |
        // 512 = 587. Values out of range are ignored.
        if ((config == 0 || config == 1 || config == 2) && percent >= 0 && percent <= 100) {
            RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(percent | (config << 8));
        }
    }

    public void setVideoExperienceMode(int mode) throws UnsupportedOperationException {
        // Only modes 0, 1 and 2 are sent.
        if (mode == 0 || mode == 1 || mode == 2) {
            QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(mode);
        }
    }

    public void setVideoView(VOSurfaceView newSurfaceView) {
        // Binds the view through setSurface; null also clears the fingerprint. Re-setting the same
        // view while an ad plays clears its subtitles. The banner manager follows the view and a
        // size refresh is queued.
        if (this.eventHandler == null) {
            this.eventHandler = new PlayerHandler(this);
        }
        setSurface(newSurfaceView, 0);
        if (newSurfaceView == null) {
            sendFingerprint((VOFingerprintData) null);
        } else {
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
            // Disabling also clears the period to -1.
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
            // Status must be 0 to 2 with a non-null value; anything else clears both fields.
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
        // Volume is clamped to 0..1. The device type sets the music stream to volume times its
        // maximum, truncated (0.5 of 15 gives 7); the player type stores the value and sends it as
        // a percentage (0.333 gives 33).
        if (volume < 0.0f) {
            volume = 0.0f;
        } else if (volume > 1.0f) {
            volume = 1.0f;
        }
        if (VOVolumeType.VOVolumeTypeDevice == volumeType) {
            if (this.audioManager != null) {
                this.audioManager.setStreamVolume(3, (int) (volume * this.audioManager.getStreamMaxVolume(3)), 0);
            }
        } else if (VOVolumeType.VOVolumeTypePlayer == volumeType) {
            this.playerVolume = volume;
            RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK((int) (volume * 100.0f));
        }
    }

    public void setWakeMode(Context context, int mode) {
        // A held lock is released before replacement and the new one reacquired, so the wake state
        // survives a mode change. The mode is combined with a fixed flag, and the lock is not
        // reference counted, so one release frees it.
        boolean z = false;
        if (this.wakeLock != null) {
            if (this.wakeLock.isHeld()) {
                z = true;
                this.wakeLock.release();
            }
            this.wakeLock = null;
        }
        this.wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(536870912 | mode, VOPlayer.class.getName());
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
        // Acquires the wake lock. While casting, playback resumes at the cast position; otherwise
        // the view is flushed and native starts. For multicast streams it then seeks to the range
        // length: {1000, 61000} seeks to 60000.
        VOCrashReporter.logEvent(this.logTag, "java1");
        setWakeLockHeld(true);
        if (isCasting()) {
            applyPlaybackSpeed(-1.0d);
        } else {
            flushSurface();
            NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
        }
        // A paused player plays again at once; a first start waits for the playing info (8005).
        if (InternalState.PAUSED == state) {
            state = InternalState.PLAYING;
        }
        if (isMulticastStream()) {
            int[] range = getHttpStreamingSeekableRange();
            if (range != null && range.length == 2) {
                seekTo(range[1] - range[0]);
            }
        }
    }

    public void startAt(double time) {
        startAt(time, 0);
    }

    public void startAt(double time, int sliceBuffer) {
        // Slice mode 2 is treated as 0; while casting, the cast resumes at the given time instead.
        setWakeLockHeld(true);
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
        // Thumbnails are processed only while the platform flag is set and a controller exists;
        // the flag tells it whether the player is already past preparation.
        if (needsPlatformBenchmark() && this.controller != null) {
            boolean showBlankThumbs;
            InternalState currentState = this.state;
            if (currentState == InternalState.PREPARED || currentState == InternalState.PLAYING || currentState == InternalState.PAUSED || currentState == InternalState.BUFFERING || currentState == InternalState.STOPPED) {
                showBlankThumbs = true;
            } else {
                showBlankThumbs = false;
            }
            this.controller.startProcessing(showBlankThumbs);
        }
    }

    public void stop() {
        // Like reset(): cancels, drops messages and waits up to 1 s for PREOPENING to end. It
        // saves experience metrics, cancels DRM work, unbinds the view and resends paths, config
        // and package name. isDrmNotified makes the next prepareAsync replay all stored settings.
        this.cancelled = true;
        if (this.messageHandler != null) {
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
        clearSubtitles2();
        this.cancelled = false;
        this.contentStartOffset = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
        this.contentEndOffset = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
        setWakeLockHeld(false);
        QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
        clearSubtitles();
        cancelPendingTasks();
        // The view is unbound but backupSurfaceView stays, so prepareAsync can rebind it.
        setSurface(null, 0);
        if (this.contentUrl != null) {
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(this.contentUrl);
        }
        if (this.configName != null) {
            MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(this.configName);
            QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(this.appContext, this.configName, DrmAgent.useAndroidXDependency());
        }
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(this.appContext.getPackageName());
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(this.hasPendingWork);
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(this.appContext.getPackageName());
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(this.hasPendingWork);
        this.isDrmNotified = true;
        this.state = InternalState.CREATED;
    }
    private String clickThroughUrl = null;

    private VOTIFVideoOverlayView videoOverlayView = null;
    private long timestamp = 0L;
    private float speed = 1.0F;
    private String label;

    public String vastClickThrough() {
        // The native call runs first and clickThroughUrl is then returned.
        Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();
        return clickThroughUrl;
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

        public ThumbnailContext(
                ThumbnailTrackInfo[] thumbnailTrackInfo,
                long duration, int startNumber, int nbThumbnailTracks) {
            this.thumbnailTrackInfo = thumbnailTrackInfo;
            this.duration = duration;
            this.startNumber = startNumber;
            this.nbThumbnailTracks = nbThumbnailTracks;
        }
    }

    /**
     * Process-wide frame clock. The static initializer creates the only instance, whose handler
     * thread owns the Choreographer, since Choreographer.getInstance binds to the calling thread's
     * looper. Messages 0, 1 and 2 initialize, acquire and release; while acquired, doFrame posts
     * 11003 to each listener every 500 ms.
     */
    private static class FrameCallbackHandler
            implements Choreographer.FrameCallback, Handler.Callback {

        private static CopyOnWriteArraySet<EventHandler> mListeners;

        // Creating the instance starts the handler thread that owns the Choreographer
        static {
            new FrameCallbackHandler();
            mListeners = new CopyOnWriteArraySet<>();
        }

        private Choreographer mChoreographer = null;
        public volatile long mFrameTimeNanos = 0;
        private int mRefCount = 0;

        private final HandlerThread mHandlerThread;
        private final Handler mHandler;

        private FrameCallbackHandler() {
            if (16 <= VOUtils.SDK_INT) {
                mHandlerThread = new HandlerThread("ChoreographerOwner:Handler");
                mHandlerThread.start();
                mHandler = new Handler(mHandlerThread.getLooper(), this);
                // Message 0 makes the Choreographer be created on the handler thread.
                mHandler.sendEmptyMessage(0);
            } else {
                mHandlerThread = null;
                mHandler = null;
            }
        }

        private void acquireFrameCallback() {
            // Reference counted: only the first acquire posts the frame callback.
            if (++mRefCount == 1) {
                mChoreographer.postFrameCallback(this);
            }
        }

        private void initChoreographer() {
            mChoreographer = Choreographer.getInstance();
        }

        private void releaseFrameCallback() {
            // The last release removes the callback and zeroes the frame time.
            if (--mRefCount == 0) {
                mChoreographer.removeFrameCallback(this);
                mFrameTimeNanos = 0;
            }
        }

        protected void removeListener(EventHandler eventHandler) {
            if (16 <= VOUtils.SDK_INT) {
                mListeners.remove(eventHandler);
                mHandler.sendEmptyMessage(2);
            }
        }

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
            // Each frame reschedules itself 500 ms later, so listeners are called about twice a
            // second.
            mChoreographer.removeFrameCallback(this);
            mChoreographer.postFrameCallbackDelayed(this, 500);
        }

        @Override
        public boolean handleMessage(Message msg) {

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

    /**
     * Sent to native as the ordinal, so the order must match native numbering.
     */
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

        /**
         * Delivered to information listeners with ad tunnel messages 11013 to 11018.
         */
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

        /**
         * Shown by the surface view on messages 11007 and 11008.
         */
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

    public static class CustomMode {

        /**
         * Keys accepted by setCustomMode; the int constants are values for those keys.
         */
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

        public static final String PREFERRED_IP_RESOLVE_TYPE = "PreferredIPResolveType";
        public static final int IPV4 = 1;
        public static final int IPV6 = 2;

    }

    public static class ScrubbingSpriteInfo {
        public int mInterval;
        public int mSpriteLines;
        public int mSpriteColums;
    }

    public static class StateInfo {
        public PlayerState oldState = PlayerState.IDLE;
		public PlayerState newState = PlayerState.IDLE;

        public StateInfo(PlayerState oldState, PlayerState newState) {
            this.oldState = oldState;
            this.newState = newState;
        }

        /**
         * Built from native state numbers, which index PlayerState; information 8008 carries them
         * as int[]{old, new}.
         */
        public StateInfo(int oldStateNumber, int newStateNumber) {
            this.oldState = PlayerState.values()[oldStateNumber];
            this.newState = PlayerState.values()[newStateNumber];
        }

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
         * Integer division: 10 lost over 4 discontinuities gives 2; no discontinuities give 0.
         */
        public int getAvaragePacketLoss() {
            if (nbRTPDiscontinuity > 0)
                return (nbRTPPacketLost / nbRTPDiscontinuity);
            return 0;
        }

        public float getLossPurcentage() {
            // 5 lost out of 200 received gives 2.5; no packets give -1.
            if (nbRTPPacketReceived > 0)
                return nbRTPPacketLost * 100.0F / nbRTPPacketReceived;
            else
                return -1;
        }

        public void setup(int np, int pl, int nd) {
            nbRTPPacketReceived = np;
            nbRTPPacketLost = pl;
            nbRTPDiscontinuity = nd;
        }
    }

    protected class EventHandler extends Handler {
        private VOPlayer player;

        /**
         * The name argument is not kept.
         */
        protected EventHandler(VOPlayer player, Looper mainLooper, String s) {
            super(mainLooper);
            this.player = player;
        }

        private synchronized void startPlaybackThreads() {
            // Starts DRM work for MediaDrm playback: an unsupported agent reports 3101 and stops.
            // Otherwise crypto is marked pending so the next ready event installs the sessions,
            // the license thread starts, and a personalization thread starts once.
            VOBaseMediaDrmAgent currentDrmAgent = getCurrentMediaDrmAgent();

            if (null != currentDrmAgent) {
                if (!currentDrmAgent.isSupported()) {
                    notifyDrmErrorCode(3101);
                    return;
                }
            }

            drmListener.setMediaCryptoPending(true);

            if (null == drmInitThread) {
                drmInitThread = new LicenseAcquisitionThread();
            }

            if (null != drmInitThread) {
                drmInitThread.start();
            }

            if (null == pendingTask) {
                pendingTask = new PersonalizationThread(player);
                pendingTask.start();
            }

        }

        @Override
        public void handleMessage(Message msg) {

            Message msge = msg;
            // Every message is dropped while m329t7p639082847842 is 0.
            if (0L == player.m329t7p639082847842) {
                return;
            }

            switch (msg.what) {
                case 1:
                    // Prepared: volume applied, alternate rank computed, prepare() woken, prepared
                    // listeners called, views laid out for the video size.
                    state = InternalState.PREPARED;
                    applyPlayerVolume();

                    alternateInfos = getAlternatesInfo();
                    if (null != alternateInfos) {
                        adPodIndex = alternateInfos.length;
                        alternateBitrateIndex = 1;
                        int httpAlternateBitrate = getHttpStreamingAlternateBitrate();
                        for (int i = 0; i < adPodIndex; i++) {
                            // Rank is 1 plus the number of alternates below the current bitrate:
                            // 500k, 1M and 2M with 1M current give rank 2 of 3.
                            if (alternateInfos[i].getBitrate() < httpAlternateBitrate) {
                                alternateBitrateIndex++;
                            }
                        }
                    }

                    // release the synchronise thread
                    synchronized (prepareSynchronize) {
                        prepareSynchronize.notify();
                    }

                    if (preparedListeners != null) {
                        for (OnPreparedListener l : preparedListeners) {
                            l.onPrepared(player);
                        }
                    }

                    if (surfaceView != null) {
                        try {
                            surfaceView.setPixelAspectRatio(getPixelAspectRatio());
                        } catch (IllegalArgumentException ex) {

                        } catch (NullPointerException e) {

                        }
                        surfaceView.configureLayout(displayMode, getVideoWidth(), getVideoHeight());
                        updateSurfaceSize();
                    }

                    // notify the overlay view
                    if (overlayView != null) {
                        overlayView.configureLayout(displayMode, getVideoWidth(), getVideoHeight());
                        overlayView.setVideoPixelAspectRatio(getPixelAspectRatio());
                    }

                    if (autoPlay)
                        updateReportHeader();

                    break;
                case 2:
                    // Completion: completion listeners run, then the wake lock is released.
                    state = InternalState.STOPPED;
                    if (completionListeners != null) {
                        for (OnCompletionListener l : completionListeners) {
                            l.onCompletion(player);
                        }
                    }
                    setWakeLockHeld(false);
                    break;
                case 4:
                    onSeekCompleted();
                    if (seekListeners != null) {
                        for (OnSeekCompleteListener l : seekListeners) {
                            l.onSeekComplete(player);
                        }
                    }
                    break;
                case 100:
                    // Error: the state returns to CREATED and prepare() is woken. For error
                    // 3100/3112 with MediaDrm the DRM session is renewed. Completion listeners run
                    // only when the last error listener returned false.
                    state = InternalState.CREATED;
                    synchronized (prepareSynchronize) {
                        prepareSynchronize.notify();
                    }
                    handleError(msg.arg1, msg.arg2);
                    moveSurface(player, msg.arg1, msg.arg2);
                    if ((3100 == msg.arg1) && (3112 == msg.arg2)
                            && (EDrmEngineType.MediaDrm == drmEngineType)) {
                        VOBaseMediaDrmAgent mediaDrmAgent = getCurrentMediaDrmAgent();
                        if (null != mediaDrmAgent) {
                            mediaDrmAgent.renewSession();
                        }
                    }

                    boolean completion = false;
                    if (errorListeners != null) {
                        for (VOPlayer.OnErrorListener l : errorListeners) {
                            // Each listener overwrites the result, so the last one registered
                            // decides.
                            completion = l.onError(player, msg.arg1, msg.arg2);
                        }
                    }

                    if ((completionListeners != null) && (false == completion)) {
                        for (OnCompletionListener l : completionListeners) {
                            l.onCompletion(player);
                        }
                    }

                    setWakeLockHeld(false);
                    break;
                case 3:
                    if (bufferingListeners != null) {
                        for (OnBufferingUpdateListener l : bufferingListeners) {
                            l.onBufferingUpdate(player, msg.arg1);
                        }
                    }
                    break;
                case 6:
                    if (downloadListeners != null) {
                        for (OnDownloadUpdateListener l : downloadListeners) {
                            l.onDownloadUpdate(player, msg.arg1);
                        }
                    }
                    break;
                case 200:
                    // Codec-related information refreshes the decode mode and view mode; 8003 also
                    // reports the security level.
                    if ((8003 == msge.arg2) || (10001 == msge.arg2) || (10002 == msge.arg2) ||
                            (11001 == msge.arg2) || (11002 == msge.arg2)) {
                        codecsType = getCodecsType();
                        setSurfaceMode(codecsType);
                        if (8003 == msg.arg2) {
                            reportSecurityLevel();
                        }
                    } else if (1200 == msg.arg1) {
                        if (informationListeners != null) {
                            for (OnInformationListener l : informationListeners) {
                                if (null != msg.obj) {
                                    l.onInformation(player, msg.arg1, msg.arg2, msg.obj);
                                }
                            }
                        }
                    } else if (1300 == msg.arg1) {
                        // Rate comes in hundredths: 150 gives 1.5.
                        currentRate = msg.arg2 / 100.0;
                        if (informationListeners != null) {
                            for (OnInformationListener l : informationListeners) {
                                if (null != msg.obj) {
                                    l.onInformation(player, msg.arg1, 0, null);
                                }
                            }
                        }
                    } else if (1400 == msg.arg1) {
                        // Per-stream DRM request: a stored DRM error is reported instead. Only the
                        // MediaDrm engine with multi-session support queues requests; arg2 0 sends
                        // video data and 1 audio data, and other values are dropped.
                        if (0 != drmErrorCode) {
                            notifyDrmErrorCode(drmErrorCode);
                            return;
                        }
                        if (EDrmEngineType.MediaDrm != drmEngineType) {
                            return;
                        }
                        VOBaseMediaDrmAgent mediaDrmAgent = getCurrentMediaDrmAgent();
                        if (null != mediaDrmAgent) {
                            if (!mediaDrmAgent.isMultiDrmSessionEnabled()) {
                                return;
                            }
                            DrmRequestInfo drmRequestInfo = new DrmRequestInfo();
                            switch (msg.arg2) {
                                case 0:
                                    drmRequestInfo.setVideoHeader(getVideoHeader());
                                    drmRequestInfo.setVideoKID(getVideoKid());
                                    break;
                                case 1:
                                    drmRequestInfo.setAudioHeader(getAudioHeader());
                                    drmRequestInfo.setAudioKID(getAudioKid());
                                    break;
                                default:
                                    return;
                            }
                            if (mediaDrmAgent.queueStream(drmRequestInfo)) {
                                try {
                                    mediaDrmAgent.processStreamQueue();
                                } catch (VOException ex) {

                                }
                            }
                        }

                        if (informationListeners != null) {
                            for (OnInformationListener l : informationListeners) {
                                l.onInformation(player, msg.arg1, msg.arg2, null);
                            }
                        }
                    } else if (8008 == msg.arg2) {
                        if (informationListeners != null) {
                            for (OnInformationListener l : informationListeners) {
                                if (null != msg.obj) {
                                    int[] states = (int[]) msg.obj;
                                    StateInfo info = new StateInfo(states[0], states[1]);
                                    l.onInformation(player, msg.arg1, msg.arg2, info);
                                    // A state change also refreshes the debug overlay when it is
                                    // enabled.
                                    if (0L < lastEventTimeMs) {
                                        lastEventTimeMs = System.currentTimeMillis() + 500L;
                                        setPlayAllowed(true);
                                    }
                                }
                            }
                        }
                    } else if (11102 == msg.arg2) {
                        int liveDelayMs = 0;
                        if (null != msg.obj) {
                            liveDelayMs = ((int[]) msg.obj)[0];
                        }
                        if (informationListeners != null) {
                            for (OnInformationListener l : informationListeners) {
                                l.onInformation(player, msg.arg1, msg.arg2, liveDelayMs);
                            }
                        }
                    } else if (8005 == msg.arg2) {
                        // Playing is reached here; the message goes no further, so the generic
                        // information pass below is skipped.
                        state = InternalState.PLAYING;
                        if (autoPlay)
                            updateReportHeader();
                        return;
                    } else if (2004 == msg.arg2) {
                        if (null != surfaceView) {
                            // Fingerprint: native gives the payload size, a buffer of that size is
                            // filled and shown. Duplicate 2004 messages are then removed.
                            int newThresh = MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize();
                            if (0 < newThresh) {
                                ByteBuffer sharedBuffer = ByteBuffer.allocateDirect(newThresh);
                                if (null != sharedBuffer) {
                                    fingerprintData.setPayload(sharedBuffer, newThresh);
                                    if (MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(fingerprintData)) {
                                        sendFingerprint(fingerprintData);
                                    }
                                }
                            }
                        }
                        player.messageHandler.removeMessages(2004);
                        return;
                    } else if (2005 == msg.arg2) {
                        fingerprintData.setPayload(null, 0);
                        sendFingerprint((VOFingerprintData) null);
                        player.messageHandler.removeMessages(2005);
                        return;
                    } else if (3003 == msg.arg2) {
                        // DRM setup finished: a stored DRM error is reported. MediaDrm starts the
                        // DRM threads on API 18 or later and reports 3101 below that; other
                        // engines report 3107.
                        drmSetupDone = true;
                        if (0 != drmErrorCode) {
                            notifyDrmErrorCode(drmErrorCode);
                        } else if (EDrmEngineType.MediaDrm == drmEngineType) {
                            if (VOUtils.SDK_INT >= 18) {
                                startPlaybackThreads();
                            } else {
                                notifyDrmErrorCode(3101);
                            }
                        } else {
                            notifyDrmErrorCode(3107);
                        }
                    } else if (1001 == msg.arg2) {
                        MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE();
                        // Overlay refresh at most every 500 ms, using the overlay clock.
                        if ((0L < lastEventTimeMs) && (lastEventTimeMs <= System.currentTimeMillis())) {
                            lastEventTimeMs = System.currentTimeMillis() + 500L;
                            setPlayAllowed(true);
                        }
                    } else if (1002 == msg.arg2) {
                        int httpAlternateBitrate;
                        alternateBitrateIndex = 1;
                        alternateInfos = getAlternatesInfo();
                        if (null != alternateInfos) {
                            adPodIndex = alternateInfos.length;
                            alternateBitrateIndex = 1;
                            httpAlternateBitrate = getHttpStreamingAlternateBitrate();
                            for (int i = 0; i < adPodIndex; i++) {
                                if (alternateInfos[i].getBitrate() < httpAlternateBitrate) {
                                    alternateBitrateIndex++;
                                }
                            }
                        }
                    } else if (((null != surfaceView) || (null != overlayView)) && adTrackingEnabled
                            && ((2100 == msg.arg1) || (2200 == msg.arg1))) {
                        // only the latest ad pause/start request is kept
                        Message messCover = Message.obtain(null, 0, 2100, msg.arg2);
                        Message messState = Message.obtain(null, 0, 2200, msg.arg2);
                        adEventHandler.removeMessages(0, messCover);
                        adEventHandler.removeMessages(0, messState);
                        msge = Message.obtain(null, 0, msg.arg1, msg.arg2);
                        adEventHandler.sendMessage(msge);
                    } else if (adTrackingEnabled && (2200 == msg.arg1)) {
                        adPlaying = true;
                    } else if ((surfaceView != null) && ((11007 == msg.arg2) || (11008 == msg.arg2))) {
                        surfaceView.clearAdInformation();
                        if (11007 == msg.arg2 && msg.obj != null) {
                            surfaceView.showAdInformation((AdInformation) msg.obj);
                        }
                        if (11008 == msg.arg2 && msg.obj != null) {
                            AdInformation info = (AdInformation) msg.obj;
                            surfaceView.showAdId(info.adId);
                        }
                    } else if ((1010 == msg.arg2) || (1006 == msg.arg2)) {
                        // 1010 and 1006 lift controller suppression, 1005 sets it and clears
                        // adsSuppressed, 1004 sets adsSuppressed.
                        if (null != controller) {
                            controller.setSuppressed(false);
                        }
                    } else if (1005 == msg.arg2) {
                        if (null != controller) {
                            controller.setSuppressed(true);
                        }
                        adsSuppressed = false;
                    } else if (1004 == msg.arg2) {
                        adsSuppressed = true;
                    } else if (20005 == msg.arg2) {
                        verifyOverlayLayout(msg.obj);
                    } else if (1018 == msg.arg2) {
                        if (null != informationListeners) {
                            for (OnInformationListener l : informationListeners) {
                                if (null != msg.obj) {
                                    l.onInformation(player, msg.arg1, msg.arg2, msg.obj);
                                }
                            }
                        }
                    } else if ((11202 == msg.arg2) || (11203 == msg.arg2)) {
                        if (null != informationListeners) {
                            for (OnInformationListener l : informationListeners) {
                                if (null != msg.obj) {
                                    l.onInformation(player, msg.arg1, msg.arg2, (VOAdMarker) msg.obj);
                                }
                            }
                        }
                    } else if ((17000 == msg.arg1) && (17004 == msg.arg2)) {
                        // Thumbnail context: ignored without data or a stream. A free controller
                        // in INIT queues and starts; a busy one in a later state only queues,
                        // starting again when COMPLETE; without a controller one is created and
                        // given the context.
                        if (null == msg.obj || !validPath()) {
                            return;
                        }
                        if (null != controller
                                && (PlaybackController.ControllerState.INIT == controller.getState())
                                && (false == controller.isBusy())) {
                            ThumbnailContext thumbCtx = (ThumbnailContext) msg.obj;
                            controller.queueThumbnail(thumbCtx);
                            startThumbnailProcessing();
                        } else if (null != controller) {
                            if ((PlaybackController.ControllerState.CONFIGURED == controller.getState())
                                    || (PlaybackController.ControllerState.STARTING == controller.getState())
                                    || (PlaybackController.ControllerState.CHECKED == controller.getState())
                                    || (PlaybackController.ControllerState.AVAILABLE == controller.getState())
                                    || (PlaybackController.ControllerState.COMPLETE == controller.getState())) {
                                ThumbnailContext thumbCtx = (ThumbnailContext) msg.obj;
                                controller.queueThumbnail(thumbCtx);
                                if (PlaybackController.ControllerState.COMPLETE == controller.getState()) {
                                    startThumbnailProcessing();
                                }
                            }
                            return;
                        } else {
                            ScrubbingConfiguration scrubbingConfig = new ScrubbingConfiguration();
                            controller =
                                    new PlaybackController(player, scrubbingConfig, true);
                            ThumbnailContext thumbCtx = (ThumbnailContext) msg.obj;
                            controller.queueThumbnail(thumbCtx);
                        }
                    } else if (1000 == msg.arg1) {
                        if ((1016 == msg.arg2) || (1017 == msg.arg2)) {
                            if (null != informationListeners) {
                                for (OnInformationListener l : informationListeners) {
                                    l.onInformation(player, msg.arg1, msg.arg2, msg.obj);
                                }
                            }
                        }
                    }

                    // Generic pass: every information message not handled above reaches the
                    // information listeners. 1010 and 1006 are re-reported as 1013, 3003 is
                    // withheld, and ad tunnel messages carry their AdTunnelInformation object.
                    if (11000 == msge.arg1) {
                        internalOnVASTEvent(msge.arg2, msge.obj);
                    }
                    if (informationListeners != null) {
                        if ((1010 == msge.arg2) || (1006 == msge.arg2)) {
                            for (VOPlayer.OnInformationListener l : informationListeners) {
                                l.onInformation(player, msge.arg1, 1013, null);
                            }
                        } else if (3003 == msge.arg2) {
                        } else if ((20000 != msge.arg1) && (1200 != msge.arg1) && (1300 != msge.arg1)
                                && (8008 != msge.arg2) && (11102 != msge.arg2) && (1400 != msge.arg1)
                                && (11202 != msge.arg2) && (11203 != msge.arg2) && (1016 != msge.arg2)
                                && (1017 != msge.arg2)) {
                            if ((null != msge.obj) && (11000 == msge.arg1)
                                    && ((11013 == msge.arg2) || (11014 == msge.arg2) || (11015 == msge.arg2)
                                    || (11018 == msge.arg2) || (11016 == msge.arg2) || (11017 == msge.arg2))) {
                                for (OnInformationListener l : informationListeners) {
                                    l.onInformation(player, msge.arg1, msge.arg2, (AdTunnelInformation) msge.obj);
                                }
                            } else {
                                for (VOPlayer.OnInformationListener l : informationListeners) {
                                    l.onInformation(player, msge.arg1, msge.arg2, null);
                                }
                            }
                        }
                    }

                    onInformationProcessed(msge.arg1, msge.arg2);

                    break;
                case 5:
                    if (sizeChangedListeners != null) {
                        // Size change: listeners get the new size first, then both views resize.
                        for (VOPlayer.OnVideoSizeChangedListener l : sizeChangedListeners) {
                            l.onVideoSizeChanged(player, msg.arg1, msg.arg2);
                        }
                    }
                    if (surfaceView != null) {
                        surfaceView.resize(msge.arg1, msge.arg2);
                    }
                    if (overlayView != null) {
                        overlayView.resize(msge.arg1, msge.arg2);
                    }
                    break;
                case 11001:
                    // After open(), preparation starts right away when the render target is ready;
                    // otherwise SecondaryPreparationThread waits for it and posts 11002.
                    open();
                    // Preparation goes on only if open() left the state at OPENING.
                    if (InternalState.OPENING == state) {
                        boolean surfaceReady = false;
                        if (16 <= Build.VERSION.SDK_INT && surfaceView != null) {
                            TextureView textureView = (TextureView) surfaceView.getRenderView();
                            if ((!isTextureAvailable() && textureView != null)
                                    || (!isSurfaceValid() && textureView == null)) {
                                new SecondaryPreparationThread().start();
                            } else {
                                surfaceReady = true;
                            }
                        } else {
                            surfaceReady = true;
                        }
                        if (surfaceReady) {
                            startPrepare();
                        }
                    }
                    break;
                case 11002:
                    startPrepare();
                    break;
                case 11003:
                    // Frame clock tick: native gets the stored timestamp with the clock's latest
                    // frame time.
                    QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(frameTimestampNs, adTracker.mFrameTimeNanos);
                    break;
                case 11004:
                    updateSurfaceSize();
                    break;
                case 12000:
                    if (null != msge.obj) {
                        // A view sent through this message is bound with sType 1.
                        player.setSurface((VOSurfaceView) msge.obj, 1);
                    }
                    break;
                case 12001:
                    QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM();
                    // A waiting preparation thread is woken instead of binding the texture here.
                    if (isCryptoPending) {
                        synchronized (drmSynchronize) {
                            drmSynchronize.notify();
                        }
                    } else {
                        setSurface(surfaceView, 0);
                    }
                    break;
                case 12002:
                    QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM();
                    // A waiting preparation thread is woken instead of binding the surface here.
                    if (isDrmRequired) {
                        synchronized (eventSynchronize) {
                            eventSynchronize.notify();
                        }
                    } else {
                        setSurface(surfaceView, 0);
                    }
                    break;
                case 14000:
                    if (14001 == msge.arg1) {
                        // 14001 sets codecsReady, which setSurface passes to notifyRegistration.
                        codecsReady = true;
                    }
                    break;
            }
        }
    }

	private static class PlaybackSettings {
		public int m329t7p6390828478466 = 0;
		public int m329t7p6390828478486 = 0;
		public boolean m329t7p6390828478487 = true;

		public PlaybackSettings() {}
	}

	private static class MediaInfo {
		int m329t7p6390828478431LengthInSeconds;
		boolean m329t7p6390828478478;
		boolean m329t7p6390828478479;
		int m329t7p6390828478480;
		int m329t7p6390828478482;
		int m329t7p6390828478483;
	}
    /**
     * While 0, EventHandler drops every message.
     */
    private long m329t7p639082847842 = 0L;
    private boolean surfacePending = false;
    private PreferredVideoCodecType preferredVideoCodecType = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    /**
     * Receives collapsed ad pause and start events.
     */
    private AdEventHandler adEventHandler = null;

    /**
     * Enables the ad event forwarding in the information handler.
     */
    private boolean adTrackingEnabled = false;
    /**
     * Alternates from native, read on prepared and on information 1002.
     */
    VOAlternateInfo[] alternateInfos = null;

    // Double
    private double currentRate = 1.0;

    /**
     * prepare() waits on this; handler messages 1 and 100 notify it.
     */
    private final Object prepareSynchronize = new Object();
    /**
     * Notified by message 12001 while isCryptoPending is set.
     */
    private final Object drmSynchronize = new Object();
    /**
     * Notified by message 12002 while isDrmRequired is set.
     */
    private final Object eventSynchronize = new Object();

    private boolean isDrmRequired = false;
    private boolean isCryptoPending = false;
    private String mediaPath;

	/**
	 * Argument of the native check that gates PlayReady personalization.
	 */
	private static int playReadyFeatureId = 6;

	private boolean statusFlag;

	private static class IndexPair {
		public int firstIndex = 0;
		public int secondIndex = 0;
		public boolean valid = true;

		public IndexPair() {
		}
	}

	private static class ContentInfo {
		int lengthInSeconds;
		boolean firstFlag;
		boolean secondFlag;
		int firstValue;
		int secondValue;
		int thirdValue;
	}

	/**
	 * ON_STOP backgrounds the player and ON_START brings it back; other events are ignored.
	 */
	private class VOLifecycleObserver implements LifecycleEventObserver {
		@Override
		public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
			if (Lifecycle.Event.ON_STOP == event) {
				setBackgrounded(true);
			} else if (Lifecycle.Event.ON_START == event) {
				setBackgrounded(false);
			}
		}
	}

	/**
	 * For PlayReady on the MediaDrm engine, and when the native check allows it, verifies device
	 * personalization and performs it against a fixed server when missing. Cancellation is checked
	 * between steps and DRM errors are ignored.
	 */
	private class PersonalizationThread extends Thread {
		private boolean cancelled = false;
		protected VOPlayer player = null;

		public PersonalizationThread(VOPlayer player) {
			this.player = player;
		}

		private synchronized boolean isCancelled() {
			return cancelled;
		}

		public synchronized void cancel() {
			cancelled = true;
		}

		@Override
		public void run() {
			if (isCancelled()) {
				return;
			}
			switch (VOPlayer.this.drmEngineType) {
			case MediaDrm:
				switch (VOPlayer.this.drmType) {
				case DRM_TYPE_PLAYREADY: {
					if (!VOPlayer.Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(VOPlayer.playReadyFeatureId)) {
						return;
					}
					if (isCancelled()) {
						return;
					}
					PlayReadyAgent agent = new PlayReadyAgent(VOPlayer.this.appContext, player);
					try {
						if (!agent.verifyPersonalization()) {
							agent.setPersonalizationURL("https://perso.drmvendor.example/PersoServer/Personalization");
							if (isCancelled()) {
								return;
							}
							agent.performPersonalization();
						}
					} catch (VOException e) {
					}
					return;
				}
				default:
					return;
				}
			default:
				return;
			}
		}
	}

	/**
	 * Prepares and starts license acquisition for the current media DRM agent: fills key ids into
	 * custom headers, hands the headers to the cast receiver and agent, collects per-stream
	 * headers and key ids from native, then attaches the listener and requests the license.
	 * Cancellation is checked between steps.
	 */
	private class LicenseAcquisitionThread extends Thread {
		private boolean cancelled = false;

		public LicenseAcquisitionThread() {
		}

		private synchronized boolean isCancelled() {
			return cancelled;
		}

		// Puts the key ID into the custom headers and Base64-encodes each #b64{...}#b64 block
		private boolean updateCustomHeaders() {
			// Example: "X: #b64{abc}#b64" becomes "X: YWJj"; blocks are encoded from the last one
			// backwards, and ${KEYID} becomes the key id as an uppercase UUID.
			if (isCancelled()) {
				return false;
			}
			ByteBuffer keyIdBuffer = VOPlayer.this.getPrimaryKeyId();
			if (keyIdBuffer == null) {
				keyIdBuffer = VOPlayer.this.getFallbackKeyId();
			}
			if (keyIdBuffer == null) {
				return false;
			}
			byte[] keyId = new byte[keyIdBuffer.remaining()];
			keyIdBuffer.get(keyId);
			boolean changed = false;
			if (VOPlayer.this.drmBlockedUrls != null) {
				for (int i = 0; i < VOPlayer.this.drmBlockedUrls.length; i++) {
					String header = VOPlayer.this.drmBlockedUrls[i];
					if (header.contains("${KEYID}")) {
						header = header.replace("${KEYID}", VOUtils.bytesToUUID(keyId).toString().toUpperCase());
						changed = true;
					}
					int end = header.lastIndexOf("}#b64");
					while (end > 0) {
						int start = header.lastIndexOf("#b64{", end);
						// A block whose start marker is at position 0 of the header is left as it
						// is.
						if (start <= 0) {
							break;
						}
						start += 5;
						byte[] encoded = Base64.encode(header.substring(start, end).getBytes(), Base64.NO_WRAP);
						end += 5;
						header = header.replace(header.substring(start - 5, end), new String(encoded));
						end = header.lastIndexOf("}#b64");
						changed = true;
					}
					if (changed) {
						VOPlayer.this.drmBlockedUrls[i] = header;
					}
				}
			}
			return changed;
		}

		public synchronized void cancel() {
			cancelled = true;
		}

		@Override
		public void run() {
			if (isCancelled()) {
				return;
			}
			VOBaseMediaDrmAgent currentMediaDrmAgent = VOPlayer.this.getCurrentMediaDrmAgent();
			if (isCancelled()) {
				return;
			}
			if (updateCustomHeaders()) {
				if (VOPlayer.this.adLock != null) {
					((CustomHeadersReceiver) VOPlayer.this.adLock).setCustomHeaders(VOPlayer.this.drmBlockedUrls);
				}
				if (currentMediaDrmAgent != null) {
					currentMediaDrmAgent.setLicenseAcquisitionCustomHeaders(VOPlayer.this.drmBlockedUrls);
				}
			}
			int count = VOPlayer.this.ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();
			// For each stream, up to four buffers are read, each only when native reports a
			// positive size.
			for (int i = 0; i < count; i++) {
				DrmHeaderInfo headerInfo = new DrmHeaderInfo();
				int audioHeaderSize = VOPlayer.this.ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(i);
				if (audioHeaderSize > 0) {
					ByteBuffer buffer = ByteBuffer.allocateDirect(audioHeaderSize);
					if (buffer != null) {
						VOPlayer.this.AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(buffer, audioHeaderSize, i);
						headerInfo.setAudioHeader(buffer);
					}
				}
				int videoHeaderSize = VOPlayer.this.AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(i);
				if (videoHeaderSize > 0) {
					ByteBuffer buffer = ByteBuffer.allocateDirect(videoHeaderSize);
					if (buffer != null) {
						VOPlayer.this.JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(buffer, videoHeaderSize, i);
						headerInfo.setVideoHeader(buffer);
					}
				}
				int audioKidSize = VOPlayer.this.Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(i);
				if (audioKidSize > 0) {
					ByteBuffer buffer = ByteBuffer.allocateDirect(audioKidSize);
					if (buffer != null) {
						VOPlayer.this.MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(buffer, audioKidSize, i);
						headerInfo.setAudioKID(buffer);
					}
				}
				int videoKidSize = VOPlayer.this.Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(i);
				if (videoKidSize > 0) {
					ByteBuffer buffer = ByteBuffer.allocateDirect(videoKidSize);
					if (buffer != null) {
						VOPlayer.this.MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(buffer, videoKidSize, i);
						headerInfo.setVideoKID(buffer);
					}
				}
				if (isCancelled()) {
					return;
				}
				if (currentMediaDrmAgent != null) {
					currentMediaDrmAgent.addHeaderInfo(headerInfo);
				}
			}
			if (currentMediaDrmAgent != null) {
				// A license state already known means DRM events take the notification path rather
				// than the crypto setup.
				VOPlayer.this.drmAgentReady = currentMediaDrmAgent.getLicenseState() != VOBaseMediaDrmAgent.LicenseState.UNKNOWN;
				currentMediaDrmAgent.setListener(VOPlayer.this.drmListener);
				try {
					if (isCancelled()) {
						return;
					}
					currentMediaDrmAgent.acquireLicense();
				} catch (VOException e) {
				}
			}
		}
	}

	/**
	 * Turns media DRM agent events into player actions; its methods are synchronized so the
	 * pending flag and event handling stay consistent across threads.
	 */
	private class DrmAgentEventListener implements
			VOBaseMediaDrmAgent.OnMediaDrmAgentListener {
		private boolean mediaCryptoPending = false;

		public synchronized boolean isMediaCryptoPending() {
			return mediaCryptoPending;
		}

		public synchronized void setMediaCryptoPending(boolean cryptoPending) {
			mediaCryptoPending = cryptoPending;
		}

		@Override
		public synchronized void onDrmEvent(int event) {
			Message msg = null;

			switch (event) {
			case 0:
				if (!drmAgentReady) {
					try {
						debugSuffix = describeDrmState();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (isMediaCryptoPending()) {
						setMediaCryptoPending(false);
						VOBaseMediaDrmAgent currentMediaDrmAgent = getCurrentMediaDrmAgent();
						if (currentMediaDrmAgent != null) {
							applyDrmType(currentMediaDrmAgent.getDrmType(), drmEngineType);
							mediaCrypto = currentMediaDrmAgent.getCrypto(VOMediaDrmAgent.EContentType.VIDEO);
							audioCrypto = currentMediaDrmAgent.getCrypto(VOMediaDrmAgent.EContentType.AUDIO);
							onDrmReady();
						}
					}
					return;
				}
				msg = messageHandler.obtainMessage(200, 3000, 3002, null);
				break;
			case 1:
				if (isMediaCryptoPending()) {
					notifyDrmErrorCode(3102);
				}
				return;
			case 2:
				msg = messageHandler.obtainMessage(200, 3000, 3001, null);
				break;
			case 3:
				if (!drmAgentReady) {
					msg = messageHandler.obtainMessage(200, 3000, 3002, null);
					break;
				}
				return;
			case 4:
				if (isMediaCryptoPending()) {
					notifyDrmErrorCode(3109);
				}
				return;
			case 5:
				if (isMediaCryptoPending()) {
					notifyDrmErrorCode(3105);
				}
				return;
			case 6:
				msg = messageHandler.obtainMessage(200, 3000, 3007, null);
				break;
			case 7:
				msg = messageHandler.obtainMessage(200, 3000, 3008, null);
				break;
			case 8:
				if (!drmAgentReady) {
					msg = messageHandler.obtainMessage(200, 3000, 3009, null);
					break;
				}
				return;
			case 9:
				msg = messageHandler.obtainMessage(200, 3000, 3010, null);
				break;
			case 16:
				if (isMediaCryptoPending()) {
					notifyDrmErrorCode(3113);
				}
				return;
			case 17:
				if (isMediaCryptoPending()) {
					notifyDrmErrorCode(3114);
				}
				return;
			default:
				return;
			}

			if (null != msg)
				messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Same surface wait and 11002 message as SecondaryPreparationThread.
	 */
	private class AlternatePreOpenThread extends Thread {
		@Override
		public void run() {
			if (VOPlayer.this.isPreopenAllowed()) {
				Handler handler = VOPlayer.this.messageHandler;
				if (handler != null) {
					Message message = handler.obtainMessage(11002);
					VOPlayer.this.messageHandler.sendMessage(message);
					return;
				}
			}
			if (InternalState.PREOPENING == VOPlayer.this.state) {
				VOPlayer.this.state = InternalState.CREATED;
			}
		}
	}

	/**
	 * Watches HDMI audio plug events and forwards changes to the player; the player is held weakly
	 * so the receiver does not keep it alive.
	 */
	private static final class HdmiAudioReceiver extends BroadcastReceiver {
		WeakReference<VOPlayer> playerRef;
		boolean hdmiAudioPlugged = true;
		Context appContext = null;

		public HdmiAudioReceiver(VOPlayer player) {
			if (null != player) {
				playerRef = new WeakReference<VOPlayer>(player);
				if(null != player.appContext)
					this.appContext = player.appContext.getApplicationContext();

				if(null != this.appContext){
					IntentFilter hdmiAudioActionFilter = new IntentFilter(
						AudioManager.ACTION_HDMI_AUDIO_PLUG);
					// Registering returns the sticky current state, which is processed at once so
					// the player learns the initial plug state.
					Intent statusIntent = appContext.registerReceiver(this, hdmiAudioActionFilter);
					if ((null != statusIntent)) {
						onReceive(appContext, statusIntent);
					} else {
						if(player.systemInfo.isTV){
						}
					}
				}
			}
		}

		public void dispose() {
			// Unregistering twice throws IllegalArgumentException, which is ignored.
			if (null != appContext) {
				try{
					appContext.unregisterReceiver(this);
				}catch (IllegalArgumentException e){
				}

				appContext = null;
			}
			playerRef.clear();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra counts as plugged; only changes reach the player, and the start
			// value is plugged, so an unplugged first state is forwarded.
			boolean plugged = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1) != 0;
			if (hdmiAudioPlugged != plugged) {
				hdmiAudioPlugged = plugged;
				VOPlayer player = playerRef.get();
				if (null != player) {
					player.onHdmiAudioChanged(hdmiAudioPlugged);
				}
			}
		}
	}

	public enum VOPlayerQuarterDisplay {
		FULL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
	}
}
