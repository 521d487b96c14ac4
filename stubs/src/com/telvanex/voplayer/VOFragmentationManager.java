// Stand-in for the player SDK's device fragmentation reporting (com.telvanex.voplayer), absent from
// the tree. Nothing is reported here and no device has a codec exception.
package com.telvanex.voplayer;

import android.content.Context;

public class VOFragmentationManager {

    private static String offlineMode;
    private static boolean forceAsynchronousRequest;

    public static int getCodecTypeException(Context context, boolean refresh) {
        return 0;
    }

    public static boolean isFragmentationReportRequired(Context context, String version) {
        return false;
    }

    public static void sendFragmentationReport(Context context, String version) {
    }

    public static void sendExperienceReport(Context context, String version, int failures, int successes) {
    }

    public static void setOfflineMode(String mode) {
        offlineMode = mode;
    }

    public static void setForceAsynchronousRequest(boolean force) {
        forceAsynchronousRequest = force;
    }
}
