// Stand-in for the player SDK's PlayReady (MediaDrm) agent (com.telvanex.drm.impl), absent from the tree. It is the
// SDK's own MediaDrm agent, VOBaseMediaDrmAgent, set to the PlayReady (MediaDrm) scheme; its sessions are plain
// VOMediaDrmSessions. Licences come only from the licence server, as the agent requests them.
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

public class MediaDrmAgent extends SchemeMediaDrmAgent implements VOPlayreadyAgent {

    public static final UUID SCHEME_ID = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95");

    public MediaDrmAgent(Context context, VOPlayer player) {
        super(context, DrmAgent.EDrmType.DRM_TYPE_PLAYREADY, SCHEME_ID, "playready_keys.json", player);
    }

    @Override
    protected VOBaseMediaDrmAgent createAgent(VOPlayer voPlayer) {
        return new MediaDrmAgent(context, voPlayer);
    }
}
