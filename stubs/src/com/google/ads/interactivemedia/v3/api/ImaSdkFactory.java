// Stand-in for the IMA SDK's ImaSdkFactory (the served IMA 3.28.1 lacks initialize and its loader
// never answers here; 3.40's own dependencies are not served). No ad service is rebuilt: it makes
// the settings, containers, requests and loaders the callers use, and its loaders never fill.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.view.ViewGroup;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {}

    public static ImaSdkFactory getInstance() { return INSTANCE; }

    public static AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer player) {
        return new AdDisplayContainer(container, player);
    }

    public AdDisplayContainer createAdDisplayContainer() { return new AdDisplayContainer(null, null); }

    public ImaSdkSettings createImaSdkSettings() { return new ImaSdkSettings(); }

    public AdsRequest createAdsRequest() { return new AdsRequest(); }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new AdsLoader(settings, container);
    }

    /** There is no SDK to warm up. */
    public void initialize(Context context, ImaSdkSettings settings) {}
}
