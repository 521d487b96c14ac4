// Stand-in for the player SDK's PlayReady agent for its native engine (com.telvanex.drm.impl),
// absent from the tree. It keeps the settings it is given; personalisation needs the SDK's native
// DRM library, which is not here, so the device never counts as personalised and personalising fails.
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

public class PlayReadyAgent extends DrmAgent implements VOPlayreadyAgent {

    private String licenseAcquisitionCustomData = null;
    private String personalizationServerUrl = null;
    private String personalizationAppVersion = null;
    private String personalizationPublicData = null;

    public PlayReadyAgent(Context context, VOPlayer player) {
        super(context, EDrmType.DRM_TYPE_PLAYREADY, player);
    }

    public String getLicenseAcquisitionCustomData() {
        return licenseAcquisitionCustomData;
    }

    public String getPersonalizationServerUrl() {
        return personalizationServerUrl;
    }

    public void setPersonalizationURL(String url) {
        this.personalizationServerUrl = url;
    }

    public String getPersonalizationAppVersion() {
        return personalizationAppVersion;
    }

    public String getPersonalizationPublicData() {
        return personalizationPublicData;
    }

    /** The cookie header for the licence request: the cookies joined with "; ". */
    public String generateCookiesHeader(String[] cookies) {
        return String.join("; ", cookies);
    }

    public boolean verifyPersonalization() throws VOException {
        return false;
    }

    public void performPersonalization() throws VOException {
        throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, "DRM library not loaded");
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
