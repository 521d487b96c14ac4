/*
 * Shows the first photo of a NewsContent element with its caption, and opens the article gallery
 * when the row is tapped. The constructor builds one controller listener, and bindData passes it
 * to ImageLoader on every load. Once the final image size is known, the listener picks the scale
 * type and aspect ratio. onViewRecycled releases the drawee's image.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.graphics.drawable.Animatable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.core.NewsContent;
import com.obmemex.ralvevik.model.core.NewsPhoto;

public class ImageViewHolder extends ContentViewHolder {

    private static final String TAG = "ImageViewHolder";

    private SimpleDraweeView draweeView;
    private TextView text;

    private BaseControllerListener<ImageInfo> listener;
    private boolean loaded;

    public ImageViewHolder(View view) {
        super(view);

        // Portrait images are fit into a square, landscape ones keep their aspect ratio
        listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // A 1200x800 image gives r = 1.5, so the view gets a 1.5 aspect ratio with center
                // crop. A 600x900 image takes the portrait branch and r is not used.
                float r = (float) imageInfo.getWidth() / (float) imageInfo.getHeight();
                GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) draweeView.getHierarchy();
                // Square images, with equal width and height, take the landscape branch and end up
                // with ratio 1 and center crop.
                if (imageInfo.getHeight() > imageInfo.getWidth()) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    // With the height set to WRAP_CONTENT, the aspect ratio rather than a fixed
                    // layout height decides how tall the view is.
                    draweeView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    draweeView.setAspectRatio(1f);
                } else {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    draweeView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    draweeView.setAspectRatio(r);
                }
                android.util.Log.e("FrescoHelper", "-77 , onFinalImageSet :" + imageInfo.getWidth() + "x" + imageInfo.getHeight());
            }
        };

        draweeView = findViewById(R.id.draweeView);
        text = findViewById(com.vpon.ads.R.id.text);
        loaded = false;
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof NewsContent) {
            // Only the photo at index 0 is shown, requested at 800 by 800.
            final NewsPhoto photo = ((NewsContent) data).getPhoto(0);
            ImageLoader.with(this)
                    .load(photo.getThumb())
                    .setSize(800, 800)
                    .setControllerListener(listener)
                    .into(draweeView);
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showGallery reads the holder's news item, so that must be set before a tap.
                    showGallery(v, photo.getThumb());
                }
            });
            // Only an exactly empty caption hides the text view. A null caption goes to the
            // visible branch.
            if ("".equals(photo.getCaption())) {
                text.setVisibility(View.GONE);
            } else {
                text.setVisibility(View.VISIBLE);
                text.setText(photo.getCaption());
            }
            android.util.Log.v(TAG, "-68 , bindData :" + photo.getThumb());
        }
    }

    @Override
    public void onViewRecycled() {
        // The drawee's image is unbound before the base class's recycle handling runs.
        ImageLoader.unbindDrawables(draweeView);
        super.onViewRecycled();
    }

}
