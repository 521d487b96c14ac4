// Stand-in for Google Mobile Ads' MediationAdapter, the base of the older custom events.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
