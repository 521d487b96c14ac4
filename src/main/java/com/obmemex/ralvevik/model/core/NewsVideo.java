/*
 * Video playback reply decoded by GsonParser, holding a result code, standard- and high-definition
 * stream URLs, and identifiers. getHQUrl falls back to whichever HLS URL is present, and the path
 * methods pick hq or sd from whether the HD URL exists.
 */
package com.obmemex.ralvevik.model.core;

import android.util.Log;

import com.obmemex.ralvevik.utils.GsonParser;

public class NewsVideo {
    private static final String TAG = "NewsVideo";
    private String resultcode;
    private String resultmessage;
    private String npid;
    private String loginid;
    private String hasAVP;
    private String avpUrl;
    private String langCode;
    private String serviceType;
    private String pid;
    private String viewtype;
    private String streamUrl;
    private String token;
    private String hqfilename;
    private String filename;
    private String type;
    private String hashorderid;
    private String hasHQ;
    private String machineid;
    private String service;
    /**
     * High-definition stream; when it is null, getHQUrl falls back to html5streamurl and the path
     * methods choose sd.
     */
    private String html5streamurlhq;
    private String html5streamurl;
    /**
     * standard def
     */
    private String html5streamurlm;

    public static NewsVideo fromJson(String jsonString) {
        try {
            return GsonParser.fromJson(jsonString, NewsVideo.class);
        } catch (Exception e) {
            // Decoding errors are logged and give null, so callers must check the result before
            // use.
            Log.e(TAG, "-41 , fromJson :" + e.getMessage());
            return null;
        }
    }

    public boolean hasHQ() {
        // Only the exact string "true" counts; "TRUE" or a missing field gives false.
        return "true".equals(hasHQ);
    }

    public boolean isSuccess() {
        // Success is result code "0"; any other or missing code counts as failure.
        return "0".equals(resultcode);
    }

    public String getSDUrl() {
        return html5streamurlm;
    }

    public String getHQUrl() {
        // Prefers the HQ URL, else html5streamurl, which may itself be null.
        return html5streamurlhq != null ? html5streamurlhq : html5streamurl;
    }

    /**
     * @return /getnowmediahls/{pid}/{hq|sd}/index.m3u8
     */
    @Deprecated
    public String getNowMediaHLS() {
        // Gives the same output as getVodPath.
        return String.format("/getnowmediahls/%s/%s/index.m3u8", pid, html5streamurlhq != null ? "hq" : "sd");
    }

    /**
     * @return /getnowmediahls/{pid}/{hq|sd}/index.m3u8
     */
    public String getVodPath() {
        // Example: pid "123" with an HQ URL gives "/getnowmediahls/123/hq/index.m3u8", and without
        // one the sd form; a null pid prints "null".
        return String.format("/getnowmediahls/%s/%s/index.m3u8", pid, html5streamurlhq != null ? "hq" : "sd");
    }

    public String getResultCode() {
        return resultcode;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getType() {
        return type;
    }

    public String getViewtype() {
        return viewtype;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getNpid() {
        return npid;
    }

    public String getHasAVP() {
        return hasAVP;
    }

    public String getToken() {
        return token;
    }

    public String getMachineid() {
        return machineid;
    }

    public String getService() {
        return service;
    }

    public String getFilename() {
        return filename;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    @Override
    public String toString() {
        // Prints the success flag and SD URL, e.g. "false=>null" for a failed reply without an SD
        // URL.
        return String.format("%s=>%s", isSuccess(), getSDUrl());
    }
}
