/*
 * Holds a streaming-service reply decoded by GsonParser: a response code, reference fields and an
 * asset tree of asset, hls, then fix and adaptive URL lists. fromJSON rewrites the raw text before
 * decoding. getLiveUrl and getAdaptiveUrl walk the tree null-safely, take the first URL of a list
 * and force https. isSuccess, isFailure and getDescription read only responseCode.
 */
package com.obmemex.ralvevik.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.obmemex.ralvevik.utils.GsonParser;

import java.util.List;

public class OTTVideo {

    private static final String TAG = "OTTVideo";
    private String displayTime;
    private String elapsedTime;
    private String responseCode;
    private String serverReferenceNo;
    private String serviceName;
    private String callerReferenceNo;
    /**
     * Root of the nested asset JSON; it is null when the reply has no asset object, and every URL
     * getter checks that first.
     */
    private Assest asset;

    private class Assest {
        private HLS hls;
    }

    private class HLS {
        private FIX fix;
        private List<String> adaptive;
    }

    private class FIX {
        /**
         * Accepts either the key "video2" or the bare key "2", so the field fills whether or not
         * fromJSON's renaming ran.
         */
        @SerializedName(value = "video2", alternate = {"2"})
        private List<String> video2;
        @SerializedName(value = "video1", alternate = {"1"})
        private List<String> video1;
    }

    @Deprecated
    public static OTTVideo fromJSON(String jsonString) {
        // Turns any quoted single-digit key 1–9 followed directly by a colon into videoN, e.g.
        // "2":[...] becomes "video2":[...]. It then replaces every "http:" in the whole text,
        // values included, with "https:".
        String newString = jsonString.replaceAll("\"([1-9]{1})\":", "\"video$1\":").replaceAll("http:", "https:");
        try {
            return GsonParser.fromJson(newString, OTTVideo.class);
        } catch (Exception e) {
            // Any exception from decoding is swallowed: the rewritten text is logged and the
            // caller gets null.
            Log.e(TAG, "jsonString:" + newString);
            return null;
        }
    }

    public boolean isSuccess() {
        return "SUCCESS".equals(responseCode);
    }

    public boolean isFailure() {
        // Only the exact code "GeoBlocked" counts, so other non-success codes are neither success
        // nor failure.
        return "GeoBlocked".equals(responseCode);
    }

    public String getDescription() {
        if (isSuccess()) {
            return "Request submitted successfully";
        } else if ("MISSING_INPUT".equals(responseCode)) {
            return "Some input parameters are empty";
        } else if ("ASSET_FORMAT_INCORRECT".equals(responseCode)) {
            return "Request Asset Format incorrect";
        } else if ("SYSTEM_MAINTENANCE".equals(responseCode)) {
            return "System in Maintenance mode";
        } else if ("GEO_CHECK_FAIL".equals(responseCode)) {
            return "User region is not support to play that channel";
        } else if ("INVALID_SERVER_SIDE_APP_CONFIG".equals(responseCode)) {
            return "Cannot get server config by the App ID";
        } else if ("GENERATE_TOKEN_ERROR".equals(responseCode)) {
            return "Exception when generate token for channel/target video";
        } else {
            // Unmapped codes are returned as they are, so an absent code gives null.
            return responseCode;
        }
    }

    private String getVideo(List<String> list) {
        // Only the first URL is used, and any "http:" in it becomes "https:"; a null or empty list
        // gives null.
        if (list != null && list.size() > 0) {
            return list.get(0).replace("http:", "https:");
        }
        return null;
    }

    @Deprecated
    public String getLiveUrl(boolean useVideo2) {
        if (asset == null) return null;
        if (asset.hls == null) return null;
        if (asset.hls.fix == null) return null;
        if (useVideo2) {
            return getVideo(asset.hls.fix.video2);
        } else {
            return getVideo(asset.hls.fix.video1);
        }
    }

    public String getAdaptiveUrl() {
        if (asset == null) return null;
        if (asset.hls == null) return null;
        return getVideo(asset.hls.adaptive);
    }

    @Override
    public String toString() {
        return "OTTVideo{" +
                " adaptive='" + getAdaptiveUrl() + '\'' +
                ", displayTime='" + displayTime + '\'' +
                ", elapsedTime='" + elapsedTime + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", serverReferenceNo='" + serverReferenceNo + '\'' +
                ", serviceName='" + serviceName + '\'' +
                '}';
    }
}
