/*
 * Holds the views of one news row: poster image, rank, title and date. Each is looked up once in
 * the constructor and exposed as a public field for callers to fill. Clicks go to the row's root
 * view, and recycling unbinds the poster's drawables.
 */
package com.obmemex.ralvevik.viewholder.newslist;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;

public class NewsViewHolder extends BaseViewHolder {

    private static final String TAG = "NewsViewHolder";
    public SimpleDraweeView news_poster;
    public TextView news_rank;
    public CheckedTextView news_title;
    public TextView news_date;

    /**
     * Kept from the constructor so that setOnClickListener attaches the listener to the whole row.
     */
    private View itemView;

    public NewsViewHolder(View v) {
        super(v);
        itemView = v;
        news_poster = (SimpleDraweeView) findViewById(R.id.news_poster);
        news_rank = (TextView) findViewById(R.id.news_rank);
        news_title = (CheckedTextView) findViewById(R.id.news_title);
        news_date = (TextView) findViewById(R.id.news_date);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    @Override
    public void onViewRecycled() {
        // Only the poster is released; the rank, title and date keep their text until they are set
        // again.
        ImageLoader.unbindDrawables(news_poster);
    }
}
