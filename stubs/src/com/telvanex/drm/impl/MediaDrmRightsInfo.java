// Stand-in for the player SDK's MediaDrm rights info (com.telvanex.drm.impl), absent from the tree.
package com.telvanex.drm.impl;

import com.telvanex.drm.VOCommonDrmAgent;

public class MediaDrmRightsInfo implements VOCommonDrmAgent.VODrmRightsInfo {

    protected ELicenseType licenseType = ELicenseType.UNKNOWN;
    protected long licenseDuration = 0L;
    protected long playbackDuration = 0L;
    protected boolean playAllowed = false;
    protected boolean persistAllowed = false;
    protected boolean renewAllowed = false;
    protected String renewalServerUrl = "";

    public ELicenseType getLicenseType() {
        return licenseType;
    }

    public long getLicenseDuration() {
        return licenseDuration;
    }

    public long getPlaybackDuration() {
        return playbackDuration;
    }

    public boolean isPlayAllowed() {
        return playAllowed;
    }

    public boolean isPersistAllowed() {
        return persistAllowed;
    }

    public boolean isRenewAllowed() {
        return renewAllowed;
    }

    public String getRenewalServerUrl() {
        return renewalServerUrl;
    }
}
