package com.telvanex.voplayer;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer {
	public static interface OnSeekCompleteListener {
		void onSeekComplete(VOPlayer player);
	}

	public static interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(VOPlayer player, int i, int j);
	}

	public static interface OnErrorListener {
		boolean onError(VOPlayer player, int i, int j);
	}

	public static interface OnInformationListener {
		boolean onInformation(VOPlayer player, int code, int value, Object obj);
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

	public static class StateInfo {
		public StateInfo(int oldStateIndex, int newStateIndex) {
			// Indices are PlayerState ordinals. An out-of-range value throws
			// ArrayIndexOutOfBoundsException.
			oldState = PlayerState.values()[oldStateIndex];
			newState = PlayerState.values()[newStateIndex];
		}

		public StateInfo(PlayerState s1, PlayerState s2) {
			oldState = s1;
			newState = s2;
		}

		public PlayerState oldState;
		/**
		 * Both states start as IDLE, and each constructor then overwrites them.
		 */
		public PlayerState newState = oldState = PlayerState.IDLE;
	}

	public static class AdTunnelInformation {
		public AdTunnelInformation(String tunnelType, int totalDuration, int numberAds, int numberVideoAds, int startPosition, int contentId, String mimeType, int duration) {
			this.tunnelType = tunnelType;
			this.totalDuration = totalDuration;
			this.numberAds = numberAds;
			this.numberVideoAds = numberVideoAds;
			this.startPosition = startPosition;
			this.contentId = contentId;
			this.mimeType = mimeType;
			this.duration = duration;
		}

		public String tunnelType;
		public int totalDuration;
		public int numberAds;
		public int numberVideoAds;
		public int startPosition;
		public int contentId;
		public String mimeType;
		public int duration;
	}

    static Boolean autoPlay;

    private boolean released;

    // Integer
    private int errorCode = -1;
    private long m329t7p639082847842 = 0L;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView backupSurfaceView = null;
    private DrmSession adTracker = null;
    private long frameTimestampNs = 0L;
    private boolean frameGrabEnabled = false;
    protected int codecsType = -1;

    private VOTunerHandler tunerHandler = null;

    private int displayMode = 0;
    private boolean surfacePending = false;
    private int videoTrackIndex = -1;
    private int videoTrackIndex2 = -1;
    private int bitrateIndex = -1;
    private PreferredVideoCodecType preferredVideoCodecType = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;

    private String contentUrl = null;

    private InternalState state = InternalState.CREATED;
    private boolean cancelled = false;
    private AdEventHandler adEventHandler = null;

    private boolean adTrackingEnabled = false;
    private boolean adPlaying = false;
    private VOFingerprintData fingerprintData = null;
    /**
     * 0 means no deadline. Once set, it holds the time in ms from System.currentTimeMillis() plus
     * 500.
     */
    private long lastEventTimeMs = 0L;

    /**
     * A 1-based position among the alternates, computed on prepare and on event 1002.
     */
    private int alternateBitrateIndex = 0;
    private int alternateCount = 0;
    VOAlternateInfo[] alternateInfos = null;

    // Double
    private double currentRate = 1.0;

    public static class ScrubbingConfiguration {
        public HashMap<ThreadPriority, Integer> threadPriority;
        public HashMap<BandwidthThreshold, Integer> bandwidthThreshold;
        public boolean isRedirectAsPermanent;
        public long liveStartPosition;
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
     * prepareSynchronize is notified on prepare and on error, drmSynchronize on message 12001, and
     * eventSynchronize on message 12002.
     */
    private final Object prepareSynchronize = new Object();
    private final Object drmSynchronize = new Object();
    private final Object eventSynchronize = new Object();

    private boolean isDrmRequired = false;
    private boolean isCryptoPending = false;

    private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;

    private int drmErrorCode = 0;
    private boolean drmSetupDone = false;
    private boolean adsSuppressed = false;

    PlaybackController controller = null;
    private boolean codecsReady = false;
    private String mediaPath;

    protected EventHandler messageHandler;

    /**
     * Each CopyOnWriteArraySet iterates over a snapshot, so a listener may add or remove listeners
     * during a callback without breaking the loops in the handler.
     */
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> sizeChangedListeners;

    protected class EventHandler extends Handler {
        private VOPlayer player;

        @Override
        public void handleMessage(Message msg) {

            Message msge = msg;
            // Every message is dropped while this field is 0, which is also its initial value.
            if (0L == player.m329t7p639082847842) {
                return;
            }

            switch (msg.what) {
                case 1:
                    state = InternalState.PREPARED;
                    applyVolume();

                    alternateInfos = getAlternatesInfo();
                    // Counts the alternates with a bitrate strictly below the current HTTP
                    // alternate bitrate, giving a 1-based position. For example, alternates of
                    // 500000, 1000000 and 2000000 with a current bitrate of 1000000 give one lower
                    // entry, so the index is 2.
                    if (null != alternateInfos) {
                        alternateCount = alternateInfos.length;
                        alternateBitrateIndex = 1;
                        int httpAlternateBitrate = getHttpStreamingAlternateBitrate();
                        for (int i = 0; i < alternateCount; i++) {
                            if (alternateInfos[i].getBitrate() < httpAlternateBitrate) {
                                alternateBitrateIndex++;
                            }
                        }
                    }

                    // release the synchronise thread
                    synchronized (prepareSynchronize) {
                        // Wakes the thread waiting for prepare only after state is PREPARED, so
                        // the waiter sees the final state. This happens before any listener runs.
                        prepareSynchronize.notify();
                    }

                    if (preparedListeners != null) {
                        for (OnPreparedListener l : preparedListeners) {
                            l.onPrepared(player);
                        }
                    }

                    if (surfaceView != null) {
                        // Failures from the pixel aspect ratio are ignored so the layout and
                        // surface size below are still applied.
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
                    state = InternalState.STOPPED;
                    if (completionListeners != null) {
                        for (OnCompletionListener l : completionListeners) {
                            l.onCompletion(player);
                        }
                    }
                    // The wake lock is released on normal completion, and on error as well (see
                    // the error case below).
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
                    // On error the state falls back to CREATED and the prepare waiter is woken, so
                    // a thread waiting for prepare does not stay blocked after a failure.
                    state = InternalState.CREATED;
                    synchronized (prepareSynchronize) {
                        prepareSynchronize.notify();
                    }
                    handleError(msg.arg1, msg.arg2);
                    reportError(player, msg.arg1, msg.arg2);
                    // Error 3100/3112 on the MediaDrm engine also asks the current agent, if any,
                    // to renew its session.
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
                            completion = l.onError(player, msg.arg1, msg.arg2);
                        }
                    }

                    // The flag holds only the return value of the last error listener. When that
                    // is false, or when no error listener is set, the error also counts as
                    // completion.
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
                        // The rate comes in hundredths. For example, arg2 150 gives 1.5.
                        currentRate = msg.arg2 / 100.0;
                        if (informationListeners != null) {
                            for (OnInformationListener l : informationListeners) {
                                if (null != msg.obj) {
                                    l.onInformation(player, msg.arg1, 0, null);
                                }
                            }
                        }
                    } else if (1400 == msg.arg1) {
                        // A stored DRM error is reported instead of the stream request. Leaving
                        // early also skips the generic dispatch and onInformationProcessed.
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
                            // arg2 0 requests the video header and KID, and 1 requests audio. Any
                            // other value drops the message.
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
                            // The queue is processed only when queueStream accepts the request. A
                            // VOException is ignored so that listeners below are still told.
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
                                    // obj holds the old and new state as PlayerState ordinals, in
                                    // that order. Each must be a valid index into
                                    // PlayerState.values().
                                    int[] states = (int[]) msg.obj;
                                    StateInfo info = new StateInfo(states[0], states[1]);
                                    l.onInformation(player, msg.arg1, msg.arg2, info);
                                    // Re-arms only when a deadline is already set, moving it 500
                                    // ms ahead.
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
                            // The first element is the live delay in ms. It stays 0 when no
                            // payload is sent.
                            liveDelayMs = ((int[]) msg.obj)[0];
                        }
                        if (informationListeners != null) {
                            for (OnInformationListener l : informationListeners) {
                                l.onInformation(player, msg.arg1, msg.arg2, liveDelayMs);
                            }
                        }
                    } else if (8005 == msg.arg2) {
                        state = InternalState.PLAYING;
                        if (autoPlay)
                            updateReportHeader();
                        // Leaves early, so this code reaches neither the listeners nor
                        // onInformationProcessed.
                        return;
                    } else if (2004 == msg.arg2) {
                        if (null != surfaceView) {
                            int newThresh = MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize();
                            // The shared direct buffer is allocated only for a positive size, and
                            // the fingerprint is sent only when the fill call returns true.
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
                        // Clears the payload and sends null.
                        fingerprintData.setPayload(null, 0);
                        sendFingerprint((VOFingerprintData) null);
                        player.messageHandler.removeMessages(2005);
                        return;
                    } else if (3003 == msg.arg2) {
                        // Marked done before the result is checked, so it is set on failure too.
                        // 3003 itself is never passed to listeners (see below).
                        drmSetupDone = true;
                        if (0 != drmErrorCode) {
                            notifyDrmErrorCode(drmErrorCode);
                        } else if (EDrmEngineType.MediaDrm == drmEngineType) {
                            // MediaDrm needs API level 18. Older devices get error 3101, and
                            // engines other than MediaDrm get 3107.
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
                        // Acts only once a deadline is set and has passed. It then allows play and
                        // pushes the deadline 500 ms ahead.
                        if ((0L < lastEventTimeMs) && (lastEventTimeMs <= System.currentTimeMillis())) {
                            lastEventTimeMs = System.currentTimeMillis() + 500L;
                            setPlayAllowed(true);
                        }
                    } else if (1002 == msg.arg2) {
                        int httpAlternateBitrate;
                        // Recomputes the alternate position the same way as on prepare. The index
                        // resets to 1 even when no alternates are returned.
                        alternateBitrateIndex = 1;
                        alternateInfos = getAlternatesInfo();
                        if (null != alternateInfos) {
                            alternateCount = alternateInfos.length;
                            alternateBitrateIndex = 1;
                            httpAlternateBitrate = getHttpStreamingAlternateBitrate();
                            for (int i = 0; i < alternateCount; i++) {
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
                        // From here on msge is the copy sent to the ad handler. It keeps the same
                        // arg1 and arg2, so the dispatch below still sees this event's codes.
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
                        // 1010 and 1006 lift controller suppression. Further down they are
                        // reported to listeners as 1013 rather than under their own code.
                        if (null != controller) {
                            controller.setSuppressed(false);
                        }
                    } else if (1005 == msg.arg2) {
                        if (null != controller) {
                            controller.setSuppressed(true);
                        }
                        // 1005 suppresses the controller and clears adsSuppressed, while 1004 sets
                        // it.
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
                        // Thumbnail requests need a payload and a valid path.
                        if (null == msg.obj || !validPath()) {
                            return;
                        }
                        // An idle controller (INIT and not busy) queues the request and starts
                        // processing at once.
                        if (null != controller
                                && (PlaybackController.ControllerState.INIT == controller.getState())
                                && (false == controller.isBusy())) {
                            ThumbnailContext thumbCtx = (ThumbnailContext) msg.obj;
                            controller.queueThumbnail(thumbCtx);
                            startThumbnailProcessing();
                        } else if (null != controller) {
                            // In these states the request is only queued. Processing restarts only
                            // from COMPLETE. In any other state the request is dropped. Either way
                            // this branch leaves before the generic dispatch.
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
                            // Without a controller, one is created with a default configuration
                            // and the request is queued without starting processing.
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

                    // VAST events are handled before listeners are told.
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
                            // Only ad tunnel codes that carry a payload pass it on as
                            // AdTunnelInformation. Every other code is sent with null.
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

                    // Runs for every information message that did not leave early above.
                    onInformationProcessed(msge.arg1, msge.arg2);

                    break;
                case 5:
                    // Listeners hear the new size before the views are resized.
                    if (sizeChangedListeners != null) {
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
                    open();
                    // Preparation goes on only if open() left the state at PREOPENING.
                    if (InternalState.PREOPENING == state) {
                        boolean surfaceReady = false;
                        // From API 16 with a surface view set, preparation waits on a separate
                        // thread while the view is not ready. A TextureView must be available, and
                        // otherwise the surface must be ready. In all other cases preparation
                        // starts directly.
                        if (16 <= Build.VERSION.SDK_INT && surfaceView != null) {
                            TextureView textureView = (TextureView) surfaceView.getRenderView();
                            if ((!isTextureViewReady() && textureView != null)
                                    || (!isSurfaceReady() && textureView == null)) {
                                new PrepareThread().start();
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
                    QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(frameTimestampNs, adTracker.info);
                    break;
                case 11004:
                    updateSurfaceSize();
                    break;
                case 12000:
                    if (null != msge.obj) {
                        player.setSurface((VOSurfaceView) msge.obj, 1);
                    }
                    break;
                case 12001:
                    QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM();
                    // Wakes the thread waiting on drmSynchronize while crypto is pending.
                    // Otherwise the current surface is attached again in mode 0.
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
                    // Same as above, but wakes the eventSynchronize waiter when DRM is required.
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
                        // codecsReady is only ever set to true here, and only for 14001.
                        codecsReady = true;
                    }
                    break;
            }
        }
    }
}
