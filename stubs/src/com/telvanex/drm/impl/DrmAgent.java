// Stand-in for the player SDK's DRM agent base class (com.telvanex.drm.impl), absent from the tree.
// It keeps the licence settings an agent is given. The SDK's DRM library is native and not here:
// initialize and the device checks report that it is not initialised, and pass nothing.
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

public abstract class DrmAgent {

    public enum EDrmType {
        DRM_TYPE_UNKNOWN,
        DRM_TYPE_PLAYREADY,
        DRM_TYPE_WIDEVINE,
        DRM_TYPE_VODRM,
        DRM_TYPE_VERIMATRIX
    }

    protected Context context;
    protected EDrmType drmType;
    /** The player whose stream the agent serves (its stream URI). */
    protected VOPlayer streamInfo;
    protected String contentIdentifier = null;
    protected boolean voSecurityGateway = false;
    protected String operatorId = null;

    private String licenseAcquisitionURL = null;
    private String licenseAcquisitionURLParameters = null;
    private String[] licenseAcquisitionCookies = null;
    private String[] licenseAcquisitionCustomHeaders = null;

    protected DrmAgent(Context context, EDrmType drmType, VOPlayer player) {
        this.context = context;
        this.drmType = drmType;
        this.streamInfo = player;
    }

    /** Lets go of what the agent holds. */
    public void release() {
    }

    public EDrmType getDrmType() {
        return drmType;
    }

    public String getLicenseAcquisitionURL() {
        return licenseAcquisitionURL;
    }

    public void setLicenseAcquisitionURL(String url) {
        this.licenseAcquisitionURL = url;
    }

    public String getLicenseAcquisitionURLParameters() {
        return licenseAcquisitionURLParameters;
    }

    public void setLicenseAcquisitionURLParameters(String parameters) {
        this.licenseAcquisitionURLParameters = parameters;
    }

    public String[] getLicenseAcquisitionCookies() {
        return licenseAcquisitionCookies;
    }

    public void setLicenseAcquisitionCookies(String[] cookies) {
        this.licenseAcquisitionCookies = cookies;
    }

    public String[] getLicenseAcquisitionCustomHeaders() {
        return licenseAcquisitionCustomHeaders;
    }

    public void setLicenseAcquisitionCustomHeaders(String[] headers) {
        this.licenseAcquisitionCustomHeaders = headers;
    }

    /** The DRM library is native and not loaded here. */
    public static void initialize(Context context) throws VOException {
        throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, "DRM library not loaded");
    }

    public static String getDrmVersion(Context context) {
        return "unknown";
    }

    public static String getDeviceID(Context context, VOPlayer.EUniqueIdentifierType type) {
        throw new UnsatisfiedLinkError("DRM library not loaded");
    }

    public static boolean isOsTampered(Context context) throws VOException {
        throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, "DRM library not loaded");
    }

    public static boolean useAndroidXDependency() {
        return true;
    }

    /** MediaDrm security level to Widevine's property form: L1, L2 or L3. */
    public static String buildSecurityLevelProperty(int level) {
        switch (level) {
            case MediaDrm.SECURITY_LEVEL_HW_SECURE_ALL:
                return "L1";
            case MediaDrm.SECURITY_LEVEL_HW_SECURE_CRYPTO:
            case MediaDrm.SECURITY_LEVEL_HW_SECURE_DECODE:
                return "L2";
            case MediaDrm.SECURITY_LEVEL_SW_SECURE_CRYPTO:
            case MediaDrm.SECURITY_LEVEL_SW_SECURE_DECODE:
                return "L3";
            default:
                return "Unknown";
        }
    }

    public static int convertSecurityLevelProperty(String property) {
        if ("L1".equals(property)) {
            return MediaDrm.SECURITY_LEVEL_HW_SECURE_ALL;
        } else if ("L2".equals(property)) {
            return MediaDrm.SECURITY_LEVEL_HW_SECURE_CRYPTO;
        } else if ("L3".equals(property)) {
            return MediaDrm.SECURITY_LEVEL_SW_SECURE_CRYPTO;
        }
        return MediaDrm.SECURITY_LEVEL_UNKNOWN;
    }
}
