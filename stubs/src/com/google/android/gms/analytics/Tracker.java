// Stand-in for Google Analytics v4's Tracker (play-services-analytics, not served here): keeps the
// screen name and drops every hit.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    private String screenName;

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
    }
}
