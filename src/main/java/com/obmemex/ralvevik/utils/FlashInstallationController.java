/*
 * Holds a package name and an installer URL constant, and isInstalled returns true without
 * consulting the context.
 */
package com.obmemex.ralvevik.utils;

import android.content.Context;

public class FlashInstallationController {

    private static final String FLASH_PACKAGE_NAME = "com.adobe.flashplayer";
    public static final String FLASH_INSTALL_URL = "http://fpdownload.macromedia.com/get/flashplayer/installers/archive/android/11.1.102.59/install_flash_player.apk";

    public static boolean isInstalled(Context context) {
        return true;
    }
}
