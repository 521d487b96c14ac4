// Stand-in for Google Tag Manager's DataLayer (play-services-tagmanager, not served here): events
// pushed here go nowhere, since no container is loaded.
package com.google.android.gms.tagmanager;

import java.util.Map;

public class DataLayer {
    public void pushEvent(String eventName, Map<String, Object> update) {
    }
}
