// Stand-in for the older Google Mobile Ads PublisherAdView: a banner that never fills (see BaseAdView;
// the listener gets onAdFailedToLoad(int)).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import com.google.android.gms.ads.BaseAdView;

public final class PublisherAdView extends BaseAdView {
    public PublisherAdView(Context context) {
        super(context);
    }

    public void loadAd(PublisherAdRequest request) { load(request); }
}
