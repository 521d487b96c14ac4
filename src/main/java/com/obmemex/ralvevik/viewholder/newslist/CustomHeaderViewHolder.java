/*
 * Shows a header image in a list row. The constructor looks up the drawee view once. bindData
 * loads a NewsTags image URL into it with a default placeholder. onViewRecycled unbinds the view's
 * drawables through ImageLoader.
 */
package com.obmemex.ralvevik.viewholder.newslist;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.NewsTags;

public class CustomHeaderViewHolder extends BaseViewHolder implements ListViewHolder {

    private SimpleDraweeView draweeView;

    public CustomHeaderViewHolder(View v) {
        super(v);
        draweeView = (SimpleDraweeView) findViewById(R.id.draweeView);
    }

    @Override
    public void bindData(Object data) {
        // Any other type, including null, leaves the view as it was.
        if (data instanceof NewsTags) {
            NewsTags newsTags = (NewsTags) data;
            ImageLoader.with(getContext()).load(newsTags.getImageUrl()).setPlaceHolder(R.drawable.news_default).into(draweeView);
        }
    }

    @Override
    public void onViewRecycled() {
        ImageLoader.unbindDrawables(draweeView);
    }

    @Override
    public boolean loaded() {
        // Reports false regardless of whether the image load has finished.
        return false;
    }
}
