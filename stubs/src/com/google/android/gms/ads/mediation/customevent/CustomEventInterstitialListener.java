// Stand-in for Google Mobile Ads' CustomEventInterstitialListener (older custom-event mediation).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
}
