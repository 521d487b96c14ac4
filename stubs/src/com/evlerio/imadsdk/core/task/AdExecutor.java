// Stand-in for the IMAd SDK's AdExecutor (com.evlerio.imadsdk.core.task): only its load callback.
package com.evlerio.imadsdk.core.task;

import com.evlerio.imadsdk.core.ad.AdUnit;

public class AdExecutor {

    public interface AdLoadCallback {
        void adReady(AdUnit adUnit);

        void adFailed(String zoneId, Exception e);
    }
}
