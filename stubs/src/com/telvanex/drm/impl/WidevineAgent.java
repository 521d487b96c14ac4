// Stand-in for the player SDK's Widevine agent (com.telvanex.drm.impl), absent from the tree. It is the
// SDK's own MediaDrm agent, VOBaseMediaDrmAgent, set to the Widevine scheme; its sessions are plain
// VOMediaDrmSessions. Licences come only from the licence server, as the agent requests them.
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

public class WidevineAgent extends SchemeMediaDrmAgent implements VOWidevineAgent {

    public static final UUID SCHEME_ID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");

    public WidevineAgent(Context context, VOPlayer player) {
        super(context, DrmAgent.EDrmType.DRM_TYPE_WIDEVINE, SCHEME_ID, "widevine_keys.json", player);
    }

    @Override
    protected VOBaseMediaDrmAgent createAgent(VOPlayer voPlayer) {
        return new WidevineAgent(context, voPlayer);
    }
}
