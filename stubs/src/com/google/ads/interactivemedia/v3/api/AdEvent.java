// Stand-in for the IMA SDK's AdEvent, its types and listener. Only an AdsManager sends ad events,
// and the stand-in loader never loads one, so no AdEvent is ever made here.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    enum AdEventType {
        LOADED,
        STARTED,
        AD_PROGRESS,
        SKIPPED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        ALL_ADS_COMPLETED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    AdEventType getType();
}
