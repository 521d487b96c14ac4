package com.telvanex.voplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class VOPlayer {

	public enum EUniqueIdentifierType {
		VOPLAYER_ID, LEGACY_CSP_ID, LEGACY_QUICKPLAYER_ID, DEFAULT_ID, VOPLAYER_EXTENDED_ID, VOPLAYER_LONG_ID
	}

	private enum InternalState {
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

	private enum WmkFlag {
		WMK_SURFACE_CHECKED, ENABLE_WMK_FOR_CLEAR_CONTENT
	}

	private static int playReadyFeatureId = 6;

	private boolean statusFlag;

	private String logTag;

	private int videoTrackIndex = -1;

	private VOTIFVideoOverlayView overlayView = null;
	private boolean autoStart = true;

	private FrameCallbackHandler adTracker = null;

	private long frameTimestampNs = 0;

	private float playbackSpeed = 1;

	private VOSystemInfo systemInfo = null;

	private boolean seekPending = false;
	private int videoTrackIndex2 = -1;
	private int alternateIndex = -1;
	private int bitrateIndex2 = -1;

	private Context appContext = null;
	private InternalState state = InternalState.CREATED;
	private MediaCrypto mediaCrypto = null;
	private MediaCrypto audioCrypto = null;
	private String[] drmBlockedUrls = null;
	private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
	private String debugSuffix = null;
	private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;
	private boolean drmAgentReady = false;
	private DrmAgentEventListener drmListener = null;
	private VOAdBannerManager adBannerManager = null;
	private Object adLock = null;

	private boolean active = true;
	PlaybackController controller = null;

	private Handler eventHandler2 = null;

	protected EventHandler messageHandler;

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

	private class VOLifecycleObserver implements LifecycleEventObserver {
		@Override
		public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
			// ON_STOP marks the player as backgrounded and ON_START clears it. Other lifecycle
			// events are ignored.
			if (Lifecycle.Event.ON_STOP == event) {
				setBackgrounded(true);
			} else if (Lifecycle.Event.ON_START == event) {
				setBackgrounded(false);
			}
		}
	}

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
			// Personalization runs only for the MediaDrm engine with PlayReady content, and only
			// when the feature check passes.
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
						// Personalization is contacted only when the device is not already
						// personalized. Cancellation is checked again just before that call.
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

	private class LicenseAcquisitionThread extends Thread {
		private boolean cancelled = false;

		public LicenseAcquisitionThread() {
		}

		private synchronized boolean isCancelled() {
			return cancelled;
		}

		// Puts the key ID into the custom headers and Base64-encodes each #b64{...}#b64 block
		private boolean updateCustomHeaders() {
			if (isCancelled()) {
				return false;
			}
			// The primary key ID wins. Without either key ID, no header is touched and false is
			// returned.
			ByteBuffer keyIdBuffer = VOPlayer.this.getPrimaryKeyId();
			if (keyIdBuffer == null) {
				keyIdBuffer = VOPlayer.this.getFallbackKeyId();
			}
			if (keyIdBuffer == null) {
				return false;
			}
			// Reading the buffer advances its position, so the key ID buffer is consumed here.
			byte[] keyId = new byte[keyIdBuffer.remaining()];
			keyIdBuffer.get(keyId);
			boolean changed = false;
			if (VOPlayer.this.drmBlockedUrls != null) {
				for (int i = 0; i < VOPlayer.this.drmBlockedUrls.length; i++) {
					String header = VOPlayer.this.drmBlockedUrls[i];
					if (header.contains("${KEYID}")) {
						// The key ID is written as an upper-case UUID string built from the raw
						// key bytes.
						header = header.replace("${KEYID}", VOUtils.bytesToUUID(keyId).toString().toUpperCase());
						changed = true;
					}
					// Blocks are found from the end backwards with lastIndexOf, so nested or
					// repeated blocks are encoded innermost or last first. Both markers are 5
					// characters long. For example, "X: #b64{ab}#b64" becomes "X: YWI=". A block
					// that opens at index 0 is left as is, because both loop guards need an index
					// above 0.
					int end = header.lastIndexOf("}#b64");
					while (end > 0) {
						int start = header.lastIndexOf("#b64{", end);
						if (start <= 0) {
							break;
						}
						start += 5;
						byte[] encoded = Base64.encode(header.substring(start, end).getBytes(), Base64.NO_WRAP);
						end += 5;
						// String.replace swaps every occurrence of the marked block, not only this
						// one, so identical blocks are all encoded in one pass.
						header = header.replace(header.substring(start - 5, end), new String(encoded));
						end = header.lastIndexOf("}#b64");
						changed = true;
					}
					// Once any header has changed, changed stays true, so every later header is
					// written back as well, unchanged or not.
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
			// Rewritten headers go to the header receiver and the DRM agent only when something
			// was actually substituted.
			if (updateCustomHeaders()) {
				if (VOPlayer.this.adLock != null) {
					((CustomHeadersReceiver) VOPlayer.this.adLock).setCustomHeaders(VOPlayer.this.drmBlockedUrls);
				}
				if (currentMediaDrmAgent != null) {
					currentMediaDrmAgent.setLicenseAcquisitionCustomHeaders(VOPlayer.this.drmBlockedUrls);
				}
			}
			int count = VOPlayer.this.ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();
			// Each part of the per-index header info is read only when its reported size is
			// positive, so one entry may carry any subset of the four buffers.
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
				// Cancellation is checked before each entry is handed over, so a cancelled thread
				// adds nothing more to the agent.
				if (isCancelled()) {
					return;
				}
				if (currentMediaDrmAgent != null) {
					currentMediaDrmAgent.addHeaderInfo(headerInfo);
				}
			}
			if (currentMediaDrmAgent != null) {
				// The ready flag is taken before the listener is attached and the license is
				// requested. Events raised during acquisition therefore see whether a license
				// state was already known.
				VOPlayer.this.drmAgentReady = currentMediaDrmAgent.getLicenseState() != VOBaseMediaDrmAgent.LicenseState.UNKNOWN;
				// The listener must be set before acquireLicense, or early events would be lost.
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

	private class DrmAgentEventListener implements
			VOBaseMediaDrmAgent.OnMediaDrmAgentListener {
		private boolean mediaCryptoPending = false;

		public synchronized boolean isMediaCryptoPending() {
			return mediaCryptoPending;
		}

		public synchronized void setMediaCryptoPending(boolean cryptoPending) {
			mediaCryptoPending = cryptoPending;
		}

		/**
		 * This is synchronized so DRM events and the pending-flag accessors do not interleave.
		 */
		@Override
		public synchronized void onDrmEvent(int event) {
			Message msg = null;

			switch (event) {
			// Before the agent is ready, this event only refreshes the debug suffix and, if a
			// crypto setup is waiting, delivers it.
			case 0:
				if (!drmAgentReady) {
					try {
						debugSuffix = computeDebugSuffix();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (isMediaCryptoPending()) {
						// The pending flag is cleared before the cryptos are fetched, so a
						// repeated event cannot deliver them twice.
						setMediaCryptoPending(false);
						VOBaseMediaDrmAgent currentMediaDrmAgent = getCurrentMediaDrmAgent();
						if (currentMediaDrmAgent != null) {
							applyDrmType(currentMediaDrmAgent.getDrmType());
							// Video and audio get separate MediaCrypto instances from the same
							// agent.
							mediaCrypto = currentMediaDrmAgent.getMediaCrypto(VOMediaDrmAgent.EContentType.VIDEO);
							audioCrypto = currentMediaDrmAgent.getMediaCrypto(VOMediaDrmAgent.EContentType.AUDIO);
							onMediaCryptoReady();
						}
					}
					return;
				}
				msg = messageHandler.obtainMessage(200, 3000, 3002, null);
				break;
			// Error codes for these events are reported only while a MediaCrypto is still awaited.
			// Otherwise they are ignored.
			case 1:
				if (isMediaCryptoPending()) {
					notifyDrmErrorCode(3102);
				}
				return;
			case 2:
				msg = messageHandler.obtainMessage(200, 3000, 3001, null);
				break;
			// These events are forwarded only while the agent was not yet ready when acquisition
			// started.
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

	private class AlternatePreOpenThread extends Thread {
		@Override
		public void run() {
			if (VOPlayer.this.runAlternatePreOpenCheck()) {
				Handler handler = VOPlayer.this.messageHandler;
				if (handler != null) {
					Message message = handler.obtainMessage(11002);
					VOPlayer.this.messageHandler.sendMessage(message);
					return;
				}
			}
			// This rolls back to CREATED only if no one has moved the state on meanwhile, so a
			// concurrent transition is not overwritten. The rollback also happens when the check
			// passed but no handler exists.
			if (InternalState.PREOPENING == VOPlayer.this.state) {
				VOPlayer.this.state = InternalState.CREATED;
			}
		}
	}

	private class PreOpenThread extends Thread {
		@Override
		public void run() {
			if (VOPlayer.this.runPreOpenCheck()) {
				Handler handler = VOPlayer.this.messageHandler;
				if (handler != null) {
					Message message = handler.obtainMessage(11001);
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
	 * The player is held weakly, so queued messages do not keep it alive. Messages arriving after
	 * it is collected are dropped.
	 */
	private static final class PlayerHandler extends Handler {
		WeakReference<VOPlayer> playerRef;

		public PlayerHandler(VOPlayer player) {
			playerRef = new WeakReference<VOPlayer>(player);
		}

		@Override
		public void handleMessage(Message msg) {
			VOPlayer player = playerRef.get();
			if (null != player) {
				try {
					// Any Throwable from handling is discarded so the looper thread keeps running.
					player.handleMessage2(msg);
				} catch (Throwable t) {
				}
			}
		}
	}

	private static final class HdmiAudioReceiver extends BroadcastReceiver {
		WeakReference<VOPlayer> playerRef;
		/**
		 * This starts as plugged, so only an initial unplugged state triggers a callback.
		 */
		boolean hdmiAudioPlugged = true;
		Context appContext = null;

		public HdmiAudioReceiver(VOPlayer player) {
			if (null != player) {
				playerRef = new WeakReference<VOPlayer>(player);
				// The application context is used so the registration does not depend on an
				// activity's lifetime.
				if(null != player.appContext)
					this.appContext = player.appContext.getApplicationContext();

				if(null != this.appContext){
					IntentFilter hdmiAudioActionFilter = new IntentFilter(
						AudioManager.ACTION_HDMI_AUDIO_PLUG);
					// Registering for this sticky broadcast returns the last HDMI audio state,
					// which is applied at once.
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
			if (null != appContext) {
				try{
					// Unregistering a receiver that is not registered throws
					// IllegalArgumentException, which is ignored here.
					appContext.unregisterReceiver(this);
				}catch (IllegalArgumentException e){
				}

				appContext = null;
			}
			playerRef.clear();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra counts as plugged, and any non-zero state also counts as plugged.
			boolean plugged = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1) != 0;
			// The player is notified only on an actual change of state.
			if (hdmiAudioPlugged != plugged) {
				hdmiAudioPlugged = plugged;
				VOPlayer player = playerRef.get();
				if (null != player) {
					player.onHdmiAudioChanged(hdmiAudioPlugged);
				}
			}
		}
	}

	public enum DRMAgentVersion {
		UNKNOWN, VERSION_1, VERSION_2
	}

	public enum EDrmType {
		PLAYREADY, WIDEVINE, VODRM, FAIRPLAY, VERIMATRIX
	}

	public enum EDrmEngineType {
		DefaultEngine, Embedded, MediaDrm
	}

	public enum VOVolumeType {
		VOVolumeTypePlayer, VOVolumeTypeDevice
	}

	public enum VoContentProtocolType {
		VOCONTENT_UNKNOWN, VOCONTENT_HTTP_HLS, VOCONTENT_HTTP_DASH, VOCONTENT_HTTP_SMOOTHSTREAMING, VOCONTENT_IPTV_RTP
	}

	public enum VOMediaType {
		VOMediaTypeUnkwown, VOMediaTypeVideo, VOMediaTypeAudio
	}

	public enum VOPlayerQuarterDisplay {
		FULL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
	}

	public enum VOPlayerEnabledReports {
		REPORT_NONE, REPORT_CRASHES, REPORT_ERRORS, REPORT_ALL
	}

	public enum VOPlayerSeverity {
		SEVERITY_INFO, SEVERITY_WARNING, SEVERITY_ERROR
	}

	public enum PlayerState {
		IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, PLAYBACK_COMPLETE, PAUSED, ERROR, RELEASED, CASTING
	}

	public static class VOQuarterInfo {
		public boolean isAnimationEnable = false;
		public int animationDuration = 0;
		public VOPlayerQuarterDisplay quarter;
	}

}
