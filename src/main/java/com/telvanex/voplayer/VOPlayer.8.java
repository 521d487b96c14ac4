package com.telvanex.voplayer;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import com.telvanex.common.VOLogger;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * VOPlayer is the media player.
 * It handles playback, subtitles, ads, casting and DRM.<br><br>
 * 		VOPlayer class can take into account the lifecycle of your app. See method setLifecycle.<br>
 * <br>
 */
public class VOPlayer
{
	private static WeakReference instanceRefs[]= null;

	private static WeakReference instanceRef = null;

	/**
	 * Players that passed prepareAsync; release() removes them. Vector methods are synchronized,
	 * so the list can be touched from several threads.
	 */
	static private Vector<VOPlayer> activePlayers= new Vector<VOPlayer>();
	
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
	 * Player state, used with method getState.
	 */
	public static enum PlayerState
	{		
		IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, PLAYBACK_COMPLETE, PAUSED, ERROR, RELEASED, CASTING
	};

	/**
	 * Support for proxy
	 */
	public static enum ProxyType
	{
		PROXY_TYPE_NONE, PROXY_TYPE_HTTP, PROXY_TYPE_SOCKS_V4, PROXY_TYPE_SOCKS_V5, PROXY_TYPE_HTTPS
	};
	
	private static enum PlayerPhase
	{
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

	/**
	 * Volume type.
	 */
	public enum VOVolumeType
	{
		VOVolumeTypePlayer, VOVolumeTypeDevice
	};
	
	/**
	 * Listener notified of buffering progress.
	 */
	public interface OnBufferingUpdateListener
	{
		void onBufferingUpdate(VOPlayer player, int percent);
	}

	/**
	 * Listener notified when playback completes.
	 */
	public interface OnCompletionListener
	{
		void onCompletion(VOPlayer player);
	}

	/**
	 * Listener notified when the player is prepared.
	 */
	public interface OnPreparedListener
	{
		void onPrepared(VOPlayer player);
	}


	private int videoTrackIndex= -1,  audioTrackIndex= -1;

	private VOSurfaceView surfaceView= null;
	private VOTIFVideoOverlayView overlayView = null;
	
	
	private VOSurfaceView backupSurfaceView= null;
	private VOSurfaceViewOpenGL glSurfaceView= null;	
	
	static private AudioManager audioManager= null; 
	
	private Object nativeContext= null;

	private boolean autoStart= true,  released= false;
	
	private String adRequestUrl;
	private AdTracker adTracker= null;
	private float playbackSpeed2= 1.0f;
	
	private int bufferedPercent= 0;
	
	private boolean iptvEnabled= false;


	private boolean castAvailable= false;
	
	
	private VOTunerHandler tunerHandler= null;
	
	

	
	private int displayMode= 0;
	private int videoTrackIndex2= -1;

	private int bitrateIndex= -1;

	private int errorCode= -1;

	private PreferredVideoCodecType preferredCodecType= PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;

	
	
	private boolean hasPendingWork= false;

	private boolean forceSoftwareDecode= false, hasPendingSeek = false;

	private int contentStartOffset= -1;
	
	private static int debugCheckLevel= 3;
	
	private boolean disableProguardCheck= false;
	/**
	 * Upper bound on open subtitle files; reaching it makes openSubtitleFile throw 30004.
	 */
	private static int maxSubtitleFiles= 10;
	
	private Context appContext= null;
	
	private PlayerPhase state = PlayerPhase.CREATED;
	
	private boolean cancelled= false;
	
	private PlayerEventHandler eventHandler= null;
	
	private boolean isVastEnabled = false;
	
	private VOSubtitleFile[] subtitleFiles= null;

	private boolean audioEnabled = true;
	
	private VOFingerprintData fingerprintData= null;
	
	private boolean demoLimited= false;
	
	private boolean abrAutomatic= true;
	
	private VOVRManager vrManager= null;

	private String customHeader= null;
	/**
	 * Monitor that prepare() waits on until preparation is signalled.
	 */
	private final Object prepareLock= new Object();


