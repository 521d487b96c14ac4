// Stand-in for Google Mobile Ads' AdManagerAdView: a banner that never fills (see BaseAdView).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void loadAd(AdManagerAdRequest request) { load(request); }
}
