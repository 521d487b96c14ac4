// Stand-in for the player SDK's system info reader (com.telvanex.voplayer), absent from the tree. It
// reads what Android tells of the device (version, emulator, TV, screen, audio output) once and keeps it.
package com.telvanex.voplayer;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.os.Build;
import android.util.DisplayMetrics;

public class VOSystemInfoRetriever {

    private static VOSystemInfo systemInfo;

    public static synchronized VOSystemInfo getSystemInfo(Context context) {
        if (systemInfo == null) {
            VOSystemInfo info = new VOSystemInfo();
            info.androidVersion = Build.VERSION.SDK_INT;
            info.isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                    || Build.HARDWARE.contains("ranchu");
            UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            info.isTV = uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.screenWidth = metrics.widthPixels;
            info.screenHeight = metrics.heightPixels;
            info.audioChannels = 2;
            info.audioEncodings = new int[]{AudioFormat.ENCODING_PCM_16BIT};
            systemInfo = info;
        }
        return systemInfo;
    }

    /** Reads the device again on the next getSystemInfo when forced; otherwise keeps what it has. */
    public static synchronized void retrieveInfo(boolean force) {
        if (force) {
            systemInfo = null;
        }
    }
}
