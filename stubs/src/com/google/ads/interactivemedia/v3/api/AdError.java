// Stand-in for the IMA SDK's AdError: the error, with its type, that the stand-in loader reports.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public enum AdErrorType { LOAD }

    private final AdErrorType errorType;

    public AdError(AdErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public AdErrorType getErrorType() { return errorType; }
}
