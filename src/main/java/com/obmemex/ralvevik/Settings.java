/*
 * Keeps app preferences on top of PreferencesHelper: font scale, read news ids, search history,
 * stream quality, first-run guide and one-shot tooltip flags, push registration values, user tags
 * and a JSON app config. The constructor loads several values into fields once. Later setters
 * update both the field and the stored value, so those fields are read from memory, while getters
 * without a field read the store on each call. getInstance shares one lazily built instance made
 * with the application context. clearAppBackup resets the push registration values when the stored
 * build string differs from the current one.
 */
package com.obmemex.ralvevik;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ralvevik.utils.ContextProvider;
import com.obmemex.ralvevik.helpers.PreferencesHelper;
import com.obmemex.ralvevik.model.Config;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.model.socialnews.FacebookProvider;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.traffic.Location;
import com.obmemex.ralvevik.utils.GsonParser;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Deprecated
public final class Settings extends PreferencesHelper {
    private static final String TAG = "Settings";
    /**
     * Shared instance created on the first getInstance call; the public constructor can still
     * build separate instances whose cached fields load independently.
     */
    private static Settings mSettings;
    private String mPushMessage;
    private List<String> mReadNewsList;
    private List<String> mSearchHistory;
    private String mStreamType;
    /**
     * These defaults are replaced in the constructor by stored values that also default to true,
     * so each flag stays true until its skip or show method writes false.
     */
    private boolean mUserGuide = true;
    private boolean mFirstTooltips = true;
    private boolean mSecondTooltips = true;
    private boolean mThirdTooltips = true;
    /**
     * Scale index read by getFontScale. The constructor defaults it to 3, which getFontScale
     * treats like 1 (normal size) and setFontSize advances to 2.
     */
    private int mFontSizeScale;

    public Settings(Context content) {
        super(content);
        mFontSizeScale = getInt("fontSizeScale", 3);
        mUserGuide = getBoolean("guide202203", true);
        mFirstTooltips = getBoolean("tips201805", true);
        mSecondTooltips = getBoolean("tips201702", true);
        mThirdTooltips = getBoolean("tips201706", true);
        mReadNewsList = getList("readNews2017", String.class);
        mSearchHistory = getList("searchHistory", String.class);
        mStreamType = getString("stream_type2017", null);
        mPushMessage = getString("pushMessage", null);
        Log.e(TAG, "-47 , Settings :1");
    }

    /**
     * Lazily creates the instance with the application context, so ContextProvider must already
     * return a usable context on the first call.
     */
    public static Settings getInstance() {
        if (mSettings == null) {
            mSettings = new Settings(ContextProvider.getApplicationContext());
        }
        return mSettings;
    }

    public String getGoogleToken() {
        return getString("registrationId", null);
    }

    public void setGoogleToken(String id) {
        putString("registrationId", id);
    }

    public String getEndPointArn() {
        return getString("endpointArn", null);
    }

    public void setEndPointArn(String arn) {
        putString("endpointArn", arn);
    }

    // Scale 0 is small, 2 is large; any other value uses the normal size.
    private double getFontScale() {
        // The literals 0.82f and 1.2f are floats widened to double, so the factor is close to but
        // not exactly 0.82 or 1.2; getFontSize narrows the product back to float.
        switch (mFontSizeScale) {
            case 0:
                return 0.82f;

            default:
            case 1:
                return 1d;

            case 2:
                return 1.2f;

        }
    }

    /**
     * Scales a dimension resource by the current factor: a 20 px dimension gives about 24 px at
     * scale 2 and about 16.4 px at scale 0.
     */
    public float getFontSize(int resId) {
        float size = getDimension(resId);
        return (float) (getFontScale() * ((double) size));
    }

    /**
     * Cycles the scale normal, large, small, normal (1, 2, 0, 1). Any other value, such as the
     * default 3, moves to 2, and the new index is persisted at once.
     */
    public void setFontSize() {
        if (mFontSizeScale == 2) {
            mFontSizeScale = 0;
        } else if (mFontSizeScale == 0) {
            mFontSizeScale = 1;
        } else {
            mFontSizeScale = 2;
        }
        Log.e(TAG, "-75 , setFontSize :" + mFontSizeScale);
        putInt("fontSizeScale", mFontSizeScale);
    }

    /**
     * Ids are added only once, but the full list is written back under readNews2017 on every call,
     * the same key the constructor loads.
     */
    public void addReadNews(String newsId) {
        Log.e("Settings", "newsId" + newsId);
        if (!isNewsRead(newsId)) {
            mReadNewsList.add(newsId);
        }
        putString("readNews2017", mReadNewsList);
    }

    /**
     * Returns false when the list was never loaded.
     */
    public boolean isNewsRead(String newsId) {
        if (mReadNewsList != null) {
            return mReadNewsList.contains(newsId);
        }
        return false;
    }

    public void setStreamType(String type) {
        mStreamType = type;
        putString("stream_type2017", type);
    }

    /**
     * Only the exact, case-sensitive value HQ counts as high quality; null or any other stored
     * type does not.
     */
    public boolean isHighQuality() {
        return "HQ".equals(mStreamType);
    }

    public boolean showUserGuide() {
        return mUserGuide;
    }

    public void skipUserGuide() {
        mUserGuide = false;
        putBoolean("guide202203", false);
    }

