/*
 * Entry points for image loading: initialize sets Fresco up, with(...) hands out a fresh
 * FrescoBuilder per call, clearCaches empties the pipeline's caches, and unbindDrawables detaches
 * images from a view tree being discarded. Target receives bitmaps from FrescoBuilder's
 * into(Target) methods, and ImageFactory supplies both a context and a category whose placeholder
 * is set on the new builder.
 */
package com.obmemex.ralvevik.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.obmemex.ralvevik.model.Category;

public class ImageLoader {

  private static final String TAG = "ImageLoader";

  /**
   * Must run before any FrescoBuilder is used. Downsampling lets ResizeOptions decode smaller
   * bitmaps. Fresco's native code is left off (its memory chunks need a native library that a
   * host may not load, and then no image is ever fetched); images are held in Java memory.
   */
  public static void initialize(Context context) {
    ImagePipelineConfig imagePipelineConfig = ImagePipelineConfig.newBuilder(context)
        .setDownsampleEnabled(true).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
        .experiment().setNativeCodeDisabled(true).build();

    Fresco.initialize(context, imagePipelineConfig);
  }

  public static void clearCaches() {
    Fresco.getImagePipeline().clearCaches();
  }

  /**
   * Walks the tree depth-first: clears background callbacks so drawables stop referring to the
   * view, detaches drawee controllers, empties ImageViews, then removes the children of each
   * ViewGroup.
   */
  public static void unbindDrawables(View view) {
    if (view == null) {
      return;
    }
    if (view.getBackground() != null) {
      view.getBackground().setCallback(null);
    }
    if (view instanceof SimpleDraweeView) {
      SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view;
      if (simpleDraweeView.getController() != null) {
        simpleDraweeView.getController().onDetach();
      }
    }
    if (view instanceof ImageView) {
      ((ImageView) view).setImageDrawable(null);
    }
    // AdapterViews are skipped because their removeAllViews throws UnsupportedOperationException;
    // their children belong to an adapter.
    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        unbindDrawables(((ViewGroup) view).getChildAt(i));
      }
      ((ViewGroup) view).removeAllViews();
    }
  }

  public static FrescoBuilder with(Context context) {
    FrescoBuilder frescoBuilder = new FrescoBuilder();
    return frescoBuilder.build(context);
  }

  public static FrescoBuilder with(ImageFactory imageFactory) {
    FrescoBuilder frescoBuilder = new FrescoBuilder();
    frescoBuilder.build(imageFactory.getContext());
    // The category's placeholder goes on first, so a later setPlaceHolder on the returned builder
    // replaces it.
    frescoBuilder.setPlaceHolder(imageFactory.getCategory().getPlaceHolder());
    return frescoBuilder;
  }

  public interface ImageFactory {

    Context getContext();

    Category getCategory();
  }

  public interface Target {

    void onBitmapLoaded(Bitmap bitmap, int width, int height);

    void onBitmapFailed();
  }
}
