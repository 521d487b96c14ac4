// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): nowID sign-in. A plain
// sign-in stand-in: there is no nowID service here, so it has no login pages (the URLs are null) and
// linking a login fails. The session lives in the preferences file named after this class (key
// "nowid", which the app also reads); nothing fills it here, so the answer is "not signed in".
package com.obmemex.nowtv.nmaf.nowID;

import android.content.Context;
import android.content.SharedPreferences;
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import java.util.Map;

public class NMAFnowID extends NMAFBaseModule {
    private static final String KEY_NOW_ID = "nowid";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_COOKIE = "cookie";

    private SharedPreferences prefs;

    public static NMAFnowID getSharedInstance() {
        return NMAFFramework.getSharedInstance().getModule(NMAFnowID.class);
    }

    @Override
    protected void initializeModule(Context context, Map<String, String> initParams) {
        prefs = context.getSharedPreferences(NMAFnowID.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public String getNowId() {
        return prefs.getString(KEY_NOW_ID, null);
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, null);
    }

    public String getSecureCookie() {
        return prefs.getString(KEY_COOKIE, null);
    }

    public String getLoginUrl(String successTag, String cancelTag) {
        return null;
    }

    public String getRegistrationUrl() {
        return null;
    }

    public String getNowIDProfilePageUrl(String cancelTag) {
        return null;
    }

    /** Links a finished web login to the SDK's session; with no nowID service it never succeeds. */
    public boolean linkLoginNowID(ErrorCallback callback) {
        callback.operationComplete(new IllegalStateException("nowID sign-in is not available"));
        return false;
    }

    /** Checks the stored session: no error when one is stored, an error when not signed in. */
    public void updateSession(boolean force, ErrorCallback callback) {
        callback.operationComplete(getNowId() == null ? new IllegalStateException("not signed in") : null);
    }

    public void logout() {
        prefs.edit().clear().apply();
    }
}
