// Stand-in for the player SDK's Verimatrix agent interface (com.telvanex.drm), absent from the tree:
// the members VerimatrixAgent implements.
package com.telvanex.drm;

import com.telvanex.exceptions.VOException;

public interface VOVerimatrixAgent {

    void createClient() throws VOException;

    String getVersion() throws VOException;

    void releaseClient();

    void setBootAddress(String bootAddress);

    void setCompanyName(String companyName);

    void setOfflineMode(boolean offline);
}
