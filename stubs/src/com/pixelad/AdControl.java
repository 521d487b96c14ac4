// Stand-in for PixelAd's ad view (com.pixelad), an ad SDK no registry serves. It never fills: once
// its SID is set, the load ends in OnPMAdListener.onFailedToLoad on the main thread.
package com.pixelad;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdControl extends FrameLayout {

    public interface OnPMAdListener {
        void onFeedCompleted();

        void onAdLoadCompleted();

        void onBrowserClosed();

        void onFailedToLoad(Exception e);
    }

    /** Told of clicks on an ad served through AdMob/DFP mediation. */
    public interface AdMobDFPClickListener {
        void onAdClicked();
    }

    private OnPMAdListener listener;

    public AdControl(Context context) {
        super(context);
    }

    public void setUserAttributes(Bundle attributes) {
    }

    public void setOnPMAdListener(OnPMAdListener listener) {
        this.listener = listener;
    }

    public void setAdMobDFPClickListener(AdMobDFPClickListener listener) {
    }

    public void setSID(String sid) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailedToLoad(new Exception("No ad to show."));
                }
            }
        });
    }
}
