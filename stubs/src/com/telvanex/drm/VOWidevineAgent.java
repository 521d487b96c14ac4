// Stand-in for the player SDK's Widevine agent interface (com.telvanex.drm), absent from the tree.
package com.telvanex.drm;

public interface VOWidevineAgent extends VOMediaDrmAgent {
}
