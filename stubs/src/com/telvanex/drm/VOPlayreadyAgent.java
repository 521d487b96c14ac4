// Stand-in for the player SDK's PlayReady agent interface (com.telvanex.drm), absent from the tree.
package com.telvanex.drm;

public interface VOPlayreadyAgent extends VOCommonDrmAgent {

    int getSecurityLevel();

    int getMaxSecurityLevel();

    String getSecurityLevelString();

    String getMaxSecurityLevelString();
}
