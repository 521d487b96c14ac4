/*
 * Pages through a collection of news photos, one zoomable image view per page. For each page,
 * instantiateItem inflates the layout and wires photo taps to an optional click listener. It loads
 * the photo's poster URL, then resizes the zoom matrix once the final image size is known. The
 * page whose index equals current gets a transition name, so that image alone can take part in a
 * shared-element transition.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BasePagerAdapter;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.core.NewsPhoto;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import timber.log.Timber;

public class ImageListAdapter extends BasePagerAdapter<NewsPhoto> {
    private static final String TAG = "ImageListAdapter";
    private View.OnClickListener listener;
    /**
     * Index of the page that should carry the transition name. It must be set before that page is
     * instantiated to take effect.
     */
    private int current = 0;
    public ImageListAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.listener = listener;
    }

    public void setCurrent(int index){
        current = index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NewsPhoto item = getItem(position);
        View view = getLayoutInflater().inflate(R.layout.adapter_photoalbum, container, false);
        final PhotoDraweeView image  = (PhotoDraweeView) view.findViewById(com.facebook.R.id.image);
        // Transition names exist only on API 21 and later, so older devices skip the tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && current==position) {
            image.setTransitionName("hello");
        }
        Timber.d( "-46, instantiateItem:%s", position);
        // Taps on the photo go to the listener set by setOnClickListener; if none is set, taps do
        // nothing.
        image.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if(listener!=null){
                    listener.onClick(view);
                }
            }
        });
        // getItem may yield null, in which case the page is added with no image loaded.
        if(null!=item){
            final String url = item.getPoster();
            ImageLoader.with(getContext())
                    .load(url)
                    .setSize(800, 800)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            super.onFinalImageSet(id, imageInfo, anim);
                            // Zoom gestures need the matrix enabled and the real image dimensions.
                            // Both are known only when the final image arrives, so they are set
                            // here rather than in instantiateItem.
                            image.setEnableDraweeMatrix(true);

                            if (imageInfo != null) {
                                image.update(imageInfo.getWidth(), imageInfo.getHeight());
                                Log.v(TAG, "-68 , onFinalImageSet : "+ url +" " + imageInfo.getWidth() + "x" + imageInfo.getHeight());
                            }
                        }
                    })
                    .into(image);
        }
        // The inflated view is attached and also returned as the page key, so removal code can
        // match it back to this page.
        container.addView(view);
        return view;
    }
}
