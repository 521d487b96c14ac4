package com.telvanex.voplayer;
import android.content.Context;
import android.media.AudioFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DrmAgent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public class VOPlayer{
	private String          adSystemName      = null;
	private boolean         active            = true;
	private AdRequestOptions adRequestOptions = null;

	private int videoTrackIndex = -1;

	private VOTIFVideoOverlayView overlayView = null;

	private boolean autoStart=true;

	/* class	AbrControls */
	public static class AbrControls {
		/**
		 * Bounds for m_iMaxBufferValue. -1 in the fields below means not set.
		 */
		public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MIN =  20;
		public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MAX =  300;

		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE =  0;
		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_EDGE =  1;
		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_QUEUE =  2;

		public int     m_iMaxBufferValue                = -1;
		public int     m_iLatencyValue                  = -1;
		public boolean m_bDisableHlsv4AudioOnly         = false;
		public boolean m_bUseHlsAverageBandwidth        = false;
		public int     m_uiLiveTimelineDiscontinuityPolicy = ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE;
	}
	/* end of class AbrControls */

	private boolean disableProguardCheck = false;
	private Context appContext= null;

	private long lastEventTimeMs = 0;

	private int alternateCount=0;

	private boolean disableMaxPlayableHeight = false;

	private boolean        looping=false;
	private boolean        eventPlaylistEnabled = false;

	private String logTag;

	protected void setNetworkEmulator(int iNetEmuType) {
		setNetworkEmulatorNative(iNetEmuType);
	}

	/* class AdBannerParameters */
	public static class AdBannerParameters {
		public boolean visibility = false;
		public boolean closable   = false;
		public int     duration   = -1;
		public String requestURL  = null;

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
			public abstract void onAdBannerEvent(AdBannerEventType eEventType, Object eventData);
		}
		/* end of interface OnAdBannerEventListener */
		OnAdBannerEventListener eventListener      = null;

		public void setOnAdBannerEventListener(OnAdBannerEventListener listener) {
			eventListener = listener;
		}

		public void removeOnAdBannerEventListener(OnAdBannerEventListener listener) {
			// Clears any listener, whatever argument is given.
			eventListener = null;
		}
	}
	/* end of class AdBannerParameters */

	PlaybackController controller=null;

	private static boolean debugLevelsApplied  = false;

	private String cookie = null;

	private VOAdBannerManager adBannerManager = null;
	private Object adLock = null;

	private boolean seekPending = false;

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
	 * Holds the player only weakly, so queued messages never keep a released player alive; once it
	 * is collected, messages are dropped, and anything thrown while handling one is swallowed so
	 * the handler's thread keeps running.
	 */
	private static final class PlayerHandler extends Handler {
		WeakReference<VOPlayer> playerRef;

		public PlayerHandler(VOPlayer player) {
			playerRef = new WeakReference<VOPlayer>(player);
		}

		@Override
		public void handleMessage(Message msg) {
			VOPlayer player = (VOPlayer)playerRef.get();
			if (null != player) {
				try {
					player.handleMessage2(msg);
				} catch (Throwable e) {
				}
			}
		}

	}


	private int codecsType = -1;
	private int videoTrackIndex2 = -1;

	private int bitrateIndex = -1;

	private int errorCode = -1;

	private PreferredVideoCodecType preferredCodecType = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;

	private VOSystemInfo systemInfo = null;

	/**
	 * Keys shorter than 6 characters and null or empty values are rejected with
	 * IllegalStateException before any mapping. Public names are translated to internal analytics
	 * keys, and CONTENT_ID and CHANNEL_ID both map to the same key. Only the two internal keys
	 * checked below may be passed through unmapped.
	 */
	public void setAnalyticsMetadata(String key, String value) throws IllegalArgumentException, IllegalStateException {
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

	private Lifecycle lifecycle = null;
	private VOLifecycleObserver lifecycleObserver = null;
	private boolean applicationInBackground = false;

	public void setApplicationInBackground(boolean visible) {
		applicationInBackground = true;
		setBackgrounded(visible);
	}

	public void setAudioBoosterMode(int mode) throws UnsupportedOperationException {
		// -1 turns the booster off. Any other value turns it on in that mode.
		if (-1 == mode) {
			setAudioBoosterNative(1, false, 0);
		} else {
			setAudioBoosterNative(1, true, mode);
		}
		return;
	}

	public int setAudioLatency(int msLatency) {
		// While casting, native latency is left as is and 0 is returned.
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
		// AUDIOTRACK needs KITKAT or later.
		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)&&(type == AudioPresenter.AUDIOTRACK)) {
			throw new UnsupportedOperationException("min sdkVersion supported:" + Build.VERSION_CODES.KITKAT);
		}
		// The ordinal is the native presenter code, so enum order must not change.
		int iPresenterIndex = type.ordinal();
		setAudioPresenterNative(iPresenterIndex);

		return;
	}

	private int audioStreamType = 0;
	public void setAudioStreamType(int streamtype) {
		this.audioStreamType = streamtype;
		setAudioStreamTypeNative(streamtype);
		return;
	}

	public int setAudioTrack(String language) throws UnsupportedOperationException {
		int iRet = -1;

		// The language is stored even when null, but lookup happens only for a non-null language;
		// null returns -1.
		adSystemName = language;

		if (language != null) {
			if (isCasting()) {
				// While casting, adLock holds the CastController and resolves the track.
				iRet = ((CastController) adLock).getTrackIndex(language);
			} else {
				iRet = getTrackIndexNative(language);
			}
		}
		return iRet;
	}

	public void setCastChannelName(String name) {
		// The cast controller is created on first use and only when canUseDrm() allows it. Later
		// calls update the existing one.
		if ( canUseDrm() ) {
			if (adLock == null) {
				adLock = new CastController(name, this);
			} else {
				((CastController) adLock).setChannelName(name);
			}
		}
	}

	public void setCastContext(Object castcontext) {
		if ( canUseDrm() ) {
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
		this.active=active;
	}

	public void setClearVideoViewAtReset(boolean autoPlayer) {
		this.autoStart=autoPlayer;
		return;
	}

	public void setCookie(String inCookie) {
		cookie = inCookie;

		// A null cookie is stored but not sent, so the native side keeps its previous cookie.
		if (inCookie != null) {
			setCookieNative(inCookie);
		}
	}

	public void setCustomMode(Map<String, Object> params)
		throws IllegalArgumentException, UnsupportedOperationException {
		Set<String> keys = null;

		// The flag is reset on every call, so leaving DisableMaxPlayableHeight out of a later map
		// turns it back off. Bitrate limits are recomputed only when the value actually changed.
		boolean oldDisabling = disableMaxPlayableHeight;

		disableMaxPlayableHeight = false;

		if (params != null) {
			keys = params.keySet();
		}

		if (keys != null) {
			// Values are unboxed with (int) casts, so a key with a null or non-Integer value
			// throws and stops processing of the remaining keys. Keys not matched below go to
			// setCustomOption unchanged.
			for (String key : keys) {
				if (key.equals("AdaptiveBitrateSensitivity")) {
					int value = (int) params.get(key);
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
					// Values outside 0..9 are ignored silently and keep the previous setting.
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
					// The level from decoders (1 = AC3, 2 = EC3) can be raised by encodings on 6+
					// channel output (3 = AC3, 4 = E-AC3); a later matching encoding overwrites an
					// earlier one. Example: no decoders, encodings {E_AC3, AC3} gives 3; AC3
					// decoder only with {E_AC3} gives 4.
					if (1 == iValue) {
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
					// Values other than 1 are passed on as given.
					setCustomOption(key, new Integer(iValue));
				} else if (key.equals("AdBanner")) {
					AdBannerParameters param=(AdBannerParameters) params.get(key);
					// Each AdBanner entry replaces any previous banner manager.
					adBannerManager = new VOAdBannerManager(param);
				} else if (key.equals("LowLatencyCMAF")) {
					int iValue = (int) params.get(key);
					setNativeOption(8, iValue);
				} else if (key.equals("ForceKeepLatency")) {
					setNativeOption(9, (int) params.get(key));
				} else if (key.equals("AutoPauseIfHdmiUnplugged")) {
					// Ignored on devices that are not TVs.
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
		// Local files, and URIs with no scheme, pass only their path. Other schemes pass the full
		// URI string.
		if(scheme == null || scheme.equals("file")) {
			path = uri.getPath();
		} else {
			path = uri.toString();
		}
		setDataSource(path);
	}

	public void setDataSource(String path) throws IOException, IllegalArgumentException{

		// Logged before validation, so null and empty paths are logged too.
		VOCrashReporter.logEvent(logTag, "java6: " + path);
		if(path == null){
			throw new IllegalArgumentException("Exception 30000");

		} else if(path.isEmpty()){
			throw new IllegalArgumentException("Exception 30001");
		} else if (path.contains(" ")){
		}

		adRequestUrl = path;

		setSourceNative(path);

		// An existing cast controller is given the same source.
		if (adLock != null) {
			((CastController) adLock).setSource(path);
		}
	}


	public void setDebugLevel(Map<DebugModule, DebugLevel> params)
		throws IllegalArgumentException, UnsupportedOperationException {

		// Once debugLevelsApplied is set, every later call is ignored. A null level for a module
		// throws while levels are being applied.
		if (debugLevelsApplied) {
			return;
		}

		if (params != null ) {
			Set<DebugModule> keys = params.keySet();

			if (keys != null ) {
				for (DebugModule key: keys) {
					// Module and level ordinals are the native codes, so enum order must not
					// change.
					setDebugLevelNative(key.ordinal(), params.get(key).ordinal());
				}
			}
		}
	}

	public enum DebugOption {
		DBG_OPT_FORCE_MIN_INFO,
		DBG_OPT_OUTPUT_TO_FILE,
		DBG_OPT_SHOW_PLAYER_INFO,
		DBG_OPT_DISABLE_PROGUARD_CHECK,
		DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
	}

	public enum DebugLevel {
		DBG_LVL_NO,
		DBG_LVL_ERROR,
		DBG_LVL_WARNING,
		DBG_LVL_INFO,
		DBG_LVL_ENTRY,
		DBG_LVL_DEV
	}

	public void setDebugOption(DebugOption option, Boolean enable)
		throws IllegalArgumentException, UnsupportedOperationException {

		// Player info is handled here and not forwarded to native; disabling it also blocks
		// playback. A null enable throws on unboxing.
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
			// FORCE_MIN_INFO sets the Java logger priority as well as the native one.
			if (DebugOption.DBG_OPT_FORCE_MIN_INFO == option) {
				VOLogger.setForceMinPriority(enable);
			}
			// DBG_OPT_FORCE_MIN_INFO, DBG_OPT_OUTPUT_TO_FILE
			setDebugOptionNative(option.ordinal(), enable);
		}
	}

	public void setDisableTunnelIfAdRedirect(boolean disable) {
		// Has no effect until adRequestOptions exists.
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
		VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
		VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
		VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
		VOMEDIA_INFO_HEADER_FILE_TYPE_ALL

	}
	/* end of class HttpHeaderFileType */
	public void setHttpCustomHeader(String stream_file) {
		setHttpCustomHeaderNative(stream_file);
	}

	public void setHttpStreamingAbrControlSettings(AbrControls abrControls)
		throws IllegalArgumentException, UnsupportedOperationException {

		if (null != abrControls) {
			setAbrControlsNative(abrControls);
		}
	}

	public void setHttpStreamingEventPlaylistEnabled(boolean enabled) throws UnsupportedOperationException {
		eventPlaylistEnabled = enabled;

		setEventPlaylistNative(eventPlaylistEnabled);
	}

	public void setHttpStreamingMaximumBitrate(int value) throws UnsupportedOperationException {
		bitrateIndex = value;

		// Pulls the typical bitrate down to the new ceiling. Example: typical 3000000, maximum
		// 2000000 sets typical to 2000000. A negative maximum is stored but not sent to native.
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
		errorCode = value;

		// Mirror of the maximum case: raises a typical bitrate below the new floor. A negative
		// minimum is stored but not sent.
		if ((videoTrackIndex2 < value) && (value >= 0) && (videoTrackIndex2 >= 0)) {
			videoTrackIndex2 = value;
			setBitrateNative(videoTrackIndex2);
		}

		if( errorCode >= 0 ) {
			setMinimumBitrateNative(errorCode);
		}
	}
	public void setHttpStreamingOutputHttpHeaderFiltering(HttpHeaderFileType fileType, String fileName) {
		// The ordinal of fileType is the native code.
		setHeaderFilteringNative(fileType.ordinal(), fileName);
	}

	public void setHttpStreamingPreferredVideoCodecType( PreferredVideoCodecType preferredCodecType) {
		this.preferredCodecType = preferredCodecType;
		// The ordinal is the native codec code. A null type throws here after being stored.
		setCodecTypeNative(preferredCodecType.ordinal());
	}

	public void setHttpStreamingTypicalBitrate(int value) {
		videoTrackIndex2 = value;
		setBitrateNative(videoTrackIndex2);
	}

	public void setLifecycle(Lifecycle newLifecycle) {
		// The observer is removed from the previous lifecycle only when a different one is set.
		// The same observer instance is reused for the new one.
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
		this.looping=looping;

		setLoopingNative(looping);
	}

	public int setMuted(boolean muted) {
		if (isCasting()) {
			return 0;
		} else {
			return setMutedNative(muted);
		}
	}

	private String adRequestUrl;

}