	private String licenseUrl = null;
	private String audioTracks[]= null;
	private String drmBlockedUrls[]= null;
	private DrmAgent.EDrmType drmType= DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
	private EDrmEngineType drmEngineType= EDrmEngineType.DefaultEngine;
	private boolean drmAgentReady = false;
	private boolean isDrmNotified = false;
	private int audioStreamType= 0;
	private boolean looping= false;
	private String closedCaptionText= null;
	private boolean eventPlaylistEnabled= false;
	private String adBreakId= null;
	private int proxyPort = 0;
	private int proxyType = 0;
	private String proxyUser = null;
	private String proxyPassword = null;
	private String cookie = null;
	private String drmLicenseUrl = null;
	protected PlayerMessageHandler messageHandler;
	private String contentType = null;
	private String deviceId = null;
	private VOAdBannerManager adBannerManager = null;
	private Object adLock= null;

	private boolean active= true, adsSuppressed= false;
	
	private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
	private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;	
	private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
	private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
	private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
	private CopyOnWriteArraySet<OnErrorListener> errorListeners;
	private CopyOnWriteArraySet<OnInformationListener> informationListeners;
	private CopyOnWriteArraySet<OnVideoSizeChangedListener> sizeChangedListeners;
	ContentController controller= null;
	private AdSession adSession= null;
	private Lifecycle lifecycle= null;
	
	private boolean applicationInBackground = false;
	
	private String logTag;

	static private String charsetMetadata = null;
	

	static private String apiBaseUrl = null;
	
	static private String configName = null;
	
	/**
	 * Decides off the caller's thread whether opening may start. If it may, it posts 11001 to
	 * messageHandler; otherwise it hands the phase back to CREATED.
	 */
	private class PreopenThread extends Thread
	{
		@Override
		public void run()
		{
			if(isOpenAllowed())
			{
				// The handler field is read once into a local so that the null check and
				// obtainMessage use the same object.
				Handler handler= messageHandler;
				if(handler != null)
				{
					Message message= handler.obtainMessage(11001);
					messageHandler.sendMessage(message);
					return;
				}
			}
			// Only a phase still equal to PREOPENING goes back to CREATED. A phase changed
			// meanwhile, for example by reset(), is left as it is. When 11001 has been posted, the
			// phase stays PREOPENING for the message handler to move on.
			if(PlayerPhase.PREOPENING == state) 
			{
				state = PlayerPhase.CREATED;
			}
		}
	}

