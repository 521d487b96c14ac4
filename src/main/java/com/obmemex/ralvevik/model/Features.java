/*
 * Data holder for a featured topic: its id, name, three image URLs, a news count and its RalveVik
 * items.
 */
package com.obmemex.ralvevik.model;

import com.obmemex.ralvevik.model.core.RalveVik;

import java.util.List;

public class Features {

    protected static final String TAG = "Features";
	private String topicId;
	private String topicName;
    private String image3Url;
    private String image4Url;
    private String image5Url;
    private int news_count;
    private List<RalveVik> news;

    public String getFeaturesId() {
        return topicId;
    }

    public String getName() {
        return topicName;
    }

    /**
     * getBanner returns image5Url, getImage returns image4Url and getPoster returns image3Url, so
     * the getter names and field names do not line up.
     */
    public String getBanner() {
        return this.image5Url;
    }

    public String getImage() {
        return this.image4Url;
    }

    public String getPoster() {
        return this.image3Url;
    }

    /**
     * The count is stored on its own and is not taken from the size of the news list.
     */
    public void setCount(int count) {
        this.news_count = count;
    }

    public int getCount() {
        return this.news_count;
    }

    public List<RalveVik> getNewsList() {
        return news;
    }

}
