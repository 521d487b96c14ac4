/*
 * Lists the sources a news screen can be opened from; canBack and getRefer each derive a behaviour
 * from the constant by switch.
 */
package com.obmemex.ralvevik.model;

public enum Reference {
    DEFAULT, RELATED, PROMO, PUSH, SCHEME, WIDGET, WEBVIEW, SHARE, SEARCH_ENGINE, FACEBOOK;

    public boolean canBack() {
        switch (this) {
            case DEFAULT:
            case RELATED:
            case PROMO:
            case WEBVIEW:
                return true;
            default:
                return false;
        }
    }

    /**
     * Gives a label only for PUSH, WIDGET, SHARE, SEARCH_ENGINE and FACEBOOK; every other
     * constant, including any added later without a case, gives null.
     */
    public String getRefer() {
        switch (this) {
            case PUSH:
                return "Push";
            case WIDGET:
                return "Widget3";
            case SHARE:
                return "Share";
            case SEARCH_ENGINE:
                return "SearchEngine";
            case FACEBOOK:
                return "FB";

            case DEFAULT:
            case RELATED:
            case PROMO:
            case SCHEME:
            case WEBVIEW:
            default:
                return null;
        }
    }
}
