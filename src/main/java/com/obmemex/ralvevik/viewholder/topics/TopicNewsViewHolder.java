/*
 * Holds one topic news row's poster, checkable title and date views, looked up once at
 * construction and exposed as public fields. Recycling unbinds only the poster's drawables through
 * ImageLoader, so the title and date keep their old text until they are set again.
 */
package com.obmemex.ralvevik.viewholder.topics;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;

public class TopicNewsViewHolder extends BaseViewHolder {
    public SimpleDraweeView news_poster;
    public CheckedTextView news_title;
    public TextView news_date;

    public TopicNewsViewHolder(View v) {
        super(v);
        news_poster = (SimpleDraweeView) findViewById(R.id.news_poster);
        news_title = (CheckedTextView) findViewById(R.id.news_title);
        news_date = (TextView) findViewById(R.id.news_date);
    }

    @Override
    public void onViewRecycled() {
        ImageLoader.unbindDrawables(news_poster);
    }
}
