/*
 * Wraps an item view as a SimpleViewHolder and writes an error-level log entry, under the class
 * name tag, each time one is constructed.
 */
package com.obmemex.ralvevik.viewholder;

import android.util.Log;
import android.view.View;

public class PublisherAdViewHolder extends SimpleViewHolder {

    private static final String TAG = "PublisherAdViewHolder";

    public PublisherAdViewHolder(View v) {
        super(v);
        Log.e(TAG, "-26 , PublisherAdViewHolder :1");
    }

    public void loadAd() {

    }

    public static class Builder {

    }
}
