// Stand-in for Google Mobile Ads' CustomEventBannerListener (older custom-event mediation).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventBannerListener {
}
