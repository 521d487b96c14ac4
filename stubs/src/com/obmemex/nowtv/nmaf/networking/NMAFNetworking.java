// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): networking, of which the
// app reads only the user agent. It is the platform's HTTP agent, or one built the same way from Build.
package com.obmemex.nowtv.nmaf.networking;

import android.os.Build;

public class NMAFNetworking {
    private static final NMAFNetworking sharedInstance = new NMAFNetworking();

    public static NMAFNetworking getSharedInstance() {
        return sharedInstance;
    }

    public String getRealUserAgent() {
        String agent = System.getProperty("http.agent");
        if (agent != null && !agent.isEmpty()) return agent;
        return "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")";
    }
}
