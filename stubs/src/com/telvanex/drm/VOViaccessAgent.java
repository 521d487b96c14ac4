// Stand-in for the player SDK's Viaccess agent interface (com.telvanex.drm), absent from the tree.
package com.telvanex.drm;

import com.telvanex.exceptions.VOException;

public interface VOViaccessAgent extends VOMediaDrmAgent {

    int getContentMaturityRatingThreshold() throws VOException;

    int getMaturityRatingThreshold() throws VOException;
}
