// Stand-in for the IMAd SDK's engage ad (com.evlerio.imadsdk.engage.ad). None is ever loaded here.
package com.evlerio.imadsdk.engage.ad;

import com.evlerio.imadsdk.core.ad.AdUnit;

public class EngageAd extends AdUnit {

    public void show() {
    }
}
