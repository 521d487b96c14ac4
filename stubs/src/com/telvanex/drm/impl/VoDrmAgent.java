// Stand-in for the player SDK's VODRM agent (com.telvanex.drm.impl), absent from the tree. It is the
// SDK's own MediaDrm agent, VOBaseMediaDrmAgent, set to the VODRM scheme; its sessions are plain
// VOMediaDrmSessions. The scheme's id is not known here (nil UUID), so no device supports it.
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

public class VoDrmAgent extends SchemeMediaDrmAgent implements VOViaccessAgent {

    public static final UUID SCHEME_ID = UUID.fromString("00000000-0000-0000-0000-000000000000");

    public VoDrmAgent(Context context, VOPlayer player) {
        super(context, DrmAgent.EDrmType.DRM_TYPE_VODRM, SCHEME_ID, "vodrm_keys.json", player);
    }

    @Override
    protected VOBaseMediaDrmAgent createAgent(VOPlayer voPlayer) {
        return new VoDrmAgent(context, voPlayer);
    }

    /** Maturity ratings belong to the SDK's native VODRM library, which is not here. */
    @Override
    public int getContentMaturityRatingThreshold() throws VOException {
        throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, "DRM library not loaded");
    }

    @Override
    public int getMaturityRatingThreshold() throws VOException {
        throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, "DRM library not loaded");
    }
}
