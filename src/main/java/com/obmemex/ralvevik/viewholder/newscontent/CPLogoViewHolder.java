/*
 * Shows a content provider's logo for the current news item and opens that provider's news list
 * when tapped. bindData ignores its argument and reads the media from getNews(). When the image
 * arrives, the listener sizes the view to keep the image's aspect ratio at a fixed logo height.
 * Images 5 pixels wide or narrower hide the view. Drawables are released when the holder is
 * recycled.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.graphics.drawable.Animatable;
import android.util.Log;
import android.view.View;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.data.Media;
import com.obmemex.ralvevik.view.activities.CPNewsListActivity;

public class CPLogoViewHolder extends ContentViewHolder {

    private static final String TAG = "CPLogoViewHolder";
    private SimpleDraweeView draweeView;
    /**
     * Read from the logo_height dimension in the constructor; the listener scales every logo from
     * this value.
     */
    private int logo_height = 0;
    private final BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            if (imageInfo == null) {
                return;
            }
            // Example with logo_height 100: a 500x100 image has a ratio of 5, above 4, so the
            // height is 60 and the width is 60 / 100 * 500 = 300. A 300x100 image keeps height 100
            // and gets width 300.
            if (imageInfo.getWidth() > 5) {
                // Very wide logos are drawn at a reduced height
                int height = logo_height;
                if ((float) imageInfo.getWidth() / (float) imageInfo.getHeight() > 4) {
                    height = (int) (logo_height * 0.6f);
                }
                draweeView.getLayoutParams().height = height;
                draweeView.getLayoutParams().width = (int) ((float) height / (float) imageInfo.getHeight() * (float) imageInfo.getWidth());
                ((GenericDraweeHierarchy) draweeView.getHierarchy()).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

                draweeView.setVisibility(View.VISIBLE);
            } else {
                draweeView.setVisibility(View.GONE);
            }

            Log.e("FrescoHelper", "-69 , onFinalImageSet :" + imageInfo.getWidth() + "x" + imageInfo.getHeight());
        }
    };

    public CPLogoViewHolder(View itemView) {
        super(itemView);
        draweeView = findViewById(R.id.draweeView);
        draweeView.setVisibility(View.VISIBLE);
        logo_height = (int) getContext().getResources().getDimension(R.dimen.logo_height);
    }

    @Override
    public void bindData(Object object) {
        // The bound object is not used; the holder draws only from the news item set on it.
        if (getNews() != null) {
            loadImage(getNews().getMedia());
        }
    }

    private void loadImage(final Media provider) {
        if (provider == null) {
            // With no media the logo is hidden and no click handler is set here.
            draweeView.setVisibility(View.GONE);
            return;
        }

        ImageLoader.with(getContext())
                .load(provider.getLogo())
                .setControllerListener(listener)
                .into(draweeView);

        draweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CPNewsListActivity.start(getContext(), provider, getCategory());
            }
        });

    }

    @Override
    public void onViewRecycled() {
        ImageLoader.unbindDrawables(draweeView);
    }
}
