// Stand-in for the player SDK's legacy VODRM agent (com.telvanex.drm.impl), absent from the tree.
// It belongs to the SDK's native library, which is not here, so its security level is unknown.
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.voplayer.VOPlayer;

public class LegacyDrmAgent extends DrmAgent {

    public LegacyDrmAgent(Context context, VOPlayer player) {
        super(context, EDrmType.DRM_TYPE_VODRM, player);
    }

    public String getMaxSecurityLevelString() {
        return buildSecurityLevelProperty(-1);
    }
}
