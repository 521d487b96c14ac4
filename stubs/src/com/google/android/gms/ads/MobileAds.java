// Stand-in for Google Mobile Ads' MobileAds (play-services-ads with this API is not served here):
// initialising starts nothing, since the stand-in SDK serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {}
}
