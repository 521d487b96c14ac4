/*
 * Holds the per-article state that every news detail row holder reads: the news item, its comment
 * count, its category and the related-news list. Subclasses implement bindData to draw one content
 * element and read this state through the getters, so the setters have to run before binding.
 * showGallery opens the article's photo gallery with a given image as the current one.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.view.activities.GalleryActivity;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ContentViewHolder extends SimpleViewHolder implements ImageLoader.ImageFactory {

    private List<News> newslist;
    private News news;
    private int commentCount;
    private Category category;

    public ContentViewHolder(int layoutRes, ViewGroup container) {
        super(layoutRes, container);
        newslist = new ArrayList<>();
    }

    public ContentViewHolder(View convertView) {
        super(convertView);
        newslist = new ArrayList<>();
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public Category getCategory() {
        // When no category has been set, NEWS_LOCAL is returned instead of null.
        return category != null ? category : Category.NEWS_LOCAL;
    }

    /**
     * The given list is stored by reference, and getRelatedNewsIds iterates it, so passing null
     * makes that call throw.
     */
    public void setRelatedNewsList(List<News> list) {
        newslist = list;
    }

    /**
     * Keeps list order and skips entries with a null ID, so an empty or ID-less list gives an
     * empty result. RelatedNewsHolder uses this order to compute a tapped item's slot.
     */
    public List<String> getRelatedNewsIds() {
        List<String> list = new ArrayList<>();
        for (News news : newslist) {
            if (news.getNewsId() != null) {
                list.add(news.getNewsId());
            }
        }
        return list;
    }

    public void setCommentCount(int count) {
        this.commentCount = count;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public News getNews() {
        return news;
    }

    public abstract void bindData(Object data);

    public void showGallery(View sharedElement, String currentUrl) {
        // The news item is dereferenced for its photo list, so setNews must have been called
        // first.
        GalleryActivity.start(getContext(), sharedElement, news, currentUrl, news.getNewsPhoto());
    }
}
