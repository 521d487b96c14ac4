/*
 * Decides, call by call, whether a player ad turn has come, using a counter together with the
 * PlayerAds settings taken from Config when the shared instance is first built.
 */
package com.obmemex.ralvevik.helpers;

import android.util.Log;

import com.obmemex.ralvevik.model.Config;
import com.ralvevik.revamp2022.model.PlayerAds;

import timber.log.Timber;

public class AdTagHelper {

    private static final String TAG = "AdTagHelper";
    private int index = 0;
    private static AdTagHelper instance;

    private PlayerAds playerAds;

    /**
     * Returns null while Config has no instance, and tries again on later calls; once built, the
     * helper keeps its PlayerAds and counter until destroy clears the shared instance.
     */
    public static AdTagHelper getInstance() {
        if (instance == null) {
            Config config = Config.getInstance();
            if (config != null) {
                instance = new AdTagHelper(config.getPlayerAds());
            }
        }
        return instance;
    }

    private AdTagHelper(PlayerAds playerAds) {
        this.playerAds = playerAds;
    }

    public void destroy() {
        Log.v(TAG, "-32 , destroy :" + 2);
        instance = null;
    }

    public boolean canPlayAd() {
        Timber.d("-44 , canPlayAd : %s", index);
        if (playerAds == null) {
            return false;
        }
        // Each call advances the counter first, then returns true once the count passes
        // getAd_large() or when the count is in getAd_index(). For example, with a limit of 3 and
        // an index list of [2], calls return false, true, false, and then true from the fourth
        // call on.
        return ++index <= playerAds.getAd_large() && !playerAds.getAd_index().contains(index) ? false : true;
    }
}
