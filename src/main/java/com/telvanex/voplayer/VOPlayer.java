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

public class VOPlayer {
	private String logTag;
	// MEMBER VARIABLES
	private String adRequestUrl;
	private int videoTrackIndex = -1;
	private int audioTrackIndex = -1;
	private VOSurfaceView surfaceView = null;
	private VOTIFVideoOverlayView overlayView = null;
	private VOSurfaceView backupSurfaceView = null;
	private boolean autoStart = true;
	private boolean isBuffering = false;
	private long lastPixelBitmap = 0;
	private float playbackSpeed2 = 1.0f;
	private VOSystemInfo systemInfo = null;
	private int bufferedPercent = 0; // DECODER
	private boolean seekPending = false;
	private boolean castAvailable = false;
	private boolean frameGrabEnabled = false;
	private int bitrateIndex = -1;
	private int errorCode = -1;
	private String contentUrl = null;
	private boolean forceSoftwareDecode = false;
	private Context iAppCtx = null;
	private static AudioManager audioManager = null;
	private PlayerState state = PlayerState.CREATED;
	private boolean cancelled = false;
	private VOFingerprintData fingerprintData = null;
	private boolean debugEnabled = false;
	private DrmAgent.EDrmType iDrmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
	private String iOptional = null;
	private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;
	private PlayReadyAgent defaultDrmAgent = null;
	private EmbeddedDrmAgent embeddedDrmAgent = null;
	private VerimatrixAgent verimatrixAgent = null;
	private DrmAgentEventListener drmListener = null;
	private boolean active = true;
	private AdRequestOptions adRequestOptions = null;
	com.telvanex.voplayer.PlaybackMonitor playbackMonitor = null;
	private Handler eventHandler2 = null;

	// SERVICE PROVIDERS
	private AdSession adSession = null;

	private boolean codecsReady = false;

	protected EventHandler messageHandler;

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
	private static int errorTolerance = 8;
	private static boolean audioDecoderReady = false;
	private static int activeCount = 0;

	private static WeakReference instanceRef;
	private static WeakReference[] instanceRefs;

	private static String configName = null;

	static {
		audioDecoderReady = VOLibraryLoader.loadLibraries();
		// The native initializer runs only when the libraries loaded, because calling a native
		// method without them would throw.
		if (true == audioDecoderReady) {
			NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();
		}
	}

	static Boolean autoPlay = false;

	private static boolean fastStartEnabled = false;

	private static String apiBaseUrl = "Cp1252";
	private static String charsetUtf16Le = "UTF-16LE";
	private static String charsetUtf8 = "UTF-8";
	private static String charsetSubtitle = "UTF-8";
	private static String charsetMetadata = "Cp1252";

