/*
 * Wraps one Android MediaDrm session for a single piece of content and drives it from opening to
 * loaded keys. open calls openSessionWithRetry, which opens the platform session under a lock
 * shared by all sessions, looks up a stored key set id for the init data, and calls processMode.
 * processMode then requests, restores, removes or inspects keys according to the session mode.
 * Provisioning and key requests are posted to a handler as messages 0 and 1, and their results
 * come back through onProvisionResponse and onKeyResponse. Outcomes reach the listener as integer
 * events, and release closes the session and stops notifications and most callbacks.
 */
package com.telvanex.drm.impl;

import android.media.DeniedByServerException;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.MediaDrm.KeyStatus;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOCommonDrmAgent.VODrmRightsInfo.ELicenseType;
import com.telvanex.drm.VOMediaDrmAgent.EContentType;
import com.telvanex.drm.VOMediaDrmAgent.EDrmLicenseAcquisitionType;
import com.telvanex.drm.VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.DrmRequestInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VOMediaDrmSession
 * 
 * Represents a MediaDrm session: opens the session, handles provisioning,
 * acquires, restores or removes the license keys depending on the session mode,
 * and reports the result to its listener.
 */
public abstract class VOMediaDrmSession 
{
	/**
	 * Receives integer event codes. 0 means processMode or a key response completed, and 1 means a
	 * general error or a failed info lookup. 2 means a key request was posted, and 3 means a key
	 * response was accepted. 4 and 5 mean a first and a repeated I/O failure, and 9 means a manual
	 * renewal is needed. 17 means an empty provisioning response arrived at a non-zero security
	 * level, or a non-provisioning open found the device unprovisioned.
	 */
	public static interface OnMediaDrmSessionListener 
	{
	    public void onDrmEvent(int event, VOMediaDrmSession session);
	}
	
	/**
	 * licenseStatus values. UNKNOWN applies before or while opening. EXPIRED applies when stored
	 * keys could not be used or the platform reported expiry. ACQUIRED applies once keys are
	 * loaded.
	 */
	private static final int LICENSE_STATUS_UNKNOWN = 0;
	private static final int LICENSE_STATUS_EXPIRED = 1;
	private static final int LICENSE_STATUS_ACQUIRED = 2;
	
	protected VOBaseMediaDrmAgent agent;
    
    private UUID    uuid = null;
    /**
     * Set first thing in release and checked by most entry points, so work racing with a release
     * stops early.
     */
    protected boolean released = false;
    /**
     * Set when a key-required event arrives under the MANUAL renew policy.
     */
    protected boolean manualLicenseRequested = false;
    protected MediaDrm mediaDrm = null;
    private MediaCrypto mediaCrypto = null;
    /**
     * Null until openSession succeeds and again after release. release and open null it while
     * closing and put it back if closing fails.
     */
    protected byte[] sessionId = null;
    protected Handler handler = null; 	// receives the provisioning and key requests
    /**
     * Lifecycle as set by the code: 1 created or closed, 2 opening, 3 session open and processing,
     * 4 keys loaded, 5 error. Most callbacks check it before acting.
     */
    protected int state = 0;
    /**
     * Keeps at most one provisioning message outstanding. It is cleared when a provisioning
     * response arrives or on release.
     */
    private boolean provisioningRequested = false;
    
    /**
     * Selects the branch processMode takes. PLAYBACK and QUERY load keys for use, DOWNLOAD fetches
     * offline keys, RELEASE erases stored keys, and INFO reads license properties into rightsInfo.
     */
    public static enum SessionMode
    {
    	MODE_PLAYBACK,
    	MODE_QUERY,
    	MODE_DOWNLOAD,
    	MODE_RELEASE,
    	MODE_INFO
    }
    
    private OnMediaDrmSessionListener listener = null;
    /**
     * MediaDrm key type (streaming or offline) used by the next getKeyRequest call.
     */
    protected int requestType = 0;
    /**
     * Holds the arguments of the last posted key request, so retryKeyRequest can resend them
     * unchanged.
     */
    protected byte[] requestData = null;
    /**
     * True once a null key response has triggered one retry. A second null then raises an
     * IOException, which is reported as event 5.
     */
    protected boolean requestFailed = false;
    protected long initialDelay = 0;
    /**
     * Tick passed to each LicenseRenewalTimer created in setLicenseExpiry.
     */
    protected long tickInterval = 0;
    
    /**
     * Init data with any pssh wrapper removed by unwrapInitData. Its hex form is the lookup key in
     * offlineKeys, and it is the first argument to agent.storeKey.
     */
    protected byte[] initData = null;
    protected String mimeType = null;
    /**
     * Maps hex init data to a hex key set id. It is read each time a session opens.
     */
    protected JSONObject offlineKeys = null;
    /**
     * Key set id of a stored offline license. Null makes processMode request a new license instead
     * of restoring one.
     */
    protected byte[] keySetId = null;
    
    protected int licenseStatus = 0;
    /**
     * Stays -1 until setLicenseExpiry runs, then holds the seconds left (0 for a non-positive
     * expiry).
     */
    protected long remainingSeconds = -1;
    protected SessionMode mode = SessionMode.MODE_PLAYBACK;
    
