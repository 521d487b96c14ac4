// Stand-in for the IMAd SDK's engage ad loader (com.evlerio.imadsdk.engage). The ad never fills:
// every load ends in AdLoadCallback.adFailed on the main thread.
package com.evlerio.imadsdk.engage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.evlerio.imadsdk.core.sdk.IMAdSdk;
import com.evlerio.imadsdk.core.task.AdExecutor;
import com.evlerio.imadsdk.engage.ad.EngageAd;

public class IMAdEngage {

    public interface AdEventCallback {
        void adActionWillBegin(EngageAd engageAd);

        void adActionDidEnd(EngageAd engageAd);

        void adDidExpand(EngageAd engageAd);

        void adDidCloseExpanded(EngageAd engageAd);

        void adDidCancelExpand(EngageAd engageAd);

        void adDidBeginPreview(EngageAd engageAd);

        void adDidEndPreview(EngageAd engageAd);

        void adWasClicked(EngageAd engageAd);

        void adActionWillLeaveApplication(EngageAd engageAd);

        void adDidUnload(EngageAd engageAd);
    }

    private final IMAdSdk sdk;
    private final String publisherId;

    private IMAdEngage(IMAdSdk sdk, String publisherId) {
        this.sdk = sdk;
        this.publisherId = publisherId;
    }

    public static IMAdEngage with(IMAdSdk sdk, String publisherId) {
        return new IMAdEngage(sdk, publisherId);
    }

    public void load(Activity activity, final String zoneId, Object extras, AdEventCallback eventCallback,
                     final AdExecutor.AdLoadCallback loadCallback, EngageAdConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.adFailed(zoneId, new Exception("No ad to show."));
            }
        });
    }
}
