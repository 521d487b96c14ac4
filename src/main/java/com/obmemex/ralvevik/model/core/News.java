/*
 * Abstract base for a news item: it holds shared feed fields (ids, content provider, video URL,
 * dates, view count, display type) and leaves content accessors to subclasses. getViewType derives
 * the layout from view_type and from whether the subclass's poster is a web URL. The date helpers
 * show the relative dateDiffString during the first day after publishDate and a formatted date
 * after that. writeToParcel stores the whole object as one Gson JSON string.
 */
package com.obmemex.ralvevik.model.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.ralvevik.AppConstants;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.Config;
import com.obmemex.ralvevik.model.NewsTags;
import com.ralvevik.revamp2022.model.KNewsTopic;
import com.ralvevik.revamp2022.model.KUrlCaptions;
import com.obmemex.ralvevik.model.data.Media;
import com.obmemex.ralvevik.utils.GsonParser;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class News implements Parcelable {
    protected static final String TAG = "News";
    /**
     * View-type codes stored in view_type; getViewType may turn 1 into 2 and 3 into 4 when there
     * is no poster.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_IMPORTANT_NEWS = 1;
    public static final int TYPE_FOCUS_NEWS = 2;
    public static final int TYPE_NORMAL_NEWS = 3;
    public static final int TYPE_RANKING_NEWS = 4;
    public static final int TYPE_PROMOTION_AD = 11;
    public static final int TYPE_1ST_CELL_AD = 12;
    public static final int TYPE_2ND_CELL_AD = 13;
    public static final int TYPE_3RD_CELL_AD = 14;
    public static final int TYPE_4TH_CELL_AD = 15;
    public static final int TYPE_BREAKING_NEWS = 21;
    public static final int TYPE_LIVE_CHANNEL = 22;

    public static final int TYPE_CUSTOM_HEADER = 23;
    public static final int TYPE_CUSTOM_TITLE = 24;
    public static final int TYPE_TRACKER_AD = 25;
    public static final int TYPE_NEWSTAG_AD = 26;

    public static final int TYPE_WEATHER_WIDGET = 27;
    public static final int TYPE_DELUXE_WIDGET = 28;

    public String viewCount;
    public String newsId;
    public String cp;
    public String vodUrl;
    public String type;
    public int index;
    public String dateDiffString;
    /**
     * Milliseconds since the epoch; getDate compares it with the current time and isModified with
     * lastModifyDate.
     */
    public long publishDate;
    public long lastModifyDate;
    public boolean isExtra = false;
    public String videoStatus = null;
    public String webUrl;
    /**
     * Requested layout; getViewType may downgrade it, so read it through that method.
     */
    public int view_type = TYPE_NORMAL_NEWS;

    /**
     * Returns null on any decoding exception instead of throwing.
     */
    public static <T> T fromJson(String object, Class<T> clz) {
        try {
            return GsonParser.fromJson(object, clz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the Class overload, this lets exceptions from GsonParser.fromList reach the caller.
     */
    public static <T> T fromJson(String jsonString, Type type) {
        return GsonParser.fromList(jsonString, type);
    }

    public abstract boolean isSports();

    public String getNewsId() {
        return newsId;
    }

    public String getCP() {
        return cp;
    }

    public Long getPublishDate() {
        return publishDate;
    }

    public String getDiffString() {
        return dateDiffString;
    }

    public void setIsExtra(boolean isExtra) {
        this.isExtra = isExtra;
    }

    public String getIndex() {
        return String.format("%s", index);
    }

    public void setIndex(int i) {
        index = i;
    }

    public String getCount() {
        try {
            // Adds grouping separators in AppConstants.DEFAULT_LOCALE, so "12345" can become
            // "12,345". A null, non-numeric or out-of-int-range count gives "".
            return String.format(AppConstants.DEFAULT_LOCALE, "%,d", Integer.parseInt(viewCount));
        } catch (NumberFormatException e) {
            Log.e(TAG, "-121 getCount" + e.getMessage());
            return "";
        }
    }

    public boolean hasPoster() {
        if (getPoster() == null) return false;
        // A poster counts only if its text contains "http" somewhere.
        return getPoster().contains("http");
    }

    public int getViewType() {
        switch (view_type) {
            case TYPE_IMPORTANT_NEWS:
                // Without a poster, an important item falls back to TYPE_FOCUS_NEWS and a normal
                // one to TYPE_RANKING_NEWS; all other codes pass through unchanged.
                return hasPoster() ? TYPE_IMPORTANT_NEWS : TYPE_FOCUS_NEWS;
            case TYPE_NORMAL_NEWS:
                return hasPoster() ? TYPE_NORMAL_NEWS : TYPE_RANKING_NEWS;
        }
        return view_type;
    }

    public void setViewType(int type) {
        this.view_type = type;
    }

    public abstract String getDescription();

    public abstract String getTitle();

    public abstract String getThumb();

    public abstract String getPhoto();

    public abstract String getPoster();

    public abstract String getLeading();

    public abstract String getPid();

    public abstract List<NewsContent> getNewsContent();

    public abstract List<KUrlCaptions> getUrlCaptions();

    public abstract List<NewsTags> getTags();

    public abstract List<KNewsTopic> getTopics();

    public abstract List<NewsPhoto> getNewsPhoto();

    public abstract String getVideoStatus();

    public abstract Category getCategory();

    public String getVideoURL() {
        if (vodUrl == null) return null;
        // type 2 : video
        if (!"2".equals(type)) return null;
        if (!vodUrl.startsWith("http")) return null;
        return vodUrl;
    }

    public String getDate(String format) {
        // within one day of publishing, the relative text is shown instead
        if (new Date().getTime() - publishDate < 86400000L) {
            return dateDiffString;
        }
        // Older items are formatted in the device's default time zone with US locale symbols.
        return new SimpleDateFormat(format, Locale.US).format(new Date(publishDate));

    }

    public boolean isModified() {
        // Compares raw milliseconds, so any later modification time counts, even one millisecond
        // later.
        return lastModifyDate > publishDate;
    }

    public String getShortDate() {
        // Extra items omit the year.
        return isExtra ? getDate("MM/dd") : getDate("yyyy/MM/dd");
    }

    public String getLongDate() {
        return getDate("yyyy/MM/dd HH:mm");
    }

    public abstract String getCPName();

    public Media getMedia() {
        Config config = Config.getInstance();
        // Null when there is no content-provider code or when Config.getInstance returns null.
        return (cp != null && config != null) ? config.getMedia(cp) : null;
    }

    public abstract String getFBCommentLink();

    public abstract String getPageLayoutType();

    protected String fromHtml(String target) {
        // No HTML is parsed despite the name: null becomes "" and other text is only trimmed.
        return target == null ? "" : target.trim();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serializes the runtime class, so subclass fields also go into the parcel as part of
        // the single JSON string.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public String toString() {
        return getTitle();
    }
}