    private EDrmLicenseAcquisitionType acquisitionType = EDrmLicenseAcquisitionType.PERSISTENT;
    protected EDrmLicenseRenewKeyPolicy renewPolicy = EDrmLicenseRenewKeyPolicy.AUTOMATIC;
    /**
     * 0 leaves the platform default. Other values go to MediaDrm.openSession on API 28+, or are
     * mapped to the securityLevel property.
     */
    private int securityLevel = 0;
    
    private LicenseRightsInfo rightsInfo = null;
    /**
     * True only after a MODE_INFO pass filled rightsInfo.
     */
    private boolean rightsValid = false;
    
    /**
     * Static lock shared by every session, serializing the opening and closing of platform
     * sessions.
     */
    protected static ReentrantLock sSessionLock = null;
    protected static int sSessionCount = 0;
    /**
     * Static count, incremented on each successful open and decremented on each close.
     * openSessionWithRetry retries generic failures only while it is above 2.
     */
    private static int openAttempts = 0;
    
    /**
     * Set by restoreOfflineKeys and cleared by updateKeyStatuses, possibly on different threads.
     * volatile makes the MODE_INFO wait loop see the change.
     */
    protected volatile boolean restoring = false;
    
    /**
     * Exists only in playback mode after setLicenseExpiry. It is cancelled on release or on a
     * non-positive expiry.
     */
    protected LicenseRenewalTimer renewalTimer = null;
    
	/**
	 * Stores configuration, creates the shared lock on first use and leaves the session in state
	 * 1; nothing opens until open is called. The video header takes precedence over the audio
	 * header, and the mime type follows the header chosen.
	 */
	public VOMediaDrmSession(VOBaseMediaDrmAgent parent, JSONObject offlineKeys, UUID uuid, MediaDrm mediaDrm, EDrmLicenseAcquisitionType acquisitionType,
			int securityLevel, DrmRequestInfo info, OnMediaDrmSessionListener listener, long initialDelay, long tickInterval, Handler mediaDrmHandler, Handler userHandler,
			EDrmLicenseRenewKeyPolicy policy) 
	{
		this.agent = parent;
		
        this.uuid = uuid;
        this.mediaDrm = mediaDrm;
        
        if (sSessionLock == null)
        {
            sSessionLock = new ReentrantLock();
        }
        
        this.initialDelay = initialDelay;
        this.tickInterval = tickInterval;
        this.renewPolicy = policy;
        this.acquisitionType = acquisitionType;
        this.securityLevel = securityLevel;
        
        this.offlineKeys = offlineKeys;
        
        if (info != null) 
        {
            if (info.getVideoHeader() != null) 
            {
                initData = unwrapInitData(info.getVideoHeader());
                mimeType = "video/mp4";
            } 
            else if (info.getAudioHeader() != null) 
            {
                initData = unwrapInitData(info.getAudioHeader());
                mimeType = "audio/mp4";
            }
        }

        this.listener = listener;
        rightsInfo = new LicenseRightsInfo();
        resetRightsInfo();

        // handler on the main looper
        Handler drmHandler = new Handler(Looper.getMainLooper());

        this.state = 1;
        this.handler = mediaDrmHandler;
	}
	
    /**
     * Maps a failure to an event and moves the session to state 5. An IOException gives event 4,
     * or event 5 once a key retry was already made; anything else gives event 1. A session in
     * state 4 keeps that state, so an error after keys loaded does not mark it failed.
     */
    private void handleError(Exception e) 
    {
        if (e instanceof IOException) 
        {
            if (requestFailed) 
            {
                notifyEvent(5);
            }
            else 
            {
                notifyEvent(4);
            }
        }
        else 
        {
            notifyEvent(1);
        }
        
        if ((this.state != 4)) 
        {
            this.state = 5;     // error
        }
    }
	
    /**
     * Posts message 0 with this session to the handler, at most once until a response clears
     * provisioningRequested. Without a handler or MediaDrm it does nothing and leaves the flag
     * clear. A failure while posting is reported through handleError.
     */
    private void requestProvisioning() 
    {
        if (provisioningRequested) 
        {
            return;
        }
        
        if (this.released)
        {
        	return;
        }
        
        if (handler != null && mediaDrm != null) 
        {
            try 
            {
                provisioningRequested = true;
                handler.obtainMessage(0, this).sendToTarget(); // provisioning request
            } 
            catch (Exception e) 
            {
                handleError(new VOException(VOStatusCode.ERROR_GENERAL_FAILURE ,"provisioning request failed"));
            }
        }
    }
    
    /**
     * Handles the first null key response by marking the retry and posting the same request again,
     * so a second null ends in an error.
     */
    private void retryKeyRequest() 
    {
        if (this.released)
        {
        	return;
        }
        
        requestFailed = true;
        onKeyRequestReady(requestData, requestType);
    }
    
