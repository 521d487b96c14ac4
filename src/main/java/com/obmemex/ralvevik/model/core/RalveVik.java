/*
 * Holds one news item's JSON fields and maps them onto News's getters. imageUrl serves as the
 * thumb, the photo and the poster. title and storyTitle pass through fromHtml. The description is
 * the long date rather than a text field. A parcel rebuilds the item by parsing a JSON string.
 */
package com.obmemex.ralvevik.model.core;

import android.os.Parcel;

import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.NewsTags;
import com.ralvevik.revamp2022.model.KNewsTopic;
import com.ralvevik.revamp2022.model.KUrlCaptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A news item of the news API (the fields of its JSON), as the old lists and details read it.
 */
public class RalveVik extends News {
    /**
     * Stored as received; getTitle and the photo caption return it through fromHtml.
     */
    private String title;
    private String storyTitle;
    private String imageUrl;
    private String category;
    private String pId;
    private String pageLayoutType;
    private List<NewsContent> newsContent;
    private List<KUrlCaptions> urlCaptions;
    private List<NewsTags> newsTags;
    private List<KNewsTopic> newsTopics;

    public RalveVik() {
    }

    /** An empty item of the given view type. */
    public RalveVik(int viewType) {
        setViewType(viewType);
    }

    /**
     * Always false for this type.
     */
    @Override
    public boolean isSports() {
        return false;
    }

    @Override
    public String getDescription() {
        return getLongDate();
    }

    @Override
    public String getTitle() {
        return fromHtml(title);
    }

    @Override
    public String getThumb() {
        return imageUrl;
    }

    @Override
    public String getPhoto() {
        return imageUrl;
    }

    @Override
    public String getPoster() {
        return imageUrl;
    }

    @Override
    public String getLeading() {
        return fromHtml(storyTitle);
    }

    @Override
    public String getPid() {
        return pId;
    }

    @Override
    public List<NewsContent> getNewsContent() {
        return newsContent;
    }

    @Override
    public List<KUrlCaptions> getUrlCaptions() {
        return urlCaptions;
    }

    @Override
    public List<NewsTags> getTags() {
        return newsTags;
    }

    @Override
    public List<KNewsTopic> getTopics() {
        return newsTopics;
    }

    /** One photo: the poster, when there is one. */
    @Override
    public List<NewsPhoto> getNewsPhoto() {
        List<NewsPhoto> photos = new ArrayList<>();
        // The result is a new list each call, empty when hasPoster is false. Otherwise it holds
        // one photo captioned with the converted title.
        if (hasPoster()) photos.add(new NewsPhoto(imageUrl, getTitle()));
        return photos;
    }

    @Override
    public String getVideoStatus() {
        return videoStatus;
    }

    @Override
    public Category getCategory() {
        // The raw category string is passed to Category.fromId. What an unknown or null id gives
        // depends on fromId.
        return Category.Companion.fromId(category);
    }

    /** The provider's title, or the provider code when the config names no media for it. */
    @Override
    public String getCPName() {
        // With cp "abc" and no matching media, this returns "abc".
        return getMedia() != null ? getMedia().getTitle() : cp;
    }

    @Override
    public String getFBCommentLink() {
        return webUrl;
    }

    @Override
    public String getPageLayoutType() {
        return pageLayoutType;
    }

    /**
     * createFromParcel expects the parcel to hold the item as one JSON string and parses it with
     * fromJson.
     */
    public static final Creator<RalveVik> CREATOR = new Creator<RalveVik>() {
        public RalveVik createFromParcel(Parcel in) {
            return fromJson(in.readString(), RalveVik.class);
        }

        // The array's slots start null.
        public RalveVik[] newArray(int size) {
            return new RalveVik[size];
        }
    };
}
