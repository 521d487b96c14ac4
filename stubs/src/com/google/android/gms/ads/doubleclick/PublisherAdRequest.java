// Stand-in for the older Google Mobile Ads PublisherAdRequest (play-services-ads with this API is not
// served here).
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;
import com.google.android.gms.ads.AdRequest;

public final class PublisherAdRequest extends AdRequest {
    PublisherAdRequest(Bundle customTargeting) {
        super(customTargeting);
    }

    public static final class Builder extends AdRequest.Builder {
        @Override
        public PublisherAdRequest build() { return new PublisherAdRequest(customTargeting); }
    }
}
