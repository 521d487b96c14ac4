// Stand-in for the player SDK's licence rights info (com.telvanex.drm.impl), absent from the tree:
// the rights a VOMediaDrmSession fills in, with the status of each key id.
package com.telvanex.drm.impl;

import java.util.HashMap;

public class LicenseRightsInfo extends MediaDrmRightsInfo {

    private final HashMap<String, String> keyStatus = new HashMap<>();

    public HashMap<String, String> getKeyStatus() {
        return keyStatus;
    }

    public void setLicenseType(ELicenseType licenseType) {
        this.licenseType = licenseType;
    }

    public void setLicenseDuration(long licenseDuration) {
        this.licenseDuration = licenseDuration;
    }

    public void setPlaybackDuration(long playbackDuration) {
        this.playbackDuration = playbackDuration;
    }

    public void setPlayAllowed(boolean playAllowed) {
        this.playAllowed = playAllowed;
    }

    public void setPersistAllowed(boolean persistAllowed) {
        this.persistAllowed = persistAllowed;
    }

    public void setRenewAllowed(boolean renewAllowed) {
        this.renewAllowed = renewAllowed;
    }

    public void setRenewalServerUrl(String renewalServerUrl) {
        this.renewalServerUrl = renewalServerUrl;
    }
}
