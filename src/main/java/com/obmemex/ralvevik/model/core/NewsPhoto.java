/*
 * Article photo with a caption, parcelled as one Gson JSON string that CREATOR reads back. The
 * constructor puts one URL in all three image fields, and the thumb and poster getters both return
 * imageUrl.
 */
package com.obmemex.ralvevik.model.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import com.google.gson.Gson;

public class NewsPhoto implements Parcelable {

    public static final Creator<NewsPhoto> CREATOR = new Creator<NewsPhoto>() {
        @Override
        public NewsPhoto createFromParcel(Parcel source) {
            Gson gson = new Gson();
            // Must mirror writeToParcel: it reads the single string written there and decodes it
            // with Gson.
            return gson.fromJson(source.readString(), NewsPhoto.class);
        }

        @Override
        public NewsPhoto[] newArray(int size) {
            return new NewsPhoto[size];
        }
    };

    private String imageUrl;
    private String image2Url;
    private String image3Url;
    private String caption;
    private String seq;

    public NewsPhoto(String photo, String caption) {
        this.imageUrl = photo;
        this.image2Url = photo;
        this.image3Url = photo;
        this.caption = caption;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * An overload taking a String, not an override of Object.equals; it compares only imageUrl.
     */
    public boolean equals(String photo) {
        if (imageUrl == null) return false;
        return imageUrl.equals(photo);
    }

    public int getSequence() {
        // A missing or non-numeric seq gives 0.
        if (seq == null) return 0;
        try {
            return Integer.parseInt(seq);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getThumb() {
        return imageUrl;
    }

    public String getPoster() {
        return imageUrl;
    }

    public String getCaption() {
        // Caption HTML is rendered to plain text, e.g. "<b>Hi</b> " gives "Hi".
        return caption == null ? "" : Html.fromHtml(caption).toString().trim();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