    /**
     * Resets rightsInfo to empty defaults and marks it invalid. MODE_INFO calls this before each
     * lookup.
     */
    private void resetRightsInfo()
    {
    	rightsInfo.setLicenseType(ELicenseType.UNKNOWN);
    	rightsInfo.setLicenseDuration(0L);
    	rightsInfo.setPlayAllowed(false);
    	rightsInfo.setPlaybackDuration(0L);
    	rightsInfo.setPersistAllowed(false);
    	rightsInfo.setRenewalServerUrl("");
    	rightsInfo.setRenewAllowed(false);
    	this.rightsValid = false;
    }
    
    /**
     * Subclasses decide whether keys just received or restored are usable. false marks the license
     * EXPIRED; after a restore in playback or query mode, it also erases the stored key set.
     */
    protected abstract boolean canRestoreKeys();
    
    public boolean supportsDownload() { return false; }
    
    /**
     * Creates one MediaCrypto for the current session on the first audio or video request and
     * returns that same instance afterwards; other content types get null. If construction throws,
     * null is returned and the next call tries again. release drops the instance.
     */
    protected synchronized MediaCrypto getMediaCrypto(EContentType type)
    {
    	MediaCrypto mCrypto = null;
    	
    	switch (type)
    	{
			case AUDIO:
		    case VIDEO:
		    	if(mediaCrypto == null)
            	{
		    		try
		    		{
		    			mediaCrypto = new MediaCrypto(this.uuid, this.sessionId);
		    		}catch (Exception e)
		    		{
		    		}
            	}
		    	mCrypto = mediaCrypto;
	    		break;
	    	default:
	    		break;
    	}
    	
    	return mCrypto;
    }
    
    /**
     * Closes the DRM session and releases its resources.
     */
	protected void release()
    {
    	// Does nothing in state 1. Otherwise it marks the session released before taking the
    	// shared lock, so callbacks on other threads stop early, then drops the handler and
    	// MediaDrm references and returns to state 1.
    	if(1 == state)
    		return;
    	
    	released = true;

        try
        {
           	sSessionLock.lock();
           	
           	state = 1;

           	provisioningRequested = false;
           	requestFailed = false;
           	
            if (mediaDrm != null && sessionId != null) 
            {
                byte[] sessionId = this.sessionId;
                this.sessionId = null;
                
                try 
                {
                    mediaDrm.closeSession(sessionId);
                }
                catch (Exception e)
                {
                	// Below API 23, any close failure restores sessionId and rethrows. From API
                	// 23, a MediaDrmResetException is taken to mean the session is already gone,
                	// and cleanup continues.
                	if(Build.VERSION.SDK_INT < 23)
                	{
                		this.sessionId = sessionId; // rollback
                    	throw e;
                	}
                	else
                	{
                		if(!(e instanceof MediaDrmResetException))
                		{
                    		this.sessionId = sessionId; // rollback
                        	throw e;
                		}
                	}
                }
                
                // Keeps the static open count in step with closed sessions; the guard stops it
                // going below zero.
                if (openAttempts > 0)
                {
                   	openAttempts--;
                }
            }
            
            mediaCrypto = null;
            
            licenseStatus = LICENSE_STATUS_UNKNOWN;

            if(null != renewalTimer)
            {
            	renewalTimer.cancel();
            	renewalTimer = null;
            }
            
            handler = null;
            mediaDrm = null;
        }
        finally
        {
        	sSessionLock.unlock();
        }
    }
	
	/**
	 * Drops events after release or when no listener is set. Otherwise it calls the listener on
	 * the current thread.
	 */
	protected void notifyEvent(int EVENT_TYPE) 
	{
        if (this.released)
        {
        	return;
        }
        
        if(null != listener)
        {
            listener.onDrmEvent(EVENT_TYPE, this);
        }
	}
	
	/**
	 * Acts on platform DRM events only while the session is open (state 3 or 4), not released, and
	 * in playback or query mode.
	 */
	public void onMediaDrmEvent(int event, int extra, byte[] data)
    {
        if (state != 3 && state != 4)
        {
            return;
        }
        
        if (this.released)
        {
        	return;
        }
        
        if (mode != SessionMode.MODE_PLAYBACK && this.mode != SessionMode.MODE_QUERY)
        {
        	return;
        }
        
        switch (event)
        {
            case MediaDrm.EVENT_PROVISION_REQUIRED: // 1 provisioning req
            {
                // Moves a loaded session back to state 3, so onProvisionResponse reruns
                // processMode rather than opening a new session.
                state = 3;
                requestProvisioning();
                break;
            }
            case MediaDrm.EVENT_KEY_REQUIRED:       // 2 license renewal
            {
            	if(renewPolicy == EDrmLicenseRenewKeyPolicy.AUTOMATIC)
            	{
            		// Renews by running processMode on a new thread, so the event callback returns
            		// at once. With a stored keySetId this restores keys; otherwise it requests a
            		// new license.
            		Thread renewHandler = new Thread(new Runnable()
            		{
            		    public void run()
            		    { 
            		    	processMode(); // renew
            		    }
            		});
            		renewHandler.start();
            		return;
            	}
            	else if(renewPolicy == EDrmLicenseRenewKeyPolicy.MANUAL)
            	{
            		this.manualLicenseRequested = true;
            		this.notifyEvent(9);
            		return;
            	}
            	// other policies are handled like an expired license
            }
            case MediaDrm.EVENT_KEY_EXPIRED: // 3 license expired
            {
            	// Forgetting the key set makes the next processMode request a fresh license
            	// instead of restoring the old one.
            	keySetId = null;
                licenseStatus = LICENSE_STATUS_EXPIRED;
                break;
            }
            default:
                break;
        }
    }
	
