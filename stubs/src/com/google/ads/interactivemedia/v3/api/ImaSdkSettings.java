// Stand-in for the IMA SDK's ImaSdkSettings: holds the ad UI language the callers set.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String language;

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }
}
