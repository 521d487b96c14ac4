// Stand-in for the player SDK's embedded PlayReady agent (com.telvanex.drm.impl), absent from the
// tree: it keeps the licence settings it is given for the native engine.
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOPlayreadyAgent;

public class EmbeddedDrmAgent extends DrmAgent implements VOPlayreadyAgent {

    private String licenseAcquisitionCustomData = null;
    private String licenseAcquisitionOptions = null;

    public EmbeddedDrmAgent(Context context) {
        super(context, EDrmType.DRM_TYPE_PLAYREADY, null);
    }

    public String getLicenseAcquisitionCustomData() {
        return licenseAcquisitionCustomData;
    }

    public String getLicenseAcquisitionOptions() {
        return licenseAcquisitionOptions;
    }

    /** The native engine is not here, so its security level is unknown. */
    @Override
    public int getSecurityLevel() {
        return 0;
    }

    @Override
    public int getMaxSecurityLevel() {
        return 0;
    }

    @Override
    public String getSecurityLevelString() {
        return buildSecurityLevelProperty(getSecurityLevel());
    }

    @Override
    public String getMaxSecurityLevelString() {
        return buildSecurityLevelProperty(getMaxSecurityLevel());
    }
}
