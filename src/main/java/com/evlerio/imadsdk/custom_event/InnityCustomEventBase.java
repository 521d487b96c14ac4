/*
 * Base class for Google Mobile Ads mediation adapters that load ads through IMAdEngage. It also
 * receives the engage SDK's load callbacks and ad-event callbacks, so a subclass can pass itself
 * as both listeners. Initialization reports success at once, both version queries return 0.0.0,
 * and expansion and preview events are ignored here.
 */
package com.evlerio.imadsdk.custom_event;

import android.content.Context;

import com.evlerio.imadsdk.core.task.AdExecutor;
import com.evlerio.imadsdk.engage.IMAdEngage;
import com.evlerio.imadsdk.engage.ad.EngageAd;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import java.util.List;

public abstract class InnityCustomEventBase extends Adapter
        implements IMAdEngage.AdEventCallback, AdExecutor.AdLoadCallback {

    /**
     * The interstitial loader subclass assigns this in adReady; it is null before that.
     */
    protected EngageAd adUnit;
    protected Context context;

    @Override
    public void initialize(
            Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Reports success immediately, so mediation never waits on this step or fails at it.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public com.google.android.gms.ads.mediation.VersionInfo getSDKVersionInfo() {
        String s = "null";
        String[] tokens =  s.split("\\.");
        if (tokens.length >=3){
            int major = Integer.parseInt(tokens[0]);
            int minor = Integer.parseInt(tokens[1]);
            int bugfix = Integer.parseInt(tokens[2]) * 100 + Integer.parseInt(tokens[3]);
            return new com.google.android.gms.ads.mediation.VersionInfo(major,minor,bugfix);
        }
        return new com.google.android.gms.ads.mediation.VersionInfo(0,0,0);
    }



    @Override
    public com.google.android.gms.ads.mediation.VersionInfo getVersionInfo() {
        // Uses the same parsing as getSDKVersionInfo, so this also returns 0.0.0.
        String s = "null";
        String[] tokens =  s.split("\\.");
        if (tokens.length >= 3){
            int major = Integer.parseInt(tokens[0]);
            int minor = Integer.parseInt(tokens[1]);
            int bugfix = Integer.parseInt(tokens[2]) * 100 + Integer.parseInt(tokens[3]);
            return new com.google.android.gms.ads.mediation.VersionInfo(major,minor,bugfix);
        }
        return new com.google.android.gms.ads.mediation.VersionInfo(0,0,0);
    }

    /**
     * These overrides are empty, so such events have no effect unless a subclass overrides them.
     */
    @Override
    public void adActionWillBegin(EngageAd engageAd) {

    }

    @Override
    public void adActionDidEnd(EngageAd engageAd) {

    }

    @Override
    public void adDidExpand(EngageAd engageAd) {

    }

    @Override
    public void adDidCloseExpanded(EngageAd engageAd) {
    }

    @Override
    public void adDidCancelExpand(EngageAd engageAd) {

    }

    @Override
    public void adDidBeginPreview(EngageAd engageAd) {

    }

    @Override
    public void adDidEndPreview(EngageAd engageAd) {

    }

}
