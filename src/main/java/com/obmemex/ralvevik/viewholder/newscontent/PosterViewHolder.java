/*
 * Shows one poster image from a URL string, anchored at its top-left. A tap anywhere on the item
 * opens the gallery at that image. Drawables are released when the holder is recycled.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.helpers.ImageLoader;

public class PosterViewHolder extends ContentViewHolder {

    private static final String TAG = "ImageViewHolder";

    private SimpleDraweeView draweeView;

    public PosterViewHolder(View itemView) {
        super(itemView);
        draweeView = findViewById(R.id.draweeView);
    }

    @Override
    public void bindData(Object object) {
        // Objects that are not strings leave the previous image and click handler in place.
        if (object instanceof String) {
            final String imageUrl = (String) object;
            ImageLoader.with(this)
                    .load(imageUrl)
                    .setFocusPoint(0, 0)
                    .into(draweeView);
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showGallery(view, imageUrl);
                }
            });
        }
    }

    @Override
    public void onViewRecycled() {
        ImageLoader.unbindDrawables(draweeView);
    }
}
