/*
 * Base for ad view callbacks; every method is an empty default, so a subclass overrides only the
 * events it needs.
 */
package com.obmemex.ralvevik.banner;

import android.view.View;

public abstract class AdViewListener {

    public void onAdViewLoaded(View view) {

    }

    public void onAdLoaded() {

    }

    public void onAdFailedToLoad() {

    }

    public void onAdClosed() {

    }

}
