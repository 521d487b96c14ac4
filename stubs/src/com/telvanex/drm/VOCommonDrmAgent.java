// Stand-in for the player SDK's common DRM agent interface (com.telvanex.drm), absent from the tree:
// the licence settings every agent takes and the rights-info type.
package com.telvanex.drm;

public interface VOCommonDrmAgent {

    /** Rights of one licence. */
    interface VODrmRightsInfo {
        enum ELicenseType {
            OFFLINE,
            STREAMING,
            UNKNOWN
        }
    }

    void setLicenseAcquisitionURL(String url);

    void setLicenseAcquisitionCookies(String[] cookies);
}
