/*
 * Models one Facebook post read by Gson and fits it to the Social stream. Text getters trim their
 * values and turn null into an empty string. getImage picks a picture URL by post type, and
 * getLink builds the post address from its id. getSubject and getReport join the provider name, a
 * shortened message, the formatted date and the link into text for reporting a post. Dates come
 * from created_time through Social.parseDateString.
 */
package com.obmemex.ralvevik.model.socialnews;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralvolin.newsapp.R;
import com.ralvevik.AppConstants;
import com.obmemex.ralvevik.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FacebookPost extends Social {

    protected static final String TAG = "FacebookPost";
    private String id;
    private FacebookProvider from;
    private String type;
    private String name;
    private String caption;
    private String description;
    private String full_picture;
    private String created_time;
    private String message;
    private FacebookLike likes;
    private String object_id;
    private String picture;
    private String status_type;

    /**
     * Gson rejecting the JSON gives null, after the error is logged.
     */
    public static FacebookPost fromJson(String json, boolean force) {
        Gson gson = new Gson();
        try {
            FacebookPost post = gson.fromJson(json, FacebookPost.class);
            return post;
        } catch (JsonParseException e) {
            Log.e(TAG, "-60" + e.getMessage());
            return null;
        }
    }

    public String getId() {
        return id == null ? "" : this.id;
    }

    public String getType() {
        return type == null ? "" : this.type;
    }

    /**
     * A null name gives an empty string. For photo posts the caption stands in for the name.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        // This check runs after the null test, so a photo post with no name still gives an empty
        // string and not its caption.
        if (getType().equals("photo")) {
            return getCaption();
        } else {
            return name.trim();
        }
    }

    public String getCaption() {
        return (caption == null) ? "" : caption.trim();
    }

    /**
     * A non-photo post whose caption looks like a bare host has the caption placed in the
     * quoted_from text; any other post gets the fixed quoted_article text.
     */
    public String getCaption2() {
        if (isURL() && !getType().equals("photo")) {
            return String.format(Tools.getString(R.string.quoted_from), getCaption());
        } else {
            return Tools.getString(R.string.quoted_article);
        }
    }

    private boolean isURL() {
        // Matches four or more letters, digits or dots and nothing else: "abcd" passes, "abc" is
        // too short, and "ab c" fails on the space.
        String urlRegEx = "^[\\.A-Za-z0-9]{4,}$";
        return getCaption().matches(urlRegEx);
    }

    public String getDescription() {
        return (description == null) ? "" : description.trim();
    }

    /**
     * True when the post has any of name, caption or description and its status_type is not
     * added_video.
     */
    public boolean isForword() {
        if (name == null && caption == null && description == null) {
            return false;
        } else {
            return !("added_video".equals(status_type));
        }
    }

    @Override
    public String getMessage() {
        return (message == null) ? "" : message.trim();
    }

    @Override
    public String getImage() {
        // Photo posts use the Graph picture URL for object_id. Other posts fall back to
        // full_picture, and then to the raw picture field, which may be null.
        if (object_id != null && getType().equals("photo")) {
            return String.format("%s/%s/picture?type=normal", "https://graph.facebook.com", object_id);
        } else if (full_picture != null && !getType().equals("video")) {
            // For non-video posts, each _t. or _s. becomes _n., e.g. "abc_s.jpg" becomes
            // "abc_n.jpg".
            return full_picture.replaceAll("_t\\.|_s\\.", "_n.");
        } else if (full_picture != null) {
            // For videos, p100x100 in the URL becomes p200x200.
            return full_picture.replaceAll("p100x100", "p200x200");
        } else {
            return picture;

        }
    }

    public FacebookProvider getProvider() {
        return this.from;
    }

    public String getProviderId() {
        return (from == null) ? "" : from.getId();
    }

    @Override
    public String getProviderName() {
        return (from == null) ? "" : from.getName();
    }

    public String getProviderImage() {
        // Unlike the other provider getters, this one gives null rather than an empty string when
        // there is no provider.
        return (from == null) ? null : from.getImage();
    }

    public String getProviderLink() {
        return (from == null) ? "" : String.format("https://www.facebook.com/%s", getProviderId());
    }

    @Override
    public String getLink() {
        // Each underscore becomes /posts/, so id "12_34" gives path "12/posts/34"; id must be
        // non-null here.
        return String.format("https://www.facebook.com/%s", id.replace("_", "/posts/"));
    }

    /**
     * Cuts the trimmed message to limit characters and adds "...": with limit 5, "hello world"
     * gives "hello...".
     */
    public String getMessage(int limit) {
        String str = getMessage();
        if (str.length() > limit) {
            return String.format("%s...", getMessage().substring(0, limit));
        } else {
            return str;
        }
    }

    public String getDate(String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, AppConstants.DEFAULT_LOCALE);
        return f.format(getDate());
    }

    public String getSubject() {
        return String.format("Social Hub Report:%s", getMessage(20));
    }

    /**
     * Fills report_content with, in order, the provider name, the first 50 message characters, the
     * date as yyyy/MM/dd HH:mm and the post link.
     */
    public String getReport() {
        return String.format(Tools.getString(R.string.report_content), getProviderName(), getMessage(50),
                getDate("yyyy/MM/dd HH:mm"), getLink());
    }

    @Override
    public String getLikeString() {
        return (likes == null || likes.getSummary() == null) ? "" : String.format(AppConstants.DEFAULT_LOCALE,
                Tools.getString(R.string.facebook_like), likes.getCount());
    }

    @Override
    public Date getDate() {
        return parseDateString(created_time);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
