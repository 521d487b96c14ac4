package com.telvanex.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCrypto;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VoDrmAgent;
import com.telvanex.drm.impl.WidevineAgent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.Buffer;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VOPlayer {

    /**
     * Static, so after the first completed load the file is not read again by any player in the
     * process.
     */
    private static boolean debugConfigLoaded = false;
    private static boolean debugLevelsApplied = false;
    private static int debugCheckLevel = 3;
    private int failBuffer = -1;
    private int audioTrackIndex = -1;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private boolean surfaceCreated = false;
    private int displayMode = 0;
    private int alternateIndex = -1;
    private int bitrateIndex2 = -1;
    private int chunkIndex = -1;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private String preferredCodecName = null;
    private boolean seekPending = false;
    private boolean stopRequested = false;
    private boolean completed = false;
    private int contentStartOffset = -1;
    private int contentEndOffset = -1;
    private boolean looping = false;
    private Context appContext = null;
    private PlayerState state = PlayerState.CREATED;
    private boolean isVastEnabled = false;
    private VOSubtitleFile[] subtitleFiles = null;
    private String codecType = null;
    private int alternateBitrateIndex = 0;
    private int adPodIndex = 0;
    private boolean demoLimited = false;
    private boolean debugEnabled = false;
    private String customHeader = null;
    private final Object callbackLock = new Object();
    private boolean drmInitInProgress = false;
    private MediaCrypto mediaCrypto = null;
    private MediaCrypto audioCrypto = null;
    private String licenseUrl = null;
    private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    private String debugSuffix = null;
    private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;
    private PlayReadyAgent defaultDrmAgent = null;
    private EmbeddedDrmAgent embeddedDrmAgent = null;
    private MediaDrmAgent mediaDrmAgent = null;
    private VoDrmAgent vodrmAgent = null;
    private WidevineAgent widevineAgent = null;
    private String closedCaptionText = null;
    private String contentType = null;
    private String deviceId = null;
    private boolean reportingEnabled = true;
    private boolean firstFrameRendered = false;
    private boolean releasing = false;
    protected PlayerHandler messageHandler;
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners;

    /* debug levels */
    public enum DebugLevel {
        /**
         * Config files name levels by ordinal, from DBG_LVL_NO as 0 to DBG_LVL_DEV as 5.
         * Reordering or inserting constants changes what existing files mean.
         */
        DBG_LVL_NO,
        DBG_LVL_ERROR,
        DBG_LVL_WARNING,
        DBG_LVL_INFO,
        DBG_LVL_ENTRY,
        DBG_LVL_DEV
    }

    /* posts the open message when allowed, else rolls back the pre-opening state */
    private class PreOpenThread extends Thread {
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
            // Rolls back only if the state is still PREOPENING, so a state set elsewhere in the
            // meantime is kept. When the message is posted, the state is left for the handler.
            if (PlayerState.PREOPENING == VOPlayer.this.state) {
                VOPlayer.this.state = PlayerState.CREATED;
            }
        }
    }

	/* loads the external configuration file for debug level */
    private void loadDebugConfig() {
    	// When this check returns true nothing is loaded and debugConfigLoaded stays false, so the
    	// next call checks again.
    	boolean preInitCheck = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel);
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
		    // The Downloads copy wins, and the internal copy is tried only if this one cannot be
		    // opened.
		    configFileReader = new BufferedReader(new FileReader(fname));
		}
		catch (Exception exp) {
		}
		/* fall back to the file in internal storage */
		if (null == configFileReader) {
			try {
				String fname;
		        // A null appContext throws here and the exception is swallowed, leaving debug
		        // levels unchanged.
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
				// Only the first "digits;digits" pair on a line is read, and any other text on the
				// line is ignored.
				Pattern regPtrn = Pattern.compile("(\\d+);(\\d+)");
				Matcher regMtch;
				int curKey, curValue;
				String curLine;
		    	while ((curLine = configFileReader.readLine()) != null) {
		    		try {
		    			regMtch = regPtrn.matcher(curLine);
			    		if (null != regMtch) {
			    			// The result of find() is not checked. When a line has no match,
			    			// group() throws IllegalStateException and the per-line catch drops
			    			// that line.
			    			regMtch.find();
			    			curKey = Integer.valueOf(regMtch.group(1));
			    			curValue = Integer.valueOf(regMtch.group(2));
			    			// The numbers are enum ordinals, so "2;4" sets the module at ordinal 2
			    			// to DBG_LVL_ENTRY. A line with an index past either enum throws here,
			    			// and the catch below skips only that line. A repeated module keeps
			    			// its last level.
			    			curMap.put(DebugModule.values()[curKey], DebugLevel.values()[curValue]);
			    		}
		    		}
		    		catch (Exception exp) {
		    		}
		    	}
		    	configFileReader.close();
		    	// Cleared so the finally block does not close the reader a second time.
		    	configFileReader = null;
		    	setDebugLevel(curMap);
		    	// Reached only when reading and applying finished without an exception. An empty
		    	// file still applies an empty map.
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
		// Set even when no file could be opened or parsing failed, so a missing file is not
		// retried. The flag is static and shared by all players.
		debugConfigLoaded = true;
    }
    
    
    /* resolve resulted surface resolution */
    private void updateSurfaceSize() {
    	int[] resultSize = null;
    	// The surface view takes precedence over the overlay view, and nothing happens unless
    	// isVastEnabled.
    	if ((null != surfaceView) && (true == isVastEnabled)) {
    		// The layout is refreshed before the size is queried.
    		surfaceView.refreshLayout();
            try {
            	resultSize = Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();
            }
            catch (IllegalStateException exp) {
            }
            // Applied only for exactly two non-zero dimensions. A query that throws or returns a
            // zero keeps the current size.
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
        String hdrDetails;
        try {
	    	hdrDetails = NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();
	    	// The native string read above is appended at the end of this block rather than
	    	// replaced. Bitrates are divided by 1024, so 2048000 shows as 2000.
	    	hdrDetails = "INFO [ " + "url: " + getStreamURL()
	    			+ "\n" + "mSwBr: " + alternateIndex + "kbps" + ", " + "mHwBr: " + bitrateIndex2 + "kbps" + ", " + "mPlH: " + chunkIndex
	    			+ "\n" + "r: " + getVideoWidth() + "x" + getVideoHeight() + ", " + "alt: " + getHttpStreamingAlternateBitrate()/1024 + " kbps (" + alternateBitrateIndex
            		+ "/" + adPodIndex + ")" + ", " + "bw:" + getHttpStreamingCurrentBitrate()/1024 + "kbps" + ", " + "buf: " + getCurrentBufferLevel() + "ms" + ", " + "sp: " + getPlaybackSpeed()
            		+ "\n" + "dM: " + displayMode + ", " + "St: " + getState() + ", " + "cT: " + codecType
            		+ "\n" + "dL: " + demoLimited + ", " + "dN: " + debugEnabled + hdrDetails;
			// Codec names are added only while preparedListeners is set.
			if (null != preparedListeners) {
				/* append the audio and video codec names */
				hdrDetails += "ac: " + getCodecName(VOMediaType.VOMediaTypeAudio);
				hdrDetails += ", " + "vc: " + getCodecName(VOMediaType.VOMediaTypeVideo);
			}
	    	// DRM details are added only while debugSuffix is set, and releaseDrm clears it.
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
			// Any exception while building the header skips this call and keeps the previous
			// header.
			VOCrashReporter.setReportHeader(hdrDetails);
        }
        catch (Exception exp) {
        }
    }
    

	private native Object GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();


    /** Discarding the DRM resources */
    private void releaseDrm() {
        // Looked up and released before the agent fields are cleared below. releaseAsync does not
        // wait for the release to finish.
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
        // Reset so the next session starts with an unknown DRM type on the default engine.
        // Clearing debugSuffix also drops the DRM lines from the next report header.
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
    	if ((null != messageHandler) && (true == isVastEnabled)) {
    		// Drops any queued refresh first, so at most one 11004 message is pending however
    		// often this is called.
    		messageHandler.removeMessages(11004);
    		Message msg;
    		msg = messageHandler.obtainMessage(11004);
    		messageHandler.sendMessage(msg);
    	}
    }


    /** Media track types. */
	static public enum VOMediaType
	{
		VOMediaTypeUnkwown,		//!< Unknown media type
		VOMediaTypeVideo,		//!< Video media type
		VOMediaTypeAudio,		//!< Audio media type
	};
	private native void JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090305();


	private native void JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(Buffer payload, int recpos, int padpos);


	private native int Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(int param);

    
    /** Reports the experience statistics */
	private void reportExperience() {
	    int ulBufW = -1;
	    int ulBufF = -1;
	    try {
	    	ulBufW = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
	    	ulBufF = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
        }
        catch (Exception exp) {
        	ulBufW = -1;
        }
	    if (-1 == ulBufW) {
	    	ulBufW = contentStartOffset;
	    }
	    if (-1 == ulBufF) {
	    	ulBufF = contentEndOffset;
	    }
	    SharedPreferences lclPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
	    // The -2 default never equals -1 or a real value, so with nothing stored any known value
	    // counts as changed.
	    audioTrackIndex = lclPreferences.getInt("SUCCESS_BUFFER", -2);
	    failBuffer = lclPreferences.getInt("FAIL_BUFFER", -2);
	    // Reports only when at least one value is known (not -1), they are not both zero, and they
	    // differ from the stored pair. For example, with nothing stored, ulBufW=5 and ulBufF=-1
	    // send a report.
	    if (((-1 != ulBufW) || (-1 != ulBufF)) && !((0 == ulBufW) && (0 == ulBufF))) {
	    	if ((audioTrackIndex != ulBufW) || (failBuffer != ulBufF)) {
		    	VOSystemInfoRetriever.retrieveInfo(false);
				String versionStr = getSdkVersionSuffix(appContext);
				// The failure value is passed before the success value.
				VOFragmentationManager.sendExperienceReport(appContext, versionStr, ulBufF, ulBufW);
	    	}
	    }
	}
    
    
    /** Reports the fragmentation statistics */
	private void reportFragmentation() {
    	// System info is refreshed before the version suffix is read and the report check runs.
    	VOSystemInfoRetriever.retrieveInfo(false);
		String versionStr = getSdkVersionSuffix(appContext);
		if (true == VOFragmentationManager.isFragmentationReportRequired(appContext, versionStr)) {
			VOFragmentationManager.sendFragmentationReport(appContext, versionStr);
		}
	}
    
    
    /** Notifies the native layer about current stream event */
    private void notifyStreamEvent() {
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
		// Marks the native crypto setup as running for threads that wait on callbackLock.
		drmInitInProgress = true;
		boolean videoSecure;
		boolean audioSecure;
		MediaCrypto mediaCrypto;
		// Without a crypto session a track is treated as not needing a secure decoder. The check
		// uses H.264 for video and AAC for audio.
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
		QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(VOPlayer.this.mediaCrypto, VOPlayer.this.audioCrypto, videoSecure, audioSecure);
		// Cleared before notifyAll so that woken waiters see the setup as finished.
		drmInitInProgress = false;
		// notifyAll must hold the monitor, otherwise it throws IllegalMonitorStateException.
		synchronized(callbackLock) {
			callbackLock.notifyAll();
		}
	}


	private native void N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(int width);


	private native Object[] N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK();


	private native void N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(boolean visible);


	/* DRM engine to decide upon */
	public enum EDrmEngineType {
		DefaultEngine,
		Embedded,
		MediaDrm
	};
	
	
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
    
}
