/*
 * Fills a tag text view for the article through NewsTagsEvent, at most once per holder.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.view.View;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.utils.event.NewsTagsEvent;

public class LuxeTagViewHolder extends ContentViewHolder {

    private static final String TAG = "LuxeTagViewHolder";
    private TextView textView;
    private boolean loaded;

    public LuxeTagViewHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.news_tag);
    }

    @Override
    public void bindData(Object data) {
        // Waits until a news item is set. After the first init, later binds leave the tags
        // unchanged even if the news item changes.
        if (getNews() != null && !loaded) {
            NewsTagsEvent.init(textView, getNews());
            loaded = true;
        }
    }

}
