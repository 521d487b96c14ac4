// Stand-in for the player SDK's DRM helpers (com.telvanex.drm.impl), absent from the tree.
package com.telvanex.drm.impl;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

public class DrmHelperUtils {

    public static void throwVOException(VOStatusCode status) throws VOException {
        throw new VOException(status);
    }
}
