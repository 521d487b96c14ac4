/*
 * Holds one feature row's poster image, text and count views. Each view is found once in the
 * constructor and left as a public field for callers to set. When the row is recycled, the
 * poster's drawables are unbound through ImageLoader.
 */
package com.obmemex.ralvevik.viewholder.topics;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;

public class FeaturesViewHolder extends BaseViewHolder {

    private static final String TAG = "FeaturesViewHolder";

    public SimpleDraweeView news_poster;
    public TextView news_text;
    public TextView news_count;

    public FeaturesViewHolder(View v) {
        super(v);
        news_poster = (SimpleDraweeView) findViewById(R.id.news_poster);
        news_text = (TextView) findViewById(R.id.news_text);
        news_count = (TextView) findViewById(R.id.news_count);
    }

    @Override
    public void onViewRecycled() {
        ImageLoader.unbindDrawables(news_poster);
    }
}
