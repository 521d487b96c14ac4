// Stand-in for Google Mobile Ads' AdRequest (play-services-ads with this API is not served here):
// holds the custom targeting the app sets; no request leaves the device.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Bundle customTargeting;

    protected AdRequest(Bundle customTargeting) {
        this.customTargeting = customTargeting;
    }

    public Bundle getCustomTargeting() { return customTargeting; }

    public static class Builder {
        protected final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            return addCustomTargeting(key, String.join(",", values));
        }

        public AdRequest build() { return new AdRequest(customTargeting); }
    }
}
