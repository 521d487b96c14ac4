// Stand-in for the IMA SDK's AdsManager: the type the callers hold. The stand-in loader never fills,
// so no AdsManager is ever made here.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void addAdEventListener(AdEvent.AdEventListener listener);

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void init();

    void start();

    void skip();

    void pause();

    void destroy();
}