	/**
	 * Takes an absolute expiry in epoch milliseconds. Example: with the clock at 1000000 and ms =
	 * 1090500, remainingSeconds is 90. In playback mode, with a license not marked expired, a new
	 * timer replaces any running one. A positive expiry already past yields a negative count, and
	 * a non-positive ms sets 0 and stops the timer.
	 */
	public void setLicenseExpiry(long ms)
	{
		if(ms > 0)
        {
			remainingSeconds = (ms - System.currentTimeMillis()) / 1000;
			
			if(SessionMode.MODE_PLAYBACK == this.mode)
			{
				if(LICENSE_STATUS_EXPIRED != licenseStatus)
				{
					if(null != renewalTimer)
					{
						renewalTimer.cancel();
						renewalTimer = null;
					}
					
					renewalTimer = new LicenseRenewalTimer(remainingSeconds, tickInterval, this);
					
					renewalTimer.start();
					renewalTimer.scheduleRenewal();
				}
			}
			
        }
		else
		{
			remainingSeconds = 0;
			if(null != renewalTimer)
			{
				renewalTimer.cancel();
				renewalTimer = null;
			}
		}
	}
	
	/**
	 * processMode reads the mode when the session opens, so a change affects opens and renewals
	 * that follow.
	 */
	public void setMode(SessionMode mode)
	{
		this.mode = mode;
	}
	
    /**
     * An unprovisioned device leads to a provisioning request instead of an error; all other
     * exceptions go to handleError.
     */
    protected void handleException(Exception e)
    {
        if (e instanceof NotProvisionedException)
        {
            requestProvisioning();
        }
        else
        {
            handleError(e);
        }
    }
    
    // License Request Response Callback
    public void onKeyResponse(Object msg) 
    {
        // msg is null for a failed request, an Exception for an error, or the response bytes. Only
        // sessions in state 3 or 4 handle it.
        if ((this.state != 3) && (state != 4))
        {
            return;
        }

        if (state == 5) // error
        {
        	return;
        }
        
        if (this.released)
        {
        	return;
        }
        
        Exception error = null;
        
        // The first null response retries once. A second null, with requestFailed now set, becomes
        // an IOException that handleError reports as event 5.
        if (msg == null && !requestFailed) 
        {
            retryKeyRequest();
            return;
        } 
        else if (msg == null && true == requestFailed)
        {
            error = new IOException("onKeyResponse, request failed");
        }
        else if (!(msg instanceof Exception)) 
        {
            if (this.released)
            {
            	return;
            }
            
            try 
            {
                byte[] keyResponse = (byte[]) msg;

                // The returned key set id is stored under the init data for PERSISTENT sessions,
                // so later opens can find it in offlineKeys and restore it.
                byte[] responseKeySetId = mediaDrm.provideKeyResponse(sessionId, keyResponse); // Process KeyResponse
                if(acquisitionType == EDrmLicenseAcquisitionType.PERSISTENT)
                {
                	agent.storeKey(initData, responseKeySetId);
                }
                
                if (this.released)
                {
                	return;
                }
                
                notifyEvent(3);

                state = 4;

                // canRestoreKeys decides whether the keys just provided count as acquired or
                // already expired.
                if (this.canRestoreKeys())
                {
                	licenseStatus = LICENSE_STATUS_ACQUIRED;
                }
                else
                {
                	licenseStatus = LICENSE_STATUS_EXPIRED;
                }
            
                notifyEvent(0);
                return;
            } 
            catch (Exception e) 
            {
                error = e;
            }
        }
        else
        {
        	error = (Exception)msg;
        }

        handleException(error);
    }
    
