// Stand-in base for the player SDK's MediaDrm scheme agents (WidevineAgent, MediaDrmAgent, VoDrmAgent),
// absent from the tree: the SDK's own VOBaseMediaDrmAgent set to one scheme, with plain VOMediaDrmSessions.
// Licences come only from the licence server, as the agent requests them.
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;

import com.telvanex.voplayer.DrmRequestInfo;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

abstract class SchemeMediaDrmAgent extends VOBaseMediaDrmAgent {

    SchemeMediaDrmAgent(Context context, DrmAgent.EDrmType type, UUID schemeId, String keyStoreFile, VOPlayer player) {
        super(context, type, schemeId, keyStoreFile, player);
    }

    public void setLicenseUrl(String url) {
        if (url != null) {
            setLicenseAcquisitionURL(url);
        }
    }

    @Override
    protected VOMediaDrmSession createSession(Context context, DrmRequestInfo drmRequestInfo,
                                              VOMediaDrmSession.OnMediaDrmSessionListener listener) {
        return new VOMediaDrmSession(this, keyStore, drmUuid, mediaDrm, licenseAcquisitionType, securityLevel,
                drmRequestInfo, listener, licenseValidityThreshold, licenseDurationThreshold, licenseHandler,
                eventHandler, licenseRenewKeyPolicy) {
            @Override
            protected boolean canRestoreKeys() {
                return false; // no stored licence is trusted here: each one is acquired again
            }
        };
    }

    public int getMaxSecurityLevel() {
        return MediaDrm.getMaxSecurityLevel();
    }
}
