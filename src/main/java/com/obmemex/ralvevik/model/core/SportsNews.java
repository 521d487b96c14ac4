/*
 * Adapts a sports story to the common News type. Gson parses the story from JSON into
 * Chinese-language headline, summary, body, photo and video fields. Getters convert the HTML
 * headline and summary with fromHtml and pick images from newsPhotos by sizeType code: "4" for the
 * thumbnail, "3" for the poster, photo and gallery. Tags, topics, URL captions and CP name return
 * null, and several layout flags are constants. Parcelling writes only id, cp and headline as
 * JSON, which CREATOR parses back with Gson.
 */
package com.obmemex.ralvevik.model.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.NewsTags;
import com.ralvevik.revamp2022.model.KNewsTopic;
import com.ralvevik.revamp2022.model.KUrlCaptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsNews extends News {
    private String headlineChi;
    private String summaryChi;
    private String contentChi;
    private List<Photo> newsPhotos;
    private List<SportsVideo> newsVideos;

    /**
     * Parses a JSON array into SportsNews objects and returns them, through a raw cast, as a list
     * of the base News type.
     */
    public static ArrayList<News> formJson(String json) {
        return (ArrayList) fromJson(json, new TypeToken<ArrayList<SportsNews>>() {
        }.getType());
    }

    /**
     * The boolean only selects this single-object overload; its value is never read.
     */
    public static SportsNews formJson(String json, boolean isOne) {
        return fromJson(json, SportsNews.class);
    }

    @Override
    public Category getCategory() {
        return Category.NEWS_SPORTS;
    }

    @Override
    public String getTitle() {
        return fromHtml(headlineChi);
    }

    @Override
    public String getDescription() {
        // Sports items show their long date in the description line.
        return getLongDate();
    }

    @Override
    public String getLeading() {
        return fromHtml(summaryChi);
    }

    @Override
    public String getThumb() {
        Photo photo = getPhoto("4");
        return photo == null ? null : photo.getUrl();
    }

    @Override
    public String getPoster() {
        // Prefers the size "3" photo. Failing that, it uses the image URL of the first video. With
        // neither, it returns null.
        Photo photo = getPhoto("3");
        if (photo != null) return photo.getUrl();
        if (newsVideos != null && newsVideos.size() > 0) {
            return newsVideos.get(0).getVideoImageFile1Url();
        }
        return null;
    }

    @Override
    public String getPhoto() {
        Photo photo = getPhoto("3");
        return photo == null ? null : photo.getUrl();
    }

    @Override
    public List<NewsPhoto> getNewsPhoto() {
        // Gives an empty list, not null, when there is no size "3" photo, and at most one entry
        // otherwise.
        List<NewsPhoto> photos = new ArrayList<>();
        Photo photo = getPhoto("3");
        if (photo != null) {
            String url = photo.getUrl();
            String desc = photo.getDesc();
            photos.add(new NewsPhoto(url, desc));
        }
        return photos;
    }

    @Override
    public List<NewsContent> getNewsContent() {
        // Always holds two entries: the converted summary first, then the body content as stored,
        // without fromHtml.
        List<NewsContent> contents = new ArrayList<>();
        contents.add(new NewsContent(getLeading()));
        contents.add(new NewsContent(contentChi));
        return contents;
    }

    /**
     * Scans in list order and returns the first photo whose sizeType equals the code. A null list
     * or no match gives null.
     */
    private Photo getPhoto(String size) {
        if (newsPhotos == null) return null;
        for (Photo photo : newsPhotos) {
            if (photo.isType(size)) return photo;
        }
        return null;
    }

    @Override
    public String getFBCommentLink() {
        // Inserts newsId into a fixed comment-page address tagged with the SPORTS category.
        return String.format("https://news.ralvolin.com/appAsset/fbComments.jsp?newsId=%s&catId=SPORTS", newsId);
    }

    @Override
    public boolean isSports() {
        return true;
    }

    @Override
    public String getPid() {
        return "SPORTS";
    }

    @Override
    public String getPageLayoutType() {
        return "1";
    }

    @Override
    public String getVideoStatus() {
        return "0";
    }

    /**
     * Gson fills these private fields from JSON keys of the same names, which is why they have no
     * setters.
     */
    @SuppressWarnings("unused")
    private class Photo {
        private String imageFileUrl;
        private String photoDescChi;
        private String sizeType;

        public boolean isType(String type) {
            if (sizeType == null) return false;
            else return sizeType.equals(type);
        }

        public String getUrl() {
            return imageFileUrl;
        }

        public String getDesc() {
            return photoDescChi;
        }
    }

    public static final Creator<SportsNews> CREATOR = new Creator<SportsNews>() {
        public SportsNews createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), SportsNews.class);
        }

        public SportsNews[] newArray(int size) {
            return null;
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only newsId, cp and the headline, already converted by fromHtml. If a put throws
        // JSONException, nothing is written to the parcel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newsId", getNewsId());
            jsonObject.put("cp", getCP());
            jsonObject.put("headlineChi", getTitle());
            dest.writeString(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCPName() {
        return null;
    }

    @Override
    public List<NewsTags> getTags() {
        return null;
    }

    @Override
    public List<KNewsTopic> getTopics() {
        return null;
    }

    @Override
    public List<KUrlCaptions> getUrlCaptions() {
        return null;
    }
}