    /**
     * Records each key's status as a readable string, keyed by the hex key id, in the map that
     * rightsInfo.getKeyStatus returns; a repeated key id overwrites its earlier entry. An expired
     * or internal-error key marks the license EXPIRED.
     */
    public void updateKeyStatuses(List<KeyStatus> msg, boolean hasNewUsableKey)//Handle key status changes
    {
        LicenseRightsInfo rights = rightsInfo;
        
        if(rights != null)
        {

        	//Retrieve the current state and keep updating it
        	//For the key ids provided in the info
        	HashMap<String, String> keyStatus = rights.getKeyStatus();
        	
        	String keyIdStatus;

            for (KeyStatus keyStatusItem : msg)
            {
            	int statusCode = keyStatusItem.getStatusCode();
                byte[] keyId = keyStatusItem.getKeyId();
                
                switch(statusCode)
                {
                	case MediaDrm.KeyStatus.STATUS_PENDING:
                		keyIdStatus = "PENDING";
                		break;
                	case MediaDrm.KeyStatus.STATUS_USABLE:
                		keyIdStatus = "USABLE";
                		break;
                	case MediaDrm.KeyStatus.STATUS_EXPIRED:
                		licenseStatus = LICENSE_STATUS_EXPIRED;
                		keyIdStatus = "EXPIRED";
                		break;
                	case MediaDrm.KeyStatus.STATUS_OUTPUT_NOT_ALLOWED:
                		keyIdStatus = "OUTPUT_NOT_ALLOWED";
                		break;
                	case MediaDrm.KeyStatus.STATUS_INTERNAL_ERROR:
                		licenseStatus = LICENSE_STATUS_EXPIRED;
                		keyIdStatus = "INTERNAL_ERROR";
                		break;
		    		default:
		    			keyIdStatus = "unknown : " + statusCode;
		    			break;
                }
                
                //Update the status list
                if(keyStatus != null)
                {
                	keyStatus.put(VOUtils.bytesToHex(keyId), keyIdStatus);
                }
            }
        }
        
        // Clearing restoring ends the wait loop in processMode's MODE_INFO branch, which polls
        // this flag after restoring keys.
        restoring = false;
    }
    
    /**
     * Records the request arguments, reports event 2 and posts message 1 so the handler performs
     * the key request; retryKeyRequest resends the recorded values. Nothing happens after release,
     * and a posting failure goes through handleException.
     */
    protected void onKeyRequestReady(byte[] sessionId, int msg)// set request type, data and acquisition
    {
    	if (this.released)
    	{
    		return;
    	}
    	
        try 
        {
            requestType = msg;//request type        
            requestData = sessionId;
            notifyEvent(2);
            if(handler != null)
            {
            	handler.obtainMessage(1, this).sendToTarget();  // key request
            }
        } 
        catch (Exception e)
        {
            handleException(e);
        }
    }
    
    /**
     * Below API 21, reduces a complete pssh box to the payload after its data-size field. Input
     * that is not a whole box of version 0 or 1 is returned unchanged.
     */
    protected byte[] unwrapInitData(byte[] init) 
    {
        // from SDK 21 on, the init data is passed through unchanged
        if (VOUtils.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            return init;
        }

        // The first four bytes are the big-endian box size, which must equal the array length. The
        // array needs at least 4 bytes here.
        int size = ((init[0] & 0xff) << 24) | ((init[1] & 0xff) << 16) | ((init[2] & 0xff) << 8) | (init[3] & 0xff);
        if (init.length != size)
        {
            return init;
        }

        if (init[4] != 'p' || init[5] != 's' || init[6] != 's' || init[7] != 'h')
        {
            return init;
        }

        // Reads version and flags as one 32-bit value, so non-zero flags also count as a version
        // above 1 and leave the input unchanged.
        int version = ((init[8] & 0xff) << 24) | ((init[9] & 0xff) << 16) | ((init[10] & 0xff) << 8) | (init[11] & 0xff);
        if (version > 1)
        {
            return init;
        }

        // 28 skips the 8-byte box header, 4 bytes of version and flags, and the 16-byte system ID.
        // Version 1 then skips a 4-byte key-id count and 16 bytes per id: with 2 ids the offset
        // becomes 28 + 4 + 32 = 64.
        int offset = 28;
        if (version == 1) 
        {
            int count = ((init[offset] & 0xff) << 24) | ((init[offset + 1] & 0xff) << 16) | ((init[offset + 2] & 0xff) << 8) | (init[offset + 3] & 0xff);
            offset += 4 + count * 16;
        }

        byte[] sid = { init[offset], init[offset + 1], init[offset + 2], init[offset + 3] };
        // Skips the 4-byte data-size field and keeps everything after it. Example: a 60-byte
        // version 0 box yields bytes 32 to 59.
        init = Arrays.copyOfRange(init, offset + 4, init.length);
        return init;
    }
    
    /**
     * Removes keys from the open session and erases the stored key set for this content through
     * the agent.
     */
    protected void clearKeys()
    {
    	if(null != mediaDrm)
    	{
    		mediaDrm.removeKeys(sessionId);
    	}

    	agent.storeKey(initData, null);
    }
	
	public void onProvisionResponse(Object msg)
    {
        // Cleared first, so a later requestProvisioning can post again even if this response is
        // then ignored.
        provisioningRequested = false;

        if (this.state != 2 && this.state != 3 && this.state != 4)
        {
            return;
        }

        if (this.released)
        {
        	return;
        }
        
        // A null response with no chosen security level falls back to level 1. If the session was
        // still opening, it then opens again without asking for provisioning. With a level already
        // set, event 17 is reported instead.
        if (msg == null)
        {
        	if(this.securityLevel != 0)
        	{
        		this.notifyEvent(17);
        	}
        	else
            {
        		securityLevel = 1;
        		if(state == 2)
            	{
            		openSessionWithRetry(false);
            	}
        	}
        } 
        else if (msg instanceof Exception) 
        {
            handleError((Exception) msg);
        } 
        else 
        {
            try 
            {
                // After provisioning, a session that never opened (state 2) opens now, and an open
                // session reruns processMode. Only DeniedByServerException is caught here.
                byte[] provisionResponse = (byte[]) msg;
                mediaDrm.provideProvisionResponse(provisionResponse);
                if (state == 2)
                {
                	openSessionWithRetry(false);
                }
                else
                {
                	processMode();
                }
            }
            catch (DeniedByServerException e) 
            {
                handleError(e);
            }
        }
    }
    
