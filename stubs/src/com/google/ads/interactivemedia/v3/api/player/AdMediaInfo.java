// Stand-in for the IMA SDK's AdMediaInfo: the ad media URL an ad player loads.
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) { this.url = url; }

    public String getUrl() { return url; }
}