	/**
	 * Entries line up by position with charsetsByLocale, so a new locale needs its charset at the
	 * same index. For example, index 0 pairs with "UTF-8" and "ja-JP" pairs with "MS932".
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

	public enum DebugOption {
		DBG_OPT_FORCE_MIN_INFO,
		DBG_OPT_OUTPUT_TO_FILE,
		DBG_OPT_SHOW_PLAYER_INFO,
		DBG_OPT_DISABLE_PROGUARD_CHECK,
		DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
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

	public interface OnInformationListener {
		boolean onInformation(VOPlayer player, int what, int extra, Object data);
	}

	public interface OnErrorListener {
		boolean onError(VOPlayer player, int what, int extra);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(VOPlayer player, int width, int height);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(VOPlayer player);
	}

	private enum PlayerState {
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
		// Every cancellation check puts the player back to CREATED before returning.
		if (cancelled) {
			state = PlayerState.CREATED;
			return;
		}

		applyDrmType(iDrmType, drmEngineType);

		try {
			// A failure here is only printed, and iOptional keeps its previous value.
			iOptional = describeDrmState();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			switch (drmEngineType) {
				case MediaDrm:
					DrmAgent agent = getCurrentMediaDrmAgent();
					if (null != agent) {
						String urlParams = agent.getLicenseAcquisitionURLParameters();
						String url = agent.getLicenseAcquisitionURL();
						// URL parameters are appended only when non-empty. For example, url "L"
						// with params "?a=1" gives "L?a=1", while null or "" gives "L".
						setSubtitleUrl((urlParams != null) && (urlParams.length() > 0) ? url + urlParams : url);
						applyCookies(agent.getLicenseAcquisitionCookies());
						setDrmServerUrls(agent.getLicenseAcquisitionCustomHeaders());
					}
					break;
				default:
					// The PlayReady agent takes precedence. The embedded agent is used only when
					// defaultDrmAgent is null.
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
					// Verimatrix parameters are applied for every non-MediaDrm engine, whatever
					// iDrmType is.
					VerimatrixAgent vmxAgent = verimatrixAgent;
					if (vmxAgent != null) {
						setClosedCaptionText(vmxAgent.getPrimaryParameter());
						setCustomHeader(verimatrixAgent.getSecondaryParameter());
					}
					break;
			}
		} catch (Exception x) {
			// Any failure while applying agent settings posts 8002 and skips surface
			// configuration. The state is not changed here.
			postStatusMessage(8002);
			return;
		}

		if (cancelled) {
			state = PlayerState.CREATED;
			return;
		}

		VOSurfaceView view = surfaceView;
		if (view != null) {
			try {
				// A failure to configure the view is ignored, and the cancellation check below
				// still runs.
				view.configure(RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(systemInfo, bufferedPercent, false), messageHandler);
			} catch (Exception ignore) {
			}
		}

		if (cancelled) {
			state = PlayerState.CREATED;
		}
	}

	private void open() {
		if (!cancelled) {
			try {
				// The surface is bound here only when not buffering.
				if (isBuffering == false) {
					setSurface(surfaceView, 0);
				}

				if ((seekPending == true) && (autoStart == true)) {
					hidePlayerLayouts();
				}

				// The state becomes OPENING before the native open call, so the PREOPENING
				// rollback below does not apply once this point is reached.
				state = PlayerState.OPENING;
				if (autoPlay) {
					updateReportHeader();
				}

				if ((surfaceView != null) && (true == QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY())) {
					// A failure to post this event must not abort the open.
					try {
						surfaceView.postEvent(-1, 20004);
					} catch (Exception ignore) {
					}
				}

				ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();
			} catch (IllegalStateException exce) {
				int errorVal = 8002;
				try {
					String errorMsg = exce.getMessage();
					// The native layer reports its status as hex after "status=0x". For example, a
					// message ending "status=0x1F41" becomes 8001. If the marker is absent, there
					// is no element [1], and a null message or bad hex also throws. All of these
					// are caught and leave the default 8002. BigInteger.intValue keeps only the
					// low 32 bits of longer values.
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
		if (PlayerState.PREOPENING == state) {
			state = PlayerState.CREATED;
		}
	}

	private native void AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(Buffer buffer, int offset, int size);

	private native int AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(int value);

	private native int ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(int value);

	private native int ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();

	private boolean isOpenAllowed() {

		// Cancellation is rechecked after every long step so that a stop or reset abandons preopen
		// promptly. A false return leaves the state for the caller to reset.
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
			// Message 200 reports the benchmark: 6000/6001 when it starts, then 6000/6002 on
			// success or 6000/6003 on failure.
			messageHandler.sendMessage(messageHandler.obtainMessage(200, 6000, 6001));
			int benchmarkResult;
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
		// This starts at -1 so that, without buffering, it stays -1 when none of the branches
		// below picks a value (for example VR whose conditions fail).
		bufferedPercent = -1;
		systemInfo = VOSystemInfoRetriever.getSystemInfo(iAppCtx);
		if (!isBuffering) {
			// Order of priority: a positive, supported alternateCount wins. Otherwise MediaDrm
			// forces 7, an emulator below API 23 gets 5, a TV gets 7 under the listed conditions,
			// and VR may get 8.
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
			// While buffering, only 9 is accepted from alternateCount and anything else becomes 7.
			// codecTypeException is kept equal to the chosen value.
			if (alternateCount == 9) {
				bufferedPercent = alternateCount;
				systemInfo.codecTypeException = alternateCount;
			} else {
				bufferedPercent = 7;
				systemInfo.codecTypeException = 7;
			}
		}

		// When this check holds, a value of 1 in either field is replaced by 7.
		if ((QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) && ((1 == systemInfo.codecTypeException) || (1 == bufferedPercent))) {
			bufferedPercent = 7;
		}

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

		reportNetworkType();

		return true;
	}

	private boolean isPreopenAllowed() {

		// QUICK ABORT
		if (cancelled) {
			return false;
		}

		// WAIT FOR SURFACE
		if (16 <= Build.VERSION.SDK_INT) {
			if (surfaceView != null) {
				if ((TextureView) surfaceView.getTextureView() != null) {
					Object lock = drmLock;
					synchronized (lock) {
						// Each wait loop gives up after 50 waits of 100 ms, so about five seconds,
						// and then continues anyway. An interrupt also ends the wait early without
						// failing the preopen.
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
					// This flag is raised only while waiting for the surface. It is cleared
					// afterwards even if the wait was interrupted, because the catch sits inside
					// the synchronized block.
					isDrmRequired = true;
					synchronized (eventLock) {
						int counter = 0;
						try {
							while (!hasValidSurface() && counter < 50) {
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

	// ASYNC PREOPEN
	private class PreopenThread extends Thread {

		@Override
		public void run() {
			// On success the open request (11001) is posted to the main-looper handler, and the
			// state is left as it is. Otherwise only PREOPENING is rolled back to CREATED, so a
			// state set by a concurrent stop is kept.
			if (isOpenAllowed()) {
				if (messageHandler != null) {
					Message openMessage = messageHandler.obtainMessage(11001);
					messageHandler.sendMessage(openMessage);
					return;
				}
			}

			// IN CASE OF CANCELLED STOP OR RESET
			if (PlayerState.PREOPENING == state) {
				state = PlayerState.CREATED;
			}
		}
	}

	private static final class PlayerHandler extends Handler {
		WeakReference<VOPlayer> playerRef;

		public PlayerHandler(VOPlayer player) {
			super();
			// The weak reference lets pending messages run without keeping the player alive.
			// Messages arriving after collection are dropped.
			playerRef = new WeakReference<>(player);
		}

		@Override
		public void handleMessage(Message msg) {
			VOPlayer player = playerRef.get();
			if (player != null) {
				try {
					// Any Throwable is swallowed so that one failing message cannot break the
					// looper thread.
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
		// autoPlay is static, so every new instance overwrites it for all existing players.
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
		if (messageHandler == null)
			throw new IllegalStateException();

		// DEBUG
		instanceRef = new WeakReference<>(this);
		// The array grows by one slot per construction. The entries are weak, so collected players
		// leave cleared slots behind.
		if (instanceRefs != null) {
			WeakReference[] tmpArray = null;
			tmpArray = Arrays.copyOf(instanceRefs, instanceRefs.length + 1);
			instanceRefs = tmpArray;
			instanceRefs[instanceRefs.length - 1] = instanceRef;
		} else {
			WeakReference[] tmpArray = new WeakReference[1];
			tmpArray[0] = instanceRef;
			instanceRefs = tmpArray;
		}
		VOLogger.setForceMinPriority(false);
		// Debug output is turned on only when this check on debugCheckLevel fails.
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
		// Cast is reported available only if its class can be loaded from the app's classpath.
		try {
			Class.forName("com.google.android.gms.cast.Cast");
		} catch (Exception e) {
			castAvailable = false;
		}

		active = true;

		if (!VOPlatformAnalyzer.isMultithreadDecodingSupported())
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
			// Only missing-permission and aborted statuses are mapped. Other DRM initialization
			// failures are dropped, and construction continues.
			if ((VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == ex.getStatus()) || (VOStatusCode.ERROR_OPERATION_ABORTED == ex.getStatus())) {
				mapErrorStatus(ex);
			}
		}

		// Ad Session
		adSession = new AdSession(this);

		// Drm Event Listener
		drmListener = new DrmAgentEventListener();

		VOCrashReporter.logEvent(logTag, "java9");
	}
}
