/*
 * One block of article body, which is text, an image, a URL or a photo list, typed by newsType and
 * ordered by sequence. The accessors normalise null and malformed fields. A missing type defaults
 * to TEXT and all types are upper-cased, a bad sequence falls back to 0, and getValue strips
 * paragraph tags and two hashtag markers before trimming.
 */
package com.obmemex.ralvevik.model.core;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewsContent {
    public static final String TAG = "NewsContent";
    private String value;
    private String imageUrl;

    private String sequence;
    private String newsType;

    /**
     * Starts empty; size also treats a null list as empty.
     */
    private List<NewsPhoto> list = new ArrayList<>();

    public NewsContent() {

    }

    public NewsContent(String text) {
        this.newsType = "Text";
        this.value = text;
    }

    public List<NewsPhoto> getList() {
        return list;
    }

    public NewsPhoto getPhoto(int index) {
        // An index at or past the end gives null instead of throwing.
        if (index < size()) {
            return list.get(index);
        }
        return null;
    }

    public int size() {
        return list == null ? 0 : list.size();
    }

    public void add(NewsPhoto newsPhoto) {
        list.add(newsPhoto);
    }

    public String getValue() {
        if (value == null) return "";
        // Writes the cleaned text back to the field, so later calls see the stripped value; <p>
        // and </p> are removed in any letter case.
        value = value.replaceAll("(?i)<[/]?P>", "");
        // The marker is removed in both its half-width # and full-width ＃ forms.
        value = value.replaceAll("#要聞", "");
        value = value.replaceAll("＃要聞", "");
        return value.trim();
    }

    @Deprecated
    public String getValue(boolean asPlainText) {
        if (value == null) return "";
        if (asPlainText) {
            return Html.fromHtml(value).toString().trim();
        }
        return value;
    }

    @Deprecated
    public Spanned getHTML() {
        if (value == null) return null;
        value = value.replaceAll("(?i)<[\\/]?P>", "");
        value = value.replaceAll("#要聞", "");
        value = value.replaceAll("＃要聞", "");
        value = value.trim();
        // Text that is empty after cleaning gives null instead of an empty Spanned.
        if (value.length() == 0) {
            return null;
        }
        return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSequence() {
        if (sequence == null) return 0;
        try {
            return Integer.parseInt(sequence);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getNewsType() {
        // A missing type counts as text, and "url" or "Url" both become "URL".
        return newsType == null ? "TEXT" : newsType.toUpperCase();
    }

    public boolean isYoutube() {
        // Both short youtu.be and full youtube.com links match, anywhere in the text.
        return isURL() && (value.contains("youtu.be") || value.contains("youtube.com"));
    }

    public boolean isURL() {
        return "URL".equals(getNewsType());
    }

    public boolean isImage() {
        return "IMAGE".equals(getNewsType());
    }
}
