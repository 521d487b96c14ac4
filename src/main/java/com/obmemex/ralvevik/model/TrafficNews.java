/*
 * Holds one traffic news item that Gson fills by field name, with equality based on id. It crosses
 * a Parcel as a single JSON string: writeToParcel serialises the whole object with Gson, and
 * CREATOR parses it back, so no per-field parcel code is needed.
 */
package com.obmemex.ralvevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.obmemex.ralvevik.utils.DateUtil;

public class TrafficNews implements Parcelable {
    private String id;
    private String title;
    private String content;
    private String publish_time;
    private long publish_timestamp;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        // The timestamp is multiplied by 1000 before DateUtil.getDateDiff receives it, so a stored
        // 60 is passed as 60000.
        return DateUtil.getDateDiff(publish_timestamp*1000);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TrafficNews) {
            return id.equals(((TrafficNews) obj).id);
        } else return false;
    }

    @Override
    public int hashCode() {
        // Hashes only id to match equals, so items with equal ids land in the same bucket.
        return id == null ? 0 : id.hashCode();
    }

    public static final Creator<TrafficNews> CREATOR = new Creator<TrafficNews>() {
        public TrafficNews createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), TrafficNews.class);
        }
        public TrafficNews[] newArray(int size) {
            return null;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
