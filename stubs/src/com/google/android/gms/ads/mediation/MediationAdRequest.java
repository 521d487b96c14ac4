// Stand-in for Google Mobile Ads' MediationAdRequest (older custom-event mediation).
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
