// Stand-in for the IMA SDK's AdsRequest: holds the ad tag URL and VAST load timeout the callers set.
package com.google.ads.interactivemedia.v3.api;

public class AdsRequest {
    private String adTagUrl;
    private float vastLoadTimeout;

    AdsRequest() {}

    public String getAdTagUrl() { return adTagUrl; }

    public void setAdTagUrl(String adTagUrl) { this.adTagUrl = adTagUrl; }

    public void setVastLoadTimeout(float vastLoadTimeout) { this.vastLoadTimeout = vastLoadTimeout; }
}