	/**
	 * Runs the work for the current mode on an open session. In PLAYBACK and QUERY, TEMPORARY
	 * acquisition requests a streaming license, and a missing key set leads to an offline request.
	 * Otherwise the stored set is restored and event 0 follows; a failed restore returns without
	 * any event.
	 */
	protected void processMode()
	{
		if (true == this.released)
        {
			return;
        }
		
		switch (mode)
        {
	        case MODE_PLAYBACK:
	        case MODE_QUERY:
	        	if(acquisitionType == EDrmLicenseAcquisitionType.TEMPORARY)
	            {
	                onKeyRequestReady(sessionId, MediaDrm.KEY_TYPE_STREAMING);
	                return;
	            }
	            
	            if(keySetId == null)//License wasn't acquired beforehand, acquire it now
	            {
	            	onKeyRequestReady(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
	            	return;
	            }
	            else
	        	{
	        		if(this.released)
	        		{
	        			return;
	        		}
	        		
            		if(restoreOfflineKeys() == true)
            		{
            			state = 4;
            		}
            		else
            		{
            			return;
            		}
	        	}
	        	
	            break;
	        case MODE_DOWNLOAD:
	        	if(keySetId == null)//License wasn't acquired beforehand, acquire it now
	            {
	            	onKeyRequestReady(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
	            	return;
	            }
	            else
	        	{
	            	if(this.released)
	            	{
	            		return;
	            	}
	            	
	            	// On a successful restore, an offline request is sent again. A failed restore
	            	// ends without a request or event.
	            	if(true == restoreOfflineKeys())
	            	{
	            		onKeyRequestReady(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
	            	}
	            	return;
	        	}
	        case MODE_RELEASE:
	        	// Keys are removed from the session only if they restored. The stored key set is
	        	// erased and event 0 reported either way.
	        	if(!this.released && true == restoreOfflineKeys())
	        	{
	        		state = 4;
	        		
	        		if(mediaDrm != null)
	        		{
	        			mediaDrm.removeKeys(sessionId);
	        		}
	        	}
	        	
	        	agent.storeKey(initData, null);
	        	break;
	        case MODE_INFO:
	        	// Without a stored key set, the lookup fails at once with event 1 and invalid
	        	// rights.
	        	resetRightsInfo();
	        	
	        	if(keySetId == null)
	            {
	            	rightsValid = false;
	            	this.notifyEvent(1);
	            	return;
	            }
	            else
	        	{
	            	try
	            	{
		            	if(this.released)
		            	{
		            		return;
		            	}
		            	
		            	if(true == restoreOfflineKeys())
		            	{
		            		// queryKeyStatus returns the license properties as strings, which are
		            		// read below by name.
		            		HashMap<String, String> properties = mediaDrm.queryKeyStatus(sessionId);
		            		
		            		// wait until the key statuses have been updated
		            		int i = 0;
		            		long waitStart = System.currentTimeMillis();
		            		// Waits until restoring is cleared, the session is released, or 1250
		            		// ms have passed. The first pass does not sleep; later passes sleep 100
		            		// ms. Below API 23 the loop is skipped.
		            		while(restoring && !this.released && System.currentTimeMillis() - waitStart < 1250)
			                {
			                    if(1 < ++i)
			            		{
				                	try 
				            		{
				            			Thread.sleep(100);
				            		} catch (InterruptedException ex) {}
				                	
			            			int cycle = i % 10;
			            		}
			                }
		            		
		            		ELicenseType licenseType = ELicenseType.STREAMING;
		            		
		            		String aux = properties.get("LicenseType");
		            		licenseType = ELicenseType.UNKNOWN;
		            		
		            		if (aux != null)
		            		{
		            			if(aux.contains("Streaming"))
		            			{
		            				licenseType = ELicenseType.STREAMING;
		            			}
		            			else if(aux.contains("Offline"))
		            			{
		            				licenseType = ELicenseType.OFFLINE;
		            			}
		            		}
		            		
		            		// Durations stay -1 when a property is missing or not numeric, since
		            		// Long.valueOf throws NumberFormatException for both. Boolean.valueOf
		            		// below gives false for a missing flag.
		            		long licenseDuration = -1;
		            		long playbackDuration = -1;
		            		
		            		try
		            		{
		            			licenseDuration = Long.valueOf(properties.get("LicenseDurationRemaining"));
		            		}
		            		catch (NumberFormatException nfe) {}
		            		
		            		try
		            		{
		            			playbackDuration = Long.valueOf(properties.get("PlaybackDurationRemaining"));
		            		}
		            		catch (NumberFormatException nfe) {}
		            		
		            		boolean playAllowed = Boolean.valueOf(properties.get("PlayAllowed"));
		            		boolean persistAllowed = Boolean.valueOf(properties.get("PersistAllowed"));
		            		String renewalServerUrl = properties.get("RenewalServerUrl");
		            		boolean renewAllowed = Boolean.valueOf(properties.get("RenewAllowed"));
		            		
		            		rightsInfo.setLicenseType(licenseType);
		            		rightsInfo.setLicenseDuration(licenseDuration);
		            		rightsInfo.setPlayAllowed(playAllowed);
		            		rightsInfo.setPlaybackDuration(playbackDuration);
		            		rightsInfo.setPersistAllowed(persistAllowed);
		            		rightsInfo.setRenewalServerUrl(renewalServerUrl);
		            		rightsInfo.setRenewAllowed(renewAllowed);
		            		
		            		// Valid rights and state 4 are set before event 0, so the listener can
		            		// read them.
		            		rightsValid = true;
		            		
		            		state = 4;
		            		
		            		this.notifyEvent(0);
		            		return;
		            	}
		            	else
            		   	{
			            	if(this.released)
		            		{
		            			return;
		            		}

			            	restoring = false;
			            	rightsValid = false;
			            	this.notifyEvent(1);
		            	}
	            	}catch (Exception e)
	            	{
	            		// Any failure, including one from queryKeyStatus, clears restoring and is
	            		// reported through handleError.
	            		restoring = false;
	            		handleError(e);
	            	}
            		return;
	        	}
			default:
				return;
        }
		
		this.notifyEvent(0);
	}

    /**
     * Builds the platform key request from the init data, mime type and key type recorded by
     * onKeyRequestReady. It returns null when getKeyRequest throws, after passing the exception to
     * handleException, which may start provisioning.
     */
    public MediaDrm.KeyRequest createKeyRequest()
    {
    	MediaDrm.KeyRequest request = null;
    	
    	try
		{
			request = mediaDrm.getKeyRequest(sessionId, initData, mimeType, requestType, (HashMap<String, String>)null);
    	} 
    	catch (Exception e) 
    	{
            handleException(e);
        }
    	
    	return request;
    }
    
    public LicenseRightsInfo getRightsInfo()
    {
    	return rightsInfo;
    }
    
    /**
     * True only after a MODE_INFO pass read the license properties. Every new MODE_INFO pass
     * resets it first.
     */
    public boolean isRightsValid()
    {
    	return rightsValid;
    }
    
    /**
     * Reports the level of the open session: on API 28+ from the session itself, otherwise from
     * the securityLevel property converted by DrmAgent. With no open session, or if the query
     * throws, it returns the configured securityLevel.
     */
    protected int getSecurityLevel()
    {
    	int level = securityLevel;
    	
		if(null != sessionId && null !=mediaDrm)
    	{
    		try
    	    {
                if(Build.VERSION.SDK_INT >= 28)
                {
                    level = mediaDrm.getSecurityLevel(sessionId);
                }
                else
                {
        			level = DrmAgent.convertSecurityLevelProperty(mediaDrm.getPropertyString("securityLevel"));
                }
    	    }catch (Exception e) {}
    	}
		
		return level;
    }
    
	/**
	 * Acts only in state 1 and moves to state 2 while the platform session opens.
	 * openSessionWithRetry then runs processMode.
	 */
	protected void open()
	{
		if(1 == this.state)
		{
			this.state = 2;
			
			openSessionWithRetry(true);
			
			// the stored license could not be used: reopen the session to acquire a new one
			if(this.licenseStatus == LICENSE_STATUS_EXPIRED && (this.mode == SessionMode.MODE_PLAYBACK || this.mode == SessionMode.MODE_QUERY))
        	{
				// The old session is closed before the new open, with the same rollback rule as
				// release.
				if(!this.released && mediaDrm != null && sessionId != null)
        		{
            		byte[] sessionId = this.sessionId;
            		this.sessionId = null;
					
            		try 
            		{
		                mediaDrm.closeSession(sessionId);
		            }
            		catch (Exception e)
                	{
                		if(Build.VERSION.SDK_INT < 23)
                    	{
                    		this.sessionId = sessionId; // rollback
                        	throw e;
                		}
                		else
                    	{
                    		if(!(e instanceof MediaDrmResetException))
                    		{
                        		this.sessionId = sessionId; // rollback
                            	throw e;
                    		}
                    	}
                	}

		           	if (openAttempts > 0)
                    {
		           		openAttempts--;
		           	}
		        }
				
				// The second open runs processMode again on a fresh session; there is no third
				// attempt.
				openSessionWithRetry(true);
        	}
		}
	}

	/**
	 * Chooses a security level, then opens the platform session under the shared lock.
	 */
	protected void openSession() throws Exception
    {
    	boolean securityLevelUnknown = false;
    	
    	if(VOUtils.isDeviceRevoked())
    	{
    		// A revoked device is forced to level 1.
    		this.securityLevel = 1;
    	}

    	if(this.securityLevel != 0)
    	{
    		// On API 28+, the level goes straight to openSession. If the new session cannot report
    		// its level, the id is dropped and the property path below opens another session at
    		// L3.
    		if(Build.VERSION.SDK_INT >= 28)//Android P
    		{
    			try
       			{
					sSessionLock.lock();
					this.sessionId = mediaDrm.openSession(this.securityLevel);
				}
       			finally
       			{
       				sSessionLock.unlock();
       			}
    			
                try
                {
             	   int level = mediaDrm.getSecurityLevel(this.sessionId);
                }
                catch(Exception e)
                {
             	   	this.sessionId = null;
             	   	securityLevelUnknown = true;
                }
    		}
    	}

        if (sessionId == null) 
        {
        	// the security level property has to be set before the session is opened
        	if(securityLevel == 1 || securityLevel == 2 || securityLevelUnknown == true)
        	{
        		// Levels 1 and 2, or an unknown result from the API 28 path, select the L3
        		// property. Any other non-zero level selects L1, and 0 leaves the default.
        		this.mediaDrm.setPropertyString("securityLevel", "L3");
        	}
        	else if(securityLevel != 0)
        	{
        		this.mediaDrm.setPropertyString("securityLevel", "L1");
        	}
        	
        	this.mediaDrm.getPropertyString("securityLevel");
			
            try 
            {
                sSessionLock.lock();
                sessionId = mediaDrm.openSession();
            }
            finally 
            {
                sSessionLock.unlock();
            }

        }
    }
    
	/**
	 * Loads the stored key set into the session and returns whether it can be used. The keys are
	 * rejected when canRestoreKeys is false in playback or query mode, or when restoreKeys throws.
	 * A rejection erases the stored set, clears keySetId and marks the license EXPIRED, so the
	 * next processMode requests a new license.
	 */
	protected boolean restoreOfflineKeys()
	{
	 	try 
	 	{
	 		if(Build.VERSION.SDK_INT >= 23)
    		{
	 			// Only API 23+ delivers key status updates, so only there does MODE_INFO wait for
	 			// updateKeyStatuses to clear this flag.
	 			restoring = true;
    		}
	 		else
	 		{
	 			restoring = false;
	 		}
	 		
            if (this.released)
            {
            	return false;
            }
            
            mediaDrm.restoreKeys(sessionId, keySetId);
            
            if (this.canRestoreKeys() == false && (this.mode == SessionMode.MODE_PLAYBACK || this.mode == SessionMode.MODE_QUERY))
            {
                licenseStatus = LICENSE_STATUS_EXPIRED;
                agent.storeKey(initData, null);
                this.keySetId = null;
                return false;
            }
            
            licenseStatus = LICENSE_STATUS_ACQUIRED;
            return true;
        } 
        catch (Exception e)
        {
        	agent.storeKey(initData, null);
        	keySetId = null;
        	licenseStatus = LICENSE_STATUS_EXPIRED;
            return false;
        }
	}
    
    /**
     * Opens the session, loads any stored key set id for this init data, and runs processMode in
     * state 3. The first attempt runs at once and each retry after a 100 ms sleep.
     * NotProvisionedException stops the loop, requesting provisioning when asProvision is set and
     * reporting event 17 otherwise.
     */
    private void openSessionWithRetry(boolean asProvision) 
	{
		long lastTime = System.currentTimeMillis();
		boolean retry = true;
		int i = 0;
        
        // Reset so open can tell afterwards whether this pass found the stored license unusable.
        this.licenseStatus = LICENSE_STATUS_UNKNOWN;
        
        while (retry && !this.released)
		{
			if (1 < ++i)
			{
				try 
				{
					Thread.sleep(100);
				} catch (InterruptedException e) {}
			}
            
            try 
            {
            	openSession();
            	
                openAttempts++;
                
                if (this.released)
                {
                	return;
                }
                else
                {                	
                	// offlineKeys is keyed by the hex form of the init data and holds the key set
                	// id as hex. A malformed entry leaves keySetId at its previous value.
                	String drmKey = VOUtils.bytesToHex(this.initData);
                	
                	if(this.offlineKeys != null && this.offlineKeys.has(drmKey))
                	{
                		try
                		{
							this.keySetId = VOUtils.hexStringToByteArray(this.offlineKeys.getString(drmKey));
						}
                		catch (JSONException e)
                		{
						}
                	}
                	else
                	{
                		this.keySetId = null;
                	}
                	
                	this.state = 3;
                	
                    processMode();
                    retry = false;
                }
            }
            catch (NotProvisionedException e)
            {
            	if(asProvision)
                {
            		requestProvisioning();
                }
            	else
            	{
        			this.notifyEvent(17);
            	}

            	retry = false;
            } 
            catch (Exception e)
            {   // retry only within 1250 ms of the first attempt
            	long ourTime = System.currentTimeMillis();
            	
				// Retries also require more than two sessions counted open. Example: with
				// openAttempts at 3 and a failure 400 ms after the first attempt, the loop sleeps
				// 100 ms and tries again. Once 1250 ms have passed, the error is reported.
				if(ourTime - lastTime < 1250 && 2 < openAttempts)
                {
					continue;
                }

                retry = false;
                
                handleError(e);
            }
        }
	}
    
    public void onUpdate()
    {
    }
}
