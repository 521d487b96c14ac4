// Stand-in for Google Mobile Ads' LoadAdError: the error every load of the stand-in SDK ends in.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The SDK's form with a cause and response info; the stand-in keeps neither. */
    public LoadAdError(int code, String message, String domain, AdError cause, Object responseInfo) {
        this(code, message, domain);
    }
}
