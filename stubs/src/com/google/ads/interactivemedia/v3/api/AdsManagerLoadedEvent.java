// Stand-in for the IMA SDK's AdsManagerLoadedEvent: the type the callers' AdsLoadedListeners take.
// The stand-in loader never fills, so no such event is ever made here.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
