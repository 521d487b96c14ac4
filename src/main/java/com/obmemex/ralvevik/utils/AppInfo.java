/*
 * Returns build facts as fixed literals, and the flavor checks compare a flavor name against the
 * literal production.
 */
package com.obmemex.ralvevik.utils;

import android.content.Context;

import com.ralvolin.newsapp.R;

public class AppInfo {
    private static final String TAG = "AppInfo";

    public static boolean isDebug() { return false; }

    private static String getFlavor() { return "production".toUpperCase(); }

    /**
     * isDebug is false and the two literals match, so this returns true.
     */
    public static boolean isRelease() { return !isDebug() && "production".equals("production"); }

    /**
     * isStaging and isUAT both compare two different literals and return false.
     */
    public static boolean isStaging() { return "staging".equals("production"); }

    public static boolean isUAT() { return "uat".equals("production"); }

    public static String getPackageName() { return "com.ralvolin.newsapp"; }

    public static String getVersionName() { return "6.4.13"; }

    public static String getBuildNumber() { return "26090715"; }

    public static int getVersionCode() { return 6041300; }

    /**
     * The release form gives version and build number on one line; otherwise a second line adds
     * the upper-cased flavor and the dpi string resource, which is the only use of context.
     */
    public static String getBuildString(Context context) {
        if(AppInfo.isRelease()) {
            return String.format("Ver %s Build:%s",AppInfo.getVersionName(),AppInfo.getBuildNumber());
        }else{
            return String.format("Ver %s Build:%s\n %s - %s",AppInfo.getVersionName(),AppInfo.getBuildNumber(),AppInfo.getFlavor(),context.getString(R.string.dpi));
        }
    }


}
