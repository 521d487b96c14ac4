// Stand-in for the player SDK's crash reporter (com.telvanex.voplayer), absent from the tree. It sends
// no reports anywhere: init reports that reporting is off, and events go to the log only.
package com.telvanex.voplayer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class VOCrashReporter {

    private static final String TAG = "VOCrashReporter";
    private static String reportHeader;
    private static VOPlayer.VOPlayerEnabledReports enabledReports;

    /** Returns whether crash reporting is on: never, here. */
    public static Boolean init(Context context) {
        return false;
    }

    public static void logEvent(String tag, String event) {
        Log.d(TAG, tag + ": " + event);
    }

    public static void logEvent(String tag, String event, Map<String, String> values) {
        Log.d(TAG, tag + ": " + event + " " + values);
    }

    public static void logEvent(VOPlayer.VOPlayerSeverity severity, String tag, String message) {
        Log.d(TAG, severity + " " + tag + ": " + message);
    }

    public static void setReportHeader(String header) {
        reportHeader = header;
    }

    public static void setEnabledReports(VOPlayer.VOPlayerEnabledReports reports) {
        enabledReports = reports;
    }

    public static void updateCrashReportEnablementStatus() {
    }

    public static void sendPendingCrashReport() {
    }

    public static void sendErrorReport(VOPlayer player, String error, boolean fatal) {
        Log.d(TAG, "error " + error);
    }
}