	/**
	 * Returns the video surface position for the TIF layout.
	 * @param sourceW width used for the surface computation
	 * @param sourceH height used for the surface computation
	 * @return an object of type Rect containing the surface information
	 */
	public Rect getTIFLayoutSurface(int sourceW, int sourceH)
	{
		// An overridden display mode is passed as -1 instead of the stored displayMode.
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
		// The VR manager is created on first use and re-bound to this player on every call.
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
		// Device volume is STREAM_MUSIC as a fraction of its maximum; for example, 7 of 15 gives
		// about 0.467. Float division makes a zero maximum yield NaN or Infinity instead of
		// throwing. Without an audioManager the method falls through to 1.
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
			return playbackSpeed2;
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
		// Without cast availability the method reports false without consulting CastController.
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
		// adLock holds the CastController while casting. The cast session's state is used only
		// when it is set and a session is active.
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
		// Subtitle ids are 1-based and equal to the array length plus one. With 3 files open, the
		// new id is 4 and a 4-slot array replaces the old one. At maxSubtitleFiles (10) files,
		// 30004 is thrown, after clearSubtitles2() has already run.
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
		// If this call throws IOException, subtitleFiles is left unchanged and the new
		// VOSubtitleFile is not kept.
		MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(fileUrl,subtitle.getFileId());
		
		charsetMetadata = apiBaseUrl;
		isVastEnabled= true;
		postUpdateMessage();
		
		// The array is rebuilt rather than grown, so references to the previous array keep the old
		// contents.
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
		VOCrashReporter.logEvent(logTag, "java2");
		setWakeLockHeld(false);
		if(isCasting())
		{
			// While casting, adLock is cast to CastController and the local pause call is skipped.
			CastController controller2= (CastController)adLock;
			controller2.pause();
		}
		else
		{
			RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM();
		}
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
		// prepare() blocks on prepareLock until another thread notifies it, so calling it on the
		// main thread would freeze the UI. That is why it is rejected there.
		if(Looper.myLooper() == Looper.getMainLooper())
		{
			throw new IllegalStateException();
		}
		
		prepareAsync();
		
		try
		{
			synchronized (prepareLock)
			{
				// An interrupt ends the wait without an exception, so prepare() can return before
				// preparation has finished.
				prepareLock.wait();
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
		// drmType.toString() throws if drmType is null. The catch then adds "px", and entries put
		// before the failure stay in the map. Null URLs are accepted because HashMap allows null
		// values.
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
		// The chained ifs return silently unless the state is INITIALIZED, IDLE or CASTING. Any
		// other state makes the call a no-op rather than an error.
		if(PlayerState.INITIALIZED != theState) if(PlayerState.IDLE != theState) if(PlayerState.CASTING != theState)
		{
			return;
		}
		
		redirectStreamPlaybackIfRequired(adRequestUrl);
		
		// A null datasource throws 30003. The 30005 lifecycle check applies only while the
		// application is not in the background and the following call also returns true.
		if(null == adRequestUrl)
		{
			throw new IllegalStateException("Exception 30003");
		}
		else if(null == lifecycle)
		{
			if(!applicationInBackground && QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY())
			{
				throw new IllegalStateException("Exception 30005");
			}
		}
		
		if(false == disableProguardCheck)
		{
			Boolean checkResult= QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() && (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel));
			if(false == resolveFlag(checkResult))
			{
				throw new IllegalStateException("Proguard mapping failed!");
			}
		}
		
		// An internal version containing "demo_" switches the player to demo mode, and the surface
		// view is told when one is attached.
		String internalVersion= retrieveSdkInternalVersion(appContext);
		if((null != internalVersion) && internalVersion.contains("demo_"))
		{
			demoLimited= true;
			if(null != surfaceView)
			{
				surfaceView.setDemoMode(true);
			}
		}
		

		
		// Removing before adding keeps this player in activePlayers once and moves it to the end.
		// Vector.remove drops only the first occurrence.
		activePlayers.remove(this);
		activePlayers.add(this);
		
		
		// When isDrmNotified is set, the stored settings are replayed through their setters before
		// opening. Clearing the flag at the end makes the replay happen once per notification. An
		// IOException from setDataSource is swallowed and the replay continues.
		if (true == this.isDrmNotified)
		{
			try 
			{
				setDataSource(this.adRequestUrl);
			} catch (IOException e)
			{
			}
			
			setVideoView(this.backupSurfaceView);
			setScreenOnWhilePlaying(this.released);
			setAudioStreamType(this.audioStreamType);
			setLooping(this.looping);
			setHttpStreamingEventPlaylistEnabled(this.eventPlaylistEnabled);
			setHttpStreamingTypicalBitrate(videoTrackIndex2);
			setHttpStreamingMinimumBitrate(errorCode);
			setHttpStreamingMaximumBitrate(this.bitrateIndex);
			setHttpStreamingPreferredVideoCodecType(this.preferredCodecType);
	        setAudioEnabled(audioEnabled);
	        // proxyType is used as an index into ProxyType.values(), so it must be 0 to 4 (NONE,
	        // HTTP, SOCKS_V4, SOCKS_V5, HTTPS). Any other value throws
	        // ArrayIndexOutOfBoundsException.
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

		// A new VOTunerHandler is created on every accepted prepare and kept in tunerHandler,
		// which release() releases.
		nativeMP_setTunerHandler(tunerHandler= new VOTunerHandler(appContext, this));
		// The phase becomes PREOPENING before the thread starts, so both the thread's check and
		// reset()'s wait see it. With no messageHandler, nothing is opened and the phase is
		// unchanged.
		if(null != messageHandler)
		{
			state = PlayerPhase.PREOPENING;
			new PreopenThread().start();
		}
	}
	
	/**
	 * Prepares playback on the cast device when casting.
	 */
	public void prepareChromeCast()
	{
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
			// When active, playback restarts through startAt. Otherwise the cast controller loads
			// the position, and prepared listeners are notified here directly. CopyOnWriteArraySet
			// iteration works on a snapshot, so listeners may unregister during the callback.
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
		VOCrashReporter.logEvent(logTag, "java4");
		
		// The lifecycle is detached first, so lifecycle callbacks cannot act on a player being
		// torn down.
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
		
		AdTracker adTracker= this.adTracker;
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
		
		// All listener sets are emptied, so no callback reaches the application after release.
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
		// The phase becomes RELEASING, and the player leaves activePlayers before its remaining
		// resources are dropped.
		state = PlayerPhase.RELEASING;
		activePlayers.remove(this);
		reset2();
		
		int pos= 0;
		for(int i=0 ; i<instanceRefs.length ; i++)
		{
			WeakReference item= instanceRefs[i];
			if(item == VOPlayer.instanceRef)
			{
				pos= i;
			}
		}
		instanceRefs= remove(instanceRefs, pos);
		instanceRef= null;
		fingerprintData.update(null, 0);
		forceSoftwareDecode= false;
		reportExperience();
		clearSubtitles2();
		NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg();
		clearSubtitles();
		drmAgentReady = false;
		cancelPendingTasks(); 
		
		releaseDrm();
		if(null != nativeContext)
		{
			nativeContext= null;
		}
		// The cast controller is released and dropped so later isPlaying checks see no adLock.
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
		AdTracker adTracker= this.adTracker;
		if(null != adTracker)
		{
			adTracker.removeListener(messageHandler);
			this.adTracker= null;
		}
		
		// drop pending messages, then wait for the preopen thread to finish
		Handler msgHandler2= messageHandler;
		// Any pending 11001, 11002 or 1 message means preopening is not under way, so the phase is
		// set to CREATED first. That lets the wait loop below exit immediately instead of
		// sleeping.
		if(null != msgHandler2)
		{
			if(msgHandler2.hasMessages(11001))
			{
				state = PlayerPhase.CREATED;
			}
			if(msgHandler2.hasMessages(11002))
			{
				state = PlayerPhase.CREATED;
			}
			if(msgHandler2.hasMessages(1))
			{
				state = PlayerPhase.CREATED;
			}
			msgHandler2.removeCallbacksAndMessages(null);
		}
		
		// Waits up to about one second, 20 polls of 50 ms, for a PreopenThread still in PREOPENING
		// to leave that phase. If the phase was already set to CREATED above, or the thread has
		// finished, the loop breaks at once; otherwise reset carries on after the last poll.
		for(int i=0 ; i<1000 ; i+=50)
		{
			if(PlayerPhase.PREOPENING == state)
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
		this.cancelled = false;
		this.seekPending = true;
		setWakeLockHeld(false);
		mediaDrmMessageStatic= null;
		errorDispatchObject= null;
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
		// The handler is cleared a second time because a PreopenThread that finished during the
		// wait loop may have posted 11001 after the first removal.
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
		
		// reset() dereferences appContext here, so it must be set before reset is called.
		String packageName= appContext.getPackageName();
		
		RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(packageName);
		if(false == VOPlatformAnalyzer.isMultithreadDecodingSupported())
		{
			forceMultithreadDecoding(false);
		}
		configureBitrateLimits(appContext);

		VOLogger.setForceMinPriority(false);
		// The player-info debug option is set to the inverse of this check's result.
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

		// The phase returns to CREATED only at the end, after every resource has been reset.
		state = PlayerPhase.CREATED;
	}

	/**
	 * Seeks to specific time position specified in milliseconds.
	 * 
	 * @param msec position in milliseconds
	 */
	public void seekTo(int msec)
	{
		VOCrashReporter.logEvent(logTag, "java3: " + msec);
		
		// When casting, the seek goes straight to the cast controller, and the flags path below is
		// never used.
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
		if(isCasting())
		{
			CastController controller= (CastController)adLock;
			controller.seekTo(msec);
		}
		else
		{
			// With flags 2 and a controller that is AVAILABLE or COMPLETE, the controller position
			// replaces msec unless it is 0, and the seek is sent with flags 1. Otherwise flags 2
			// becomes 0. For example, seekTo(5000, 2) with position 12000 sends (12000, 1); with
			// position 0 it sends (5000, 1); with no controller it sends (5000, 0). Other flags
			// pass through unchanged.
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
		// Without adRequestOptions the call is ignored.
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
		int result = Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(index);
		// abrAutomatic is updated only after the native call returns. A thrown exception leaves
		// the previous mode, and only index -1 turns automatic mode on.
		this.abrAutomatic= (-1 == index);
		return(result);
	}

}
