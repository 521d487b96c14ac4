// Stand-in for the player SDK's per-device settings (com.telvanex.voplayer), absent from the tree.
// No device list is here, so there is no recommendation (-1).
package com.telvanex.voplayer;

import android.content.Context;

public class VODeviceAdaptation {

    public static int getRecommendedMaxBitrate(Context context, boolean secure) {
        return -1;
    }
}
