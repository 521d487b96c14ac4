// Stand-in for the NMAF SDK's logger (com.obmemex.nowtv.nmaf.utilities), absent from the tree. It
// writes to Android's log.
package com.obmemex.nowtv.nmaf.utilities;

public class Log {

    public static int d(String tag, String message) {
        return android.util.Log.d(tag, message);
    }

    public static int i(String tag, String message) {
        return android.util.Log.i(tag, message);
    }

    public static int e(String tag, String message) {
        return android.util.Log.e(tag, message);
    }

    public static int e(String tag, String message, Throwable throwable) {
        return android.util.Log.e(tag, message, throwable);
    }
}
