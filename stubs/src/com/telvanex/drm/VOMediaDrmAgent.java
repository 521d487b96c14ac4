// Stand-in for the player SDK's MediaDrm agent interface (com.telvanex.drm), absent from the tree:
// the members its one implementation, VOBaseMediaDrmAgent, overrides.
package com.telvanex.drm;

import com.telvanex.exceptions.VOException;

public interface VOMediaDrmAgent extends VOCommonDrmAgent {

    enum EContentType {
        AUDIO,
        VIDEO
    }

    enum EDrmLicenseAcquisitionType {
        PERSISTENT,
        TEMPORARY
    }

    enum EDrmLicenseRenewKeyPolicy {
        AUTOMATIC,
        MANUAL
    }

    void acquireRights() throws VOException;

    void deleteRights() throws VOException;

    void deleteStore() throws VOException;

    void enableMultiDrmSession();

    int getMaxSecurityLevel();

    String getMaxSecurityLevelString();

    VODrmRightsInfo[] getRightsInfo() throws VOException;

    int getSecurityLevel();

    String getSecurityLevelString();

    boolean isSupported();

    void setContentIdentifier(String contentIdentifier) throws VOException;

    void setLicenseAcquisitionType(EDrmLicenseAcquisitionType type);

    void setLicenseDurationThreshold(long threshold);

    void setLicenseRenewKeyPolicy(EDrmLicenseRenewKeyPolicy policy);

    void setLicenseValidityThreshold(long threshold);

    void setSecurityLevel(int securityLevel);

    void useVOSecurityGateway(boolean use) throws VOException;
}