    /**
     * Returns true only on the first call while the flag is set. That call clears the flag in
     * memory and in storage, so later calls and later instances return false.
     */
    public boolean showFirstTooltips() {
        Log.e(TAG, "-146 , showFirstTooltips :" + mFirstTooltips);
        if (mFirstTooltips) {
            mFirstTooltips = false;
            putBoolean("tips201805", false);
            return true;
        }
        return false;
    }

    /**
     * Same one-shot behaviour as showFirstTooltips, kept under its own key.
     */
    public boolean showSecondTooltips() {
        Log.e(TAG, "-157 , showSecondTooltips :2");
        if (mSecondTooltips) {
            mSecondTooltips = false;
            putBoolean("tips201702", false);
            return true;
        }
        return false;
    }

    public boolean showThirdTooltips() {
        Log.e(TAG, "-174 , showThirdTooltips :3");
        if (mThirdTooltips) {
            mThirdTooltips = false;
            putBoolean("tips201706", false);
            return true;
        }
        return false;
    }

    public void setPushMessage(String message) {
        mPushMessage = message;
        putString("pushMessage", mPushMessage);
    }

    public String getPushMessage() {
        return mPushMessage;
    }

    public List<String> getSearchHistory() {
        return mSearchHistory;
    }

    /**
     * Keeps the newest keywords first and at most 20 entries: a new keyword goes to index 0, and
     * if that makes 21 entries the last, oldest one is dropped. A keyword already present stays
     * where it is and is not moved to the front.
     */
    public void addSearchHistory(String keyword) {
        if (!mSearchHistory.contains(keyword)) {
            mSearchHistory.add(0, keyword);
        }
        int size = mSearchHistory.size();
        if (size > 20) {
            mSearchHistory.remove(size - 1);
        }
        putString("searchHistory", mSearchHistory);
    }

    public void clearSearchHistory() {
        // Replaces the list instead of clearing it, so a list obtained earlier from
        // getSearchHistory keeps its old entries; the stored value becomes an empty JSON array.
        mSearchHistory = new ArrayList<String>();
        putString("searchHistory", "[]");
    }

    /**
     * Any stored mode other than OFF or ON, including the default WIFI, falls back to whether
     * Wi-Fi is connected right now.
     */
    public boolean isAutoPlay() {
        String autoPlay = getString("pref_autoplay_mode", "WIFI");
        switch (autoPlay) {
            default: //case "WIFI":
                return isWifiConnected();

            case "OFF":
                return false;

            case "ON":
                return true;

        }
    }

    public boolean isMiniPlayerEnabled() {
        return getBoolean("pref_mini_player", true);
    }

    /**
     * Stores a fresh list with only the non-null tags, in their given order; an empty input stores
     * an empty list.
     */
    public void setUserTags(List<NewsTags> tags) {
        List<NewsTags> list = new ArrayList<NewsTags>();
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); ++i) {
                if (tags.get(i) != null) {
                    list.add(tags.get(i));
                }
            }
        }
        putString("userNewsTags", list);
    }

    /**
     * Read-modify-write: loads the stored tags, appends the tag when equals finds no match, then
     * rewrites the whole list through the list overload, which also drops nulls.
     */
    public void setUserTags(NewsTags tag) {
        List<NewsTags> list = getUserTags();
        if (!list.contains(tag)) {
            list.add(tag);
        }
        setUserTags(list);
    }

    public List<NewsTags> getUserTags() {
        return getList("userNewsTags", NewsTags.class);
    }

    public boolean hasUserTags() {
        Timber.d("hasUserTags : %s", getUserTags());
        return getUserTags().size() > 0;
    }

    public void setCustomLocation(List<Location> locations) {
        putString("customLocation",locations);
    }

    public List<District> getCustomLocation() {
        return getList("customLocation", District.class);
    }

    public void setBlockList(List<FacebookProvider> list) {
        putString("blockList", list);
    }

    public List<FacebookProvider> getBlockList() {
        return getList("blockList", FacebookProvider.class);
    }

    public void setAppConfig(Config config) {
        Log.e(TAG, "-291 , setAppConfig :1");
        putString("newsappConfig", GsonParser.toJson(config));
    }

    /**
     * Falls back to an empty JSON object when nothing is stored, and returns null if parsing
     * throws, so callers must handle null.
     */
    public Config getAppConfig() {
        String json = getString("newsappConfig", "{}");
        try {
            Log.e(TAG, "-299 , getAppConfig :1");
            return GsonParser.fromJson(json, Config.class);
        } catch (Exception e) {
            return null;
        }
    }

    // Drops the stored push registration when the build number changes.
    public void clearAppBackup() {
        // A missing value on first run never equals the current string, so the reset also runs
        // then.
        String buildNumber=getString("buildNumber", null);
        String newBN=String.format("%s.%s", "production","26090715");
        Log.v("AmazonSNSService","-310 , clearAppBackup :"+buildNumber+", new=>"+newBN);
        // The registration values are cleared before the new build string is saved, so the reset
        // happens once per build change and not again on later calls.
        if (!newBN.equals(buildNumber)) {
            setGoogleToken(null);
            setEndPointArn(null);
            putString("buildNumber", newBN);
            Log.d("AmazonSNSService","-315 , clearAppBackup :1");
        }
    }

    /**
     * Static and independent of stored preferences; returns true only when Wi-Fi network info
     * exists and reports connected.
     */
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) ContextProvider
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return netInfo != null && netInfo.isConnected();
    }
}
