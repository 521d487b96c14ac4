/*
 * Manages Android MediaDrm sessions for a player and reports their outcome through one listener.
 * Streams are queued from DRM header info, and processStreamQueue then opens sessions through the
 * subclass's createSession, registering and counting each one. MediaDrm callbacks are routed to
 * the matching session by ID, and session events come back to DrmEventListener, which holds
 * results back while several sessions are pending and then forwards a combined result. Licence and
 * provisioning HTTP calls run on a HandlerThread through LicenseHandler and LicenseRequestHelper.
 * Acquire, delete and info operations drive a second helper player and block until it finishes.
 * release() sets the released flag that every callback checks, then tears down queues, handlers,
 * sessions and the MediaDrm.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.DrmHeaderInfo;
import com.telvanex.voplayer.DrmRequestInfo;
import com.telvanex.voplayer.VOPlayer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply createAgent, createSession and getMaxSecurityLevel. The class also listens to
 * a helper VOPlayer's information, error and prepared callbacks while prepareAndWait is waiting.
 */
public abstract class VOBaseMediaDrmAgent
        extends DrmAgent
        implements VOMediaDrmAgent, VOPlayer.OnInformationListener, VOPlayer.OnErrorListener, VOPlayer.OnPreparedListener
{
    /**
     * Receives both raw MediaDrm events and per-session result events. eventCounts holds, per
     * event code, how many results were held back while other sessions were still pending.
     * dispatchCounts holds how many times each code reached the listener since the last flush.
     */
    private class DrmEventListener
            implements MediaDrm.OnEventListener, VOMediaDrmSession.OnMediaDrmSessionListener {
        // Flushes the events collected while several sessions were still pending
        private void dispatchEvent(int event) {
            // If an event 3 was held back, it is reported before the final event 0.
            switch (event) {
                case 0:
                    if (eventCounts[3] > 0) {
                        notifyListener(3);
                    }
                    notifyListener(event);
                    break;
                case 1:
                case 4:
                case 5:
                    // For events 1, 4 and 5 the final event is forwarded alone unless both 0 and 3
                    // were held back; in that case 3 then 0 are reported and the final event is
                    // dropped. Example: earlier sessions deferred one 0 and one 3, and the last
                    // session reports 4, so the listener gets 3 and then 0.
                    if (eventCounts[0] == 0 || eventCounts[3] == 0) {
                        notifyListener(event);
                        break;
                    }
                    if (eventCounts[3] > 0) {
                        notifyListener(3);
                    }
                    if (eventCounts[0] > 0) {
                        notifyListener(0);
                    }
                    break;
                // The event 3 itself goes first, followed by 0 if any session had deferred it.
                case 3:
                    notifyListener(event);
                    if (eventCounts[0] > 0) {
                        notifyListener(0);
                    }
                    break;
                default:
                    break;
            }
            // Both counters are cleared after every flush, so the next batch starts at zero and
            // event 2 can be forwarded again.
            Arrays.fill(eventCounts, 0);
            Arrays.fill(dispatchCounts, 0);
        }

        private void notifyListener(int event) {
            if (listener != null) {
                listener.onDrmEvent(event);
            }
            // Counting happens even without a listener. Every code passed here is one of the
            // switch cases, all below the array length of 18.
            dispatchCounts[event]++;
        }

        @Override
        public synchronized void onDrmEvent(int event, VOMediaDrmSession session) {
            if (released) {
                session.release();
                return;
            }
            switch (event) {
                // The reporting session becomes current (which rebinds the crypto objects), then
                // the pending count is decremented. Example: three sessions are open, so the count
                // is 3; the first event 0 leaves 2 and is deferred, the second leaves 1 and is
                // deferred, and the third leaves 0 and flushes.
                case 0:
                    setCurrentSession(session);
                    if (--activeSessionCount > 0) {
                        eventCounts[event]++;
                    } else {
                        dispatchEvent(event);
                    }
                    break;
                case 1:
                case 4:
                case 5:
                    // The session is released and removed from the list before counting down, so
                    // findSession no longer routes MediaDrm callbacks to it.
                    if (session != null) {
                        session.release();
                    }
                    if (sessions != null) {
                        synchronized (sessions) {
                            sessions.remove(session);
                        }
                    }
                    activeSessionCount--;
                    if (activeSessionCount > 0) {
                        eventCounts[event]++;
                        return;
                    }
                    dispatchEvent(event);
                    break;
                case 2:
                    // Event 2 is forwarded at most once until the next flush, because only
                    // dispatchEvent clears dispatchCounts.
                    if (dispatchCounts[event] > 0) {
                        return;
                    }
                    notifyListener(event);
                    break;
                case 3:
                    // Unlike 0, 1, 4 and 5, event 3 does not decrement activeSessionCount. It is
                    // deferred while more than one session is pending and flushes straight away
                    // with one.
                    if (activeSessionCount > 1) {
                        eventCounts[event]++;
                        return;
                    }
                    dispatchEvent(event);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 16:
                case 17:
                    // These codes pass straight through without touching activeSessionCount or the
                    // deferred counts.
                    notifyListener(event);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
            if (released) {
                return;
            }
            VOMediaDrmSession session = findSession(sessionId);
            if (session != null) {
                session.onMediaDrmEvent(event, extra, data);
            }
        }
    }

    /**
     * initMediaDrm registers this subclass only on API 23 and later, where MediaDrm offers
     * key-status and expiration callbacks.
     */
    private class KeyEventListener extends DrmEventListener
            implements MediaDrm.OnKeyStatusChangeListener, MediaDrm.OnExpirationUpdateListener {
        @Override
        public void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTime) {
            if (released) {
                return;
            }
            VOMediaDrmSession session = findSession(sessionId);
            if (session != null) {
                session.setLicenseExpiry(expirationTime);
            }
        }

        @Override
        public void onKeyStatusChange(MediaDrm md, byte[] sessionId, List<MediaDrm.KeyStatus> keyInformation,
                                      boolean hasNewUsableKey) {
            if (released) {
                return;
            }
            // Statuses go into an agent-wide map keyed by the UUID built from each key ID. A later
            // report for the same key overwrites the earlier one, and entries persist across
            // sessions until reset.
            Iterator<MediaDrm.KeyStatus> it = keyInformation.iterator();
            while (it.hasNext()) {
                MediaDrm.KeyStatus keyStatus = it.next();
                byte[] keyId = keyStatus.getKeyId();
                int status = keyStatus.getStatusCode();
                synchronized (keyStatuses) {
                    keyStatuses.put(VOUtils.bytesToUUID(keyId), status);
                }
            }
            // After the shared map is updated, the owning session also gets the full list and the
            // new-usable-key flag.
            VOMediaDrmSession session = findSession(sessionId);
            if (session != null) {
                session.updateKeyStatuses(keyInformation, hasNewUsableKey);
            }
        }
    }

    /**
     * Runs on handlerThread so that network calls do not block the caller. message.what 0 asks for
     * provisioning, 1 asks for a licence, and message.obj carries the session.
     */
    private class LicenseHandler
            extends Handler
    {
        protected LicenseHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (released) {
                return;
            }
            // Also makes that session current, because requestLicense reports server errors
            // through currentSession.
            VOMediaDrmSession session = currentSession = (VOMediaDrmSession) message.obj;
            Object response = null;
            try {
                switch (message.what) {
                    case 0:
                        if (requestHelper != null) {
                            // a failed provisioning request leaves the response empty
                            try {
                                MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();
                                response = requestHelper.requestProvisioning(drmUuid, request);
                            } catch (Exception ignored) {
                            }
                        }
                        break;
                    case 1:
                        if (requestHelper != null) {
                            // The session builds the key request itself, so its state decides the
                            // request payload.
                            MediaDrm.KeyRequest request2 = session.createKeyRequest();
                            response = requestHelper.requestLicense(drmUuid, request2);
                        }
                        break;
                    default:
                        throw new RuntimeException();
                }
            } catch (Exception ex) {
                // Any failure becomes the response object itself. onKeyResponse can therefore
                // receive a byte array, null or an Exception. For provisioning, inner failures are
                // swallowed first, so the response is null.
                response = ex;
            }
            // The result goes to the session the message was sent for.
            VOMediaDrmSession session2 = session;
            if (session2 != null) {
                switch (message.what) {
                    case 0:
                        session2.onProvisionResponse(response);
                        break;
                    case 1:
                        session2.onKeyResponse(response);
                        break;
                }
            }
        }
    }

    protected class LicenseRequestHelper
    {
        /**
         * A licence URL configured on the agent wins. The key request's default URL is used only
         * when the configured one is null or empty.
         */
        private String getLicenseUrl(MediaDrm.KeyRequest request) {
            String defaultUrl = getLicenseAcquisitionURL();
            return TextUtils.isEmpty(defaultUrl) ? request.getDefaultUrl() : defaultUrl;
        }

        /**
         * Every value is followed by "; ", including the last one, and null entries are written
         * back into the caller's array as empty strings. Example: {"a=1", null} yields "a=1; ; ".
         * A null or empty array yields null.
         */
        protected String joinValues(String[] array) {
            if (array != null && array.length >= 1) {
                String result = "";
                for (int i = 0; i < array.length; i++) {
                    String value = array[i];
                    if (value == null) {
                        value = "";
                    }
                    array[i] = value;
                    result = result.concat(array[i] + "; ");
                }
                return result;
            }
            return null;
        }

        protected byte[] requestLicense(UUID drmScheme, MediaDrm.KeyRequest request)
                throws IOException {
            VOUtils.RequestResponse response;
            if (released) {
                return null;
            }
            String defaultUrl = getLicenseUrl(request);
            // getRequestHeaders returns an immutable singletonMap by default, so headers are
            // copied into a mutable map that custom headers may then override, Content-Type
            // included.
            Map<String, String> requestHeaderFields = new HashMap<>();
            requestHeaderFields.putAll(getRequestHeaders());
            // All cookies are sent as one "cookie" header built by joinValues.
            String[] urlCookies = getLicenseAcquisitionCookies();
            if (urlCookies != null) {
                requestHeaderFields.put("cookie", joinValues(urlCookies));
            }
            String[] customHeaders = getLicenseAcquisitionCustomHeaders();
            if (customHeaders != null) {
                for (int i = 0; i < customHeaders.length; i++) {
                    // The header is split on every colon: the first part is the name and the rest
                    // is rejoined with colons, so values may contain colons. Example: "X-Auth:a:b"
                    // gives name "X-Auth" and value "a:b". Entries with no colon are skipped, and
                    // spaces are not trimmed, so "Name: v" gives " v".
                    String[] header = customHeaders[i].split(":");
                    if (header.length > 1) {
                        StringBuilder value = new StringBuilder();
                        if (header.length > 2) {
                            value.append(header[1]);
                            for (int ii = 2; ii < header.length; ii++) {
                                value.append(':');
                                value.append(header[ii]);
                            }
                        } else {
                            value.append(header[1]);
                        }
                        requestHeaderFields.put(header[0], value.toString());
                    }
                }
            }
            // In gateway mode the body is JSON holding opid, token and the Base64 challenge, and
            // Content-Type becomes application/json. Flag 0 is Base64.DEFAULT, which inserts line
            // breaks into long output. Any exception here leaves the response null, which leads to
            // the IOException below.
            if (voSecurityGateway) {
                try {
                    JSONObject jsonChallenge = new JSONObject();
                    jsonChallenge.put("opid", operatorId);
                    jsonChallenge.put("token", contentIdentifier);
                    byte[] challenge = Base64.encode(request.getData(), 0);
                    jsonChallenge.put("challenge", new String(challenge));
                    requestHeaderFields.remove("Content-Type");
                    requestHeaderFields.put("Content-Type", "application/json");
                    response = VOUtils.sendHTTPRequest(defaultUrl, "POST", jsonChallenge.toString().getBytes(), requestHeaderFields, false);
                } catch (Exception e) {
                    response = null;
                }
            } else {
                response = VOUtils.sendHTTPRequest(defaultUrl, "POST", request.getData(), requestHeaderFields, false);
            }
            for (Map.Entry<String, String> property : requestHeaderFields.entrySet()) {
                String key = property.getKey();
                String value2 = property.getValue();
            }
            // A missing response becomes an IOException, which LicenseHandler passes to the
            // session as the response object.
            if (response == null) {
                throw new IOException("Exception 32000");
            } else if (response.responseCode < 200 || response.responseCode >= 300) {
                if (response.responseCode == 500 && response.responseError != null) {
                    try {
                        String errorBody = new JSONObject(new String(response.responseError, StandardCharsets.UTF_8)).getString("description");
                        if (errorBody.contains("ACCESS_DENIED : 127") || errorBody.contains("ACCESS_DENIED : 175")) {
                            currentSession.notifyEvent(16);
                        } else {
                            currentSession.notifyEvent(5);
                        }
                    } catch (JSONException e2) {
                    }
                    currentSession.state = 5;
                }
                return null;
            } else {
                return response.data;
            }
        }

        protected byte[] requestProvisioning(UUID drmScheme, MediaDrm.ProvisionRequest request)
                throws IOException {
            // The signed request is appended to the default URL as a query parameter, decoded with
            // the platform default charset, and sent as a POST with no body or headers. A null
            // result throws, and LicenseHandler swallows that for provisioning.
            VOUtils.RequestResponse requestResponse = VOUtils.sendHTTPRequest(request.getDefaultUrl() + "&signedRequest=" + new String(request.getData(), Charset.defaultCharset()), "POST", null, null, false);
            if (requestResponse == null) {
                throw new IOException("executeProvisionRequest, request failed");
            }
            return requestResponse.data;
        }
    }

    /**
     * Used by releaseAsync so that release, which releases every session and the MediaDrm, runs
     * off the caller's thread.
     */
    private class ReleaseThread extends Thread
    {
        @Override
        public void run() {
            release();
        }
    }

    /**
     * Unlike LicenseHandler, this handler gives the response in message.obj to whichever session
     * is current when the message is handled, not to a session named in the message.
     */
    private class SessionEventHandler extends Handler
    {
        protected SessionEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (released) {
                return;
            }
            switch (message.what) {
                case 0:
                    if (currentSession != null) {
                        currentSession.onProvisionResponse(message.obj);
                        return;
                    }
                    return;
                case 1:
                    if (currentSession != null) {
                        currentSession.onKeyResponse(message.obj);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Receives the event codes forwarded by DrmEventListener, plus code 6 from setCurrentSession.
     */
    public interface OnMediaDrmAgentListener {
        void onDrmEvent(int i);
    }

    /**
     * Each mode maps to an update-rights code for the helper player through requestModeToCode, and
     * to a session mode in openSession.
     */
    public enum RequestMode {
        ACQUIRE,
        DELETE,
        INFO,
        UNKNOWN
    }

    protected static int instanceCount = 0;
    /**
     * Sessions replaced as current wait here instead of being released at once. setCurrentSession
     * trims the list to maxSessions, oldest first.
     */
    protected ArrayList<VOMediaDrmSession> sessionsToRelease;
    /**
     * Every opened session, guarded by synchronizing on the list itself. release() sets it to
     * null.
     */
    protected ArrayList<VOMediaDrmSession> sessions;
    /**
     * JSON object mapping a hex session ID to hex key data, mirrored to storeFileName in the app's
     * files directory by storeKey.
     */
    protected JSONObject keyStore = null;
    protected String storeFileName = null;
    protected UUID drmUuid = null;
    /**
     * Set by the helper player callbacks and read by prepareAndWait once the wait ends.
     */
    private boolean contentNotRecognized = false;
    private boolean errorOccurred = false;
    protected OnMediaDrmAgentListener listener = null;
    protected MediaCrypto videoCrypto = null;
    protected MediaCrypto audioCrypto = null;
    /**
     * Set once by release() and checked at the start of every callback and public entry point that
     * touches sessions.
     */
    protected boolean released = false;
    protected boolean initialized = false;
    /**
     * Polled by prepareAndWait. It is cleared by onError, onPrepared, information code 3002 and
     * reset.
     */
    private boolean preparing = false;
    private RequestMode requestMode = RequestMode.UNKNOWN;
    private MediaDrmRightsInfo rightsInfo = null;
    private String userAgent = null;
    /**
     * Indexed directly by event code, so both arrays have 18 entries to cover codes up to 17.
     */
    protected int[] eventCounts = null;
    protected int[] dispatchCounts = null;
    protected VOMediaDrmSession currentSession = null;
    /**
     * Number of sessions opened whose result event has not yet been counted down in
     * DrmEventListener.
     */
    protected Integer activeSessionCount = 0;
    /**
     * Position in pendingStreams where the next processStreamQueue call resumes.
     */
    protected int nextStreamIndex = 0;
    protected boolean multiDrmSessionEnabled = false;
    protected Map<UUID, Integer> keyStatuses = null;
    protected MediaDrm mediaDrm = null;
    protected int securityLevel = 0;
    protected long licenseValidityThreshold = 0L;
    protected long licenseDurationThreshold = 60L;
    protected VOMediaDrmAgent.EDrmLicenseAcquisitionType licenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT;
    protected VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy licenseRenewKeyPolicy = VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy.AUTOMATIC;
    private ArrayList<DrmRequestInfo> pendingStreams;
    /**
     * When more replaced sessions than this are waiting, the oldest are released.
     */
    protected int maxSessions = 8;
    protected LicenseRequestHelper requestHelper = null;
    protected HandlerThread handlerThread = null;
    protected LicenseHandler licenseHandler = null;
    protected SessionEventHandler eventHandler = null;
    protected DrmEventListener drmEventListener = null;

    /**
     * Loads the stored keys and starts one HandlerThread whose looper serves both handlers. The
     * MediaDrm itself is created later, by initMediaDrm.
     */
    public VOBaseMediaDrmAgent(Context context, DrmAgent.EDrmType type, UUID drmUuid, String storeFileName, VOPlayer player) {
        super(context, type, player);
        this.drmUuid = drmUuid;
        this.storeFileName = storeFileName;
        this.keyStore = KeyStoreFiles.load(this.context, storeFileName);
        this.sessions = new ArrayList<>();
        this.sessionsToRelease = new ArrayList<>();
        this.requestHelper = new LicenseRequestHelper();
        this.handlerThread = new HandlerThread("mHandlerThread");
        this.handlerThread.start();
        this.eventHandler = new SessionEventHandler(this.handlerThread.getLooper());
        this.licenseHandler = new LicenseHandler(this.handlerThread.getLooper());
        this.pendingStreams = new ArrayList<>();
        this.keyStatuses = new HashMap<>();
        this.eventCounts = new int[18];
        this.dispatchCounts = new int[18];
    }

    public static boolean isSchemeSupported(UUID uuid) {
        // MediaDrm exists only from API 18, so earlier devices report every scheme as unsupported.
        if (Build.VERSION.SDK_INT >= 18) {
            return MediaDrm.isCryptoSchemeSupported(uuid);
        }
        return false;
    }

    /**
     * Codes passed to VOPlayer.setUpdateRightsMode. UNKNOWN maps to 0.
     */
    private static int requestModeToCode(RequestMode requestMode) {
        switch (requestMode) {
            case ACQUIRE:
                return 1;
            case DELETE:
                return 2;
            case INFO:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Linear scan that compares ID contents with Arrays.equals and returns the first match. It
     * returns null for a null or unknown ID, or when the list is empty.
     */
    private VOMediaDrmSession findSession(byte[] sessionId) {
        if (sessionId != null) {
            int i = sessionId.length;
        }
        synchronized (this.sessions) {
            if (this.sessions != null && this.sessions.size() > 0) {
                VOMediaDrmSession session = null;
                for (int i2 = 0; i2 < this.sessions.size(); i2++) {
                    VOMediaDrmSession it = this.sessions.get(i2);
                    if (it != null && it.sessionId != null) {
                        if (Arrays.equals(it.sessionId, sessionId)) {
                            session = it;
                            break;
                        }
                    }
                }
                return session;
            }
            return null;
        }
    }

    private MediaDrmRightsInfo fetchRightsInfo() {
        // Rights info is returned only while the current session reports valid rights.
        if (this.currentSession == null || !this.currentSession.isRightsValid()) {
            return null;
        }
        return this.currentSession.getRightsInfo();
    }

    /**
     * Runs one rights operation through a separate helper VOPlayer on the same stream. Its agent
     * gets this agent's licence settings, content identifier, gateway flag and request mode. The
     * method then polls every 50 ms until a callback ends the wait or the agent is released. It is
     * synchronized, so operations on one agent do not overlap.
     */
    private synchronized void prepareAndWait() throws VOException {
        VOPlayer voPlayer = new VOPlayer(this.context);
        voPlayer.setUpdateRightsMode(requestModeToCode(this.requestMode));
        voPlayer.setOnInformationListener(this);
        voPlayer.setOnErrorListener(this);
        voPlayer.setOnPreparedListener(this);
        if (this.userAgent != null) {
            voPlayer.setUserAgent(this.userAgent);
        }
        try {
            voPlayer.setDataSource(this.streamInfo.getStreamUri());
        } catch (IOException ex) {
            ex.printStackTrace();
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_FILE_ACCESS);
        } catch (IllegalArgumentException ex2) {
            ex2.printStackTrace();
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        VOBaseMediaDrmAgent agent = createAgent(voPlayer);
        agent.setLicenseAcquisitionURL(getLicenseAcquisitionURL());
        agent.setLicenseAcquisitionURLParameters(getLicenseAcquisitionURLParameters());
        agent.setLicenseAcquisitionCookies(getLicenseAcquisitionCookies());
        agent.setLicenseAcquisitionCustomHeaders(getLicenseAcquisitionCustomHeaders());
        agent.setLicenseAcquisitionType(getLicenseAcquisitionType());
        agent.setLicenseValidityThreshold(getLicenseValidityThreshold());
        agent.setSecurityLevel(getSecurityLevel());
        agent.contentIdentifier = this.contentIdentifier;
        agent.voSecurityGateway = this.voSecurityGateway;
        agent.setRequestMode(this.requestMode);
        // The flags are reset just before prepareAsync so that only callbacks from this run decide
        // the outcome.
        this.preparing = true;
        this.errorOccurred = false;
        this.contentNotRecognized = false;
        voPlayer.prepareAsync();
        // wait until the helper player is prepared, fails or finishes the rights update
        while (this.preparing && !this.released) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex3) {
                ex3.printStackTrace();
            }
        }
        if (this.requestMode == RequestMode.INFO) {
            // Rights are read from the helper player's agent before that player is released.
            this.rightsInfo = voPlayer.getCurrentMediaDrmAgent().fetchRightsInfo();
        }
        voPlayer.release();
        // The checks run in a fixed order: content not recognized comes first; an INFO run with no
        // rights then returns quietly even if an error was flagged; any other run with an error
        // reports a general failure.
        if (this.contentNotRecognized) {
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_DRM_CONTENT_NOT_RECOGNIZED);
        }
        if (RequestMode.INFO == this.requestMode && this.rightsInfo == null) {
            return;
        }
        if (this.errorOccurred) {
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
    }

    public synchronized MediaCrypto getCrypto(VOMediaDrmAgent.EContentType aContentType) {
        // Returns null until a session has become current.
        if (this.currentSession == null) {
            return null;
        }
        return this.currentSession.getMediaCrypto(aContentType);
    }

    protected abstract VOBaseMediaDrmAgent createAgent(VOPlayer voPlayer);

    protected abstract VOMediaDrmSession createSession(Context context, DrmRequestInfo drmRequestInfo, VOMediaDrmSession.OnMediaDrmSessionListener onMediaDrmSessionListener);

    public synchronized void setListener(OnMediaDrmAgentListener onMediaDrmAgentListener) {
        this.listener = onMediaDrmAgentListener;
    }

    public void setRequestMode(RequestMode requestMode) {
        this.requestMode = requestMode;
    }

    public synchronized void setCurrentSession(VOMediaDrmSession session) {
        VOMediaDrmSession previousSession = this.currentSession;
        this.currentSession = session;
        // Code 6 is sent straight to the listener, bypassing the deferred counts, whenever the new
        // session supports download.
        if (this.currentSession.supportsDownload() && this.listener != null) {
            this.listener.onDrmEvent(6);
        }
        // The first session supplies both crypto objects. On API 23 and later, later sessions
        // rebind the existing MediaCrypto objects to the new session ID so that codecs can keep
        // the same crypto. Failures there are ignored, and below API 23 the objects stay bound to
        // the first session.
        if (previousSession == null) {
            this.videoCrypto = this.currentSession.getMediaCrypto(VOMediaDrmAgent.EContentType.VIDEO);
            this.audioCrypto = this.currentSession.getMediaCrypto(VOMediaDrmAgent.EContentType.AUDIO);
        } else if (Build.VERSION.SDK_INT >= 23) {
            try {
                if (this.videoCrypto == null) {
                    this.videoCrypto = this.currentSession.getMediaCrypto(VOMediaDrmAgent.EContentType.VIDEO);
                }
                if (this.audioCrypto == null) {
                    this.audioCrypto = this.currentSession.getMediaCrypto(VOMediaDrmAgent.EContentType.AUDIO);
                }
                this.videoCrypto.setMediaDrmSession(this.currentSession.sessionId);
                this.audioCrypto.setMediaDrmSession(this.currentSession.sessionId);
            } catch (Exception e) {
            }
        }
        if (previousSession != null && previousSession != this.currentSession) {
            this.sessionsToRelease.add(previousSession);
        }
        // Example with maxSessions 8: the ninth replaced session pushes the size to 9, so the
        // oldest is removed from both lists and released.
        while (this.maxSessions < this.sessionsToRelease.size()) {
            VOMediaDrmSession it = this.sessionsToRelease.remove(0);
            this.sessions.remove(it);
            if (it != null) {
                it.release();
            }
        }
    }

    /**
     * Creates the MediaDrm on first use and picks the session mode from requestMode, so ACQUIRE
     * opens a query session and UNKNOWN a playback one. The session is registered and counted
     * before open(), so events raised during open are already tracked.
     */
    protected void openSession(DrmRequestInfo request) throws VOException {
        if (request == null) {
            return;
        }
        initMediaDrm();
        VOMediaDrmSession session = createSession(this.context, request, this.drmEventListener);
        switch (requestMode) {
            case ACQUIRE:
                session.setMode(VOMediaDrmSession.SessionMode.MODE_QUERY);
                break;
            case DELETE:
                session.setMode(VOMediaDrmSession.SessionMode.MODE_RELEASE);
                break;
            case INFO:
                session.setMode(VOMediaDrmSession.SessionMode.MODE_INFO);
                break;
            case UNKNOWN:
                session.setMode(VOMediaDrmSession.SessionMode.MODE_PLAYBACK);
                break;
        }
        if (!this.released) {
            synchronized (this.sessions) {
                this.sessions.add(session);
            }
            this.activeSessionCount = this.activeSessionCount + 1;
            session.open();
        }
    }

    /**
     * A non-empty key is stored as hex under the hex session ID, and a null or empty key removes
     * the entry. The whole store is then rewritten. IO and JSON failures are ignored, and the
     * in-memory object keeps the change either way.
     */
    protected void storeKey(byte[] sessionId, byte[] key) {
        if (this.released || this.keyStore == null) {
            return;
        }
        try {
            if (key != null && key.length > 0) {
                this.keyStore.put(VOUtils.bytesToHex(sessionId), VOUtils.bytesToHex(key));
            } else {
                this.keyStore.remove(VOUtils.bytesToHex(sessionId));
            }
            FileWriter writer = new FileWriter(new File(this.context.getFilesDir(), this.storeFileName));
            writer.write(this.keyStore.toString());
            writer.close();
        } catch (IOException | JSONException ex) {
        }
    }

    @Override
    public synchronized void acquireRights() throws VOException {
        this.requestMode = RequestMode.ACQUIRE;
        prepareAndWait();
    }

    public void setUserAgent(String aUserAgent) {
        this.userAgent = aUserAgent;
    }

    /**
     * A request equal to one already queued is rejected with false, as is any request after
     * release.
     */
    public boolean queueStream(DrmRequestInfo request) {
        if (this.released) {
            return false;
        }
        synchronized (this.pendingStreams) {
            if (this.pendingStreams.contains(request)) {
                return false;
            }
            this.pendingStreams.add(request);
            return true;
        }
    }

    public void releaseAsync() {
        if (!this.released) {
            new ReleaseThread().start();
        }
    }

    @Override
    public synchronized void deleteRights() throws VOException {
        this.requestMode = RequestMode.DELETE;
        prepareAndWait();
    }

    /**
     * For each stored entry, a temporary session restores the offline keys, removes them and
     * closes. A NotProvisionedException stops the loop, while other failures skip just that entry.
     * An empty store returns before the file is touched. Otherwise the file is deleted, a failed
     * delete raises ERROR_FILE_ACCESS, and the store is reloaded.
     */
    @Override
    public synchronized void deleteStore() throws VOException {
        initMediaDrm();
        if (this.mediaDrm == null) {
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_NOT_SUPPORTED);
        }
        if (this.keyStore == null || this.keyStore.length() < 1) {
            return;
        }
        Iterator it = this.keyStore.keys();
        boolean authorized = true;
        while (it.hasNext() && authorized) {
            String key = (String) it.next();
            byte[] initData = null;
            try {
                String val = this.keyStore.getString(key);
                if (val != null && val.length() > 0) {
                    initData = VOUtils.hexStringToByteArray(val);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (initData != null && initData.length >= 1) {
                byte[] sessionId = null;
                try {
                    sessionId = this.mediaDrm.openSession();
                    this.mediaDrm.restoreKeys(sessionId, initData);
                    this.mediaDrm.removeKeys(sessionId);
                } catch (NotProvisionedException e2) {
                    e2.printStackTrace();
                    authorized = false;
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                if (sessionId != null && this.mediaDrm != null) {
                    this.mediaDrm.closeSession(sessionId);
                }
            }
        }
        File dir = this.context.getFilesDir();
        if (dir != null && !new File(dir.getAbsolutePath(), this.storeFileName).delete()) {
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_FILE_ACCESS);
        }
        this.keyStore = KeyStoreFiles.load(this.context, this.storeFileName);
    }

    /**
     * Idempotent through the released flag, which is set first so that callbacks arriving during
     * teardown return early. reset() then clears queues and handlers, every session is released,
     * and the MediaDrm goes last.
     */
    public void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        reset();
        synchronized (this.sessions) {
            for (int i = 0; i < this.sessions.size(); i++) {
                this.sessions.get(i).release();
            }
            this.sessions.clear();
            this.sessions = null;
        }
        if (this.mediaDrm != null) {
            this.mediaDrm.release();
            this.mediaDrm = null;
        }
    }

    @Override
    public void enableMultiDrmSession() {
        this.multiDrmSessionEnabled = true;
    }

    /**
     * Only persistent licences are renewed, by clearing the current session's keys.
     */
    public void renewSession() {
        if (this.currentSession != null && VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT == this.licenseAcquisitionType) {
            this.currentSession.clearKeys();
        }
    }

    public VOMediaDrmAgent.EDrmLicenseAcquisitionType getLicenseAcquisitionType() {
        return this.licenseAcquisitionType;
    }

    @Override
    public abstract int getMaxSecurityLevel();

    @Override
    public String getMaxSecurityLevelString() {
        return DrmAgent.buildSecurityLevelProperty(getMaxSecurityLevel());
    }

    @Override
    public synchronized VOCommonDrmAgent.VODrmRightsInfo[] getRightsInfo() throws VOException {
        this.requestMode = RequestMode.INFO;
        try {
            prepareAndWait();
        } catch (Exception e) {
            throw e;
        }
        if (this.rightsInfo != null) {
            return new MediaDrmRightsInfo[]{this.rightsInfo};
        }
        return null;
    }

    @Override
    public int getSecurityLevel() {
        // Before a session exists, or after release, the configured level is returned; otherwise
        // the level comes from the current session.
        int securityLevelProperty = this.securityLevel;
        if (this.currentSession == null || this.released) {
            return securityLevelProperty;
        }
        return this.currentSession.getSecurityLevel();
    }

    @Override
    public String getSecurityLevelString() {
        return DrmAgent.buildSecurityLevelProperty(getSecurityLevel());
    }

    public long getLicenseValidityThreshold() {
        return this.licenseValidityThreshold;
    }

    /**
     * Returns a copy so that callers can iterate while key-status callbacks keep updating the map.
     * After release the copy is empty.
     */
    public synchronized Map<UUID, Integer> getKeyStatuses() {
        Map<UUID, Integer> statuses = new HashMap<>();
        if (this.released) {
            return statuses;
        }
        if (this.keyStatuses != null) {
            synchronized (this.keyStatuses) {
                statuses = new HashMap<>(this.keyStatuses);
            }
        }
        return statuses;
    }

    @Override
    public boolean isSupported() {
        return isSchemeSupported(this.drmUuid);
    }

    /**
     * Default header for raw licence challenges. Subclasses may override it, and requestLicense
     * copies the result into a mutable map.
     */
    protected Map<String, String> getRequestHeaders() {
        return Collections.singletonMap("Content-Type", "application/octet-stream");
    }

    public RequestMode getRequestMode() {
        return this.requestMode;
    }

    /**
     * Runs once. initialized is set even when MediaDrm construction fails, so there is no retry
     * and mediaDrm stays null. Construction errors, including setting the "sessionSharing"
     * property, are swallowed, and the listener type depends on the API level.
     */
    protected void initMediaDrm() {
        if (this.initialized || this.released) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                this.mediaDrm = new MediaDrm(this.drmUuid);
                this.mediaDrm.setPropertyString("sessionSharing", "enable");
            } catch (Exception e) {
            }
        }
        if (this.mediaDrm != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                this.drmEventListener = new KeyEventListener();
                this.mediaDrm.setOnKeyStatusChangeListener((MediaDrm.OnKeyStatusChangeListener) this.drmEventListener, null);
                this.mediaDrm.setOnExpirationUpdateListener((MediaDrm.OnExpirationUpdateListener) this.drmEventListener, null);
                this.mediaDrm.setOnEventListener(this.drmEventListener);
            } else if (Build.VERSION.SDK_INT >= 18) {
                this.drmEventListener = new DrmEventListener();
                this.mediaDrm.setOnEventListener(this.drmEventListener);
            }
        }
        this.initialized = true;
    }

    public boolean isMultiDrmSessionEnabled() {
        return this.multiDrmSessionEnabled;
    }

    /**
     * Resumes at nextStreamIndex. With multi-session enabled, every remaining stream is opened.
     * Otherwise at most one is opened: the first with a video header, or the last queued stream,
     * and streams skipped on the way still advance the index. Example: [audio A, video V, audio B]
     * opens V and stops at index 2; the next call opens B because it is last.
     */
    public void processStreamQueue() throws VOException {
        synchronized (this.pendingStreams) {
            int k = this.nextStreamIndex;
            while (true) {
                if (k >= this.pendingStreams.size()) {
                    break;
                }
                DrmRequestInfo stream = this.pendingStreams.get(k);
                this.nextStreamIndex++;
                if (this.multiDrmSessionEnabled || stream.getVideoHeader() != null || k >= this.pendingStreams.size() - 1) {
                    if (this.released) {
                        break;
                    }
                    openSession(stream);
                    if (!this.multiDrmSessionEnabled) {
                        break;
                    }
                }
                k++;
            }
        }
    }

    /** UNKNOWN until the current session holds valid rights. */
    public enum LicenseState {
        UNKNOWN,
        VALID
    }

    public LicenseState getLicenseState() {
        if (this.currentSession != null && this.currentSession.isRightsValid()) {
            return LicenseState.VALID;
        }
        return LicenseState.UNKNOWN;
    }

    /** Queues the stream that the native engine describes in a header info. */
    public boolean addHeaderInfo(DrmHeaderInfo headerInfo) {
        DrmRequestInfo request = new DrmRequestInfo();
        request.setVideoHeader(toBytes(headerInfo.getVideoHeader()));
        request.setVideoKID(toBytes(headerInfo.getVideoKID()));
        request.setAudioHeader(toBytes(headerInfo.getAudioHeader()));
        request.setAudioKID(toBytes(headerInfo.getAudioKID()));
        return queueStream(request);
    }

    /** Opens sessions for the queued streams; their licences are then requested. */
    public void acquireLicense() throws VOException {
        processStreamQueue();
    }

    /**
     * Copies the whole capacity from position 0 and leaves the position at the end. The limit must
     * equal the capacity, since otherwise get throws BufferUnderflowException.
     */
    private static byte[] toBytes(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        byte[] bytes = new byte[buffer.capacity()];
        buffer.rewind();
        buffer.get(bytes);
        return bytes;
    }

    /**
     * Clears and drops the queues, maps and counters, and removes the listener so that no further
     * events reach the app. Pending handler messages are discarded, and the handler thread is
     * quit.
     */
    protected void reset() {
        this.preparing = false;
        this.listener = null;
        this.nextStreamIndex = 0;
        if (this.pendingStreams != null) {
            this.pendingStreams.clear();
            this.pendingStreams = null;
        }
        if (this.keyStatuses != null) {
            this.keyStatuses.clear();
            this.keyStatuses = null;
        }
        if (this.sessionsToRelease != null) {
            this.sessionsToRelease.clear();
            this.sessionsToRelease = null;
        }
        if (this.currentSession != null) {
            this.currentSession = null;
        }
        this.activeSessionCount = 0;
        Arrays.fill(this.eventCounts, 0);
        Arrays.fill(this.dispatchCounts, 0);
        this.drmEventListener = null;
        if (this.eventHandler != null) {
            this.eventHandler.removeCallbacksAndMessages(null);
            this.eventHandler = null;
        }
        if (this.licenseHandler != null) {
            this.licenseHandler.removeCallbacksAndMessages(null);
            this.licenseHandler = null;
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread = null;
        }
        this.requestHelper = null;
    }

    @Override
    public boolean onError(VOPlayer vOPlayer, int i, int i2) {
        this.preparing = false;
        this.errorOccurred = true;
        return false;
    }

    @Override
    public boolean onInformation(VOPlayer vOPlayer, int i, int i2, Object obj) {
        // Information code 3002 ends the wait without setting either failure flag.
        if (3002 == i2) {
            this.preparing = false;
            return false;
        }
        return false;
    }

    @Override
    public void onPrepared(VOPlayer vOPlayer) {
        // Reaching the prepared state ends the wait and flags the content as not recognized, which
        // prepareAndWait reports as ERROR_DRM_CONTENT_NOT_RECOGNIZED.
        this.preparing = false;
        this.contentNotRecognized = true;
    }

    @Override
    public synchronized void setContentIdentifier(String aContentIdentifier) throws VOException {
        this.contentIdentifier = aContentIdentifier;
    }

    @Override
    public void setLicenseAcquisitionType(VOMediaDrmAgent.EDrmLicenseAcquisitionType aLicenseAcquisitionType) {
        this.licenseAcquisitionType = aLicenseAcquisitionType;
    }

    @Override
    public synchronized void setLicenseAcquisitionURL(String aURL) {
        super.setLicenseAcquisitionURL(aURL);
        // If the current session is waiting for a licence URL to be supplied manually, it resumes
        // its mode processing on a new thread and then clears the flag. The thread reads
        // currentSession at run time, not at the time of this call.
        if (this.currentSession != null && this.currentSession.manualLicenseRequested) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    VOBaseMediaDrmAgent.this.currentSession.processMode();
                    VOBaseMediaDrmAgent.this.currentSession.manualLicenseRequested = false;
                }
            }).start();
        }
    }

    @Override
    public void setLicenseDurationThreshold(long aLicenseDurationThreshold) {
        this.licenseDurationThreshold = aLicenseDurationThreshold;
    }

    @Override
    public void setLicenseRenewKeyPolicy(VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy aLicenseRenewKeyPolicy) {
        this.licenseRenewKeyPolicy = aLicenseRenewKeyPolicy;
    }

    @Override
    public void setLicenseValidityThreshold(long aLicenseValidityThreshold) {
        this.licenseValidityThreshold = aLicenseValidityThreshold;
    }

    @Override
    public void setSecurityLevel(int aSecurityLevel) {
        this.securityLevel = aSecurityLevel;
    }

    @Override
    public synchronized void useVOSecurityGateway(boolean aUseVOSecureGateway) throws VOException {
        // Selects the JSON challenge format in requestLicense instead of posting the raw challenge
        // bytes.
        this.voSecurityGateway = aUseVOSecureGateway;
    }
}
