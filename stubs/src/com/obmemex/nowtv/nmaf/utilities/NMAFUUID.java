// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): the device id. It is a
// random UUID made on first use and kept in the app's preferences, so it stays the same for the
// installation. Null before NMAFFramework has started (no context to keep it in).
package com.obmemex.nowtv.nmaf.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import java.util.UUID;

public class NMAFUUID {
    private static final String KEY = "uuid";

    public static synchronized String getDeviceUUID() {
        Context context = NMAFFramework.getSharedInstance().getBaseContext();
        if (context == null) return null;
        SharedPreferences prefs = context.getSharedPreferences(NMAFUUID.class.getSimpleName(), Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
