/*
 * Fluent builder that configures and starts one Fresco image load. Calls on an instance share
 * three lazily created pieces: a drawee hierarchy (placeholder, failure image, scale type,
 * progress bar), an image request builder (resize, progressive rendering, postprocessor) and a
 * controller builder holding the URI and listener. build(context) must run first, since the
 * hierarchy and the pipeline fetches read that context, and load(...) must come before any request
 * option, because the request builder takes its source from the URI current when it is created. An
 * into(...) call then pushes the pieces into a drawee view, or fetches a decoded bitmap for an
 * ImageLoader.Target.
 */
package com.obmemex.ralvevik.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.utils.Logger;

import java.io.File;

import me.relex.photodraweeview.PhotoDraweeView;

import timber.log.Timber;

public class FrescoBuilder {

  private static final String TAG = "FrescoBuilder";
  private GenericDraweeHierarchy hierarchy;
  private ImageRequestBuilder imageRequestBuilder;
  private PipelineDraweeControllerBuilder controllerBuilder;
  private Context context;
  /**
   * Last URI passed to load(Uri), after any stub-server rewrite; both into(Target) variants fetch
   * from it.
   */
  private Uri uri;
  /**
   * Zero means unset, and into(SimpleDraweeView) applies only a non-zero ratio.
   */
  private float aspectRatio;

  public FrescoBuilder build(Context context) {
    this.context = context;
    return this;
  }

  public FrescoBuilder load(String url) {
    try {
      // If parsing throws, the builder falls back to the default news drawable as a res: URI.
      return load(Uri.parse(url));
    } catch (Exception e) {
      return load(R.drawable.news_default);
    }
  }

  public FrescoBuilder load(File path) {
    uri = new Uri.Builder().scheme("file").path(String.valueOf(path.getPath())).build();
    return load(uri);
  }

  public FrescoBuilder load(int resourceId) {
    // Fresco addresses app resources as res: URIs whose path is the decimal resource id.
    uri = new Uri.Builder().scheme("res")
        .path(String.valueOf(resourceId)).build();
    return load(uri);
  }

  public FrescoBuilder load(Uri uri) {
    // Set by a run or test, as for NetworkModule's client: a web picture comes from that server, path and query kept.
    Uri stubServer = Uri.parse(System.getProperty("stub.server", ""));
    // The scheme goes through String.valueOf so a scheme-less URI compares as "null" and fails the
    // http test; both http and https pass, and nothing is rewritten unless the property parses to
    // a URI with an authority.
    if (stubServer.getAuthority() != null && uri != null && String.valueOf(uri.getScheme()).startsWith("http")) {
      uri = uri.buildUpon().scheme(stubServer.getScheme()).encodedAuthority(stubServer.getEncodedAuthority()).build();
    }
    this.uri = uri;
    // Only the controller receives the new URI; a request builder created earlier keeps its old
    // source.
    getController().setUri(uri);
    return this;
  }

  public FrescoBuilder setControllerListener(BaseControllerListener<ImageInfo> controllerListener) {
    Log.v(TAG, "-136 , setControllerListener :" + controllerListener.getClass().getSimpleName()
        + "," + uri);
    getController().setControllerListener(controllerListener);
    return this;
  }

  public FrescoBuilder setBlur(int radius) {
    getImageRequest().setPostprocessor(new BasePostprocessor() {
      @Override
      public void process(Bitmap bitmap) {
        super.process(bitmap);
      }
    });
    return this;
  }

  @Deprecated
  public FrescoBuilder setProgressiveRender(boolean bool) {
    getImageRequest().setProgressiveRenderingEnabled(bool);
    return this;
  }

  /**
   * Resize, progressive rendering and postprocessors live on the request builder, so they reach
   * only the two drawee into(...) methods; both into(Target) variants build a fresh request from
   * uri.
   */
  public FrescoBuilder setSize(int width, int height) {
    // A non-positive side leaves any earlier resize in place; setSize(0, 300) changes nothing.
    if (width > 0 && height > 0) {
      getImageRequest().setResizeOptions(new ResizeOptions(width, height));
    }
    return this;
  }

  public FrescoBuilder setPlaceHolder(int resId) {
    getHierarchy().setPlaceholderImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
    return this;
  }

  public FrescoBuilder setImageScaleType(ScalingUtils.ScaleType scaleType) {
    getHierarchy().setActualImageScaleType(scaleType);
    return this;
  }

  public FrescoBuilder setProgressBar(boolean progressBar) {
    // Passing false does nothing, so a bar set by an earlier call stays.
    if (progressBar) {
      final int colorFe9000 = Color.parseColor("#FF9000");
      ProgressBarDrawable progressBarImage = new ProgressBarDrawable();
      progressBarImage.setColor(colorFe9000);
      int color_gray = Color.GRAY;
      progressBarImage.setBackgroundColor(color_gray);
      progressBarImage.setPadding(1);
      getHierarchy().setProgressBarImage(progressBarImage, ScalingUtils.ScaleType.CENTER_INSIDE);
    }
    return this;
  }

  public FrescoBuilder setFailureImage(int resourceId) {
    getHierarchy().setFailureImage(resourceId, ScalingUtils.ScaleType.CENTER_CROP);
    return this;
  }

  public FrescoBuilder setFocusPoint(float x, float y) {
    // Overrides any scale type set before; x and y are fractions of the image, so (0.5, 0.5) keeps
    // the centre in view.
    getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
    getHierarchy().setActualImageFocusPoint(new PointF(x, y));
    return this;
  }

  /**
   * Requires the context from build(); a new hierarchy starts at CENTER_CROP until
   * setImageScaleType or setFocusPoint changes it.
   */
  private GenericDraweeHierarchy getHierarchy() {
    if (hierarchy == null) {
      hierarchy = new GenericDraweeHierarchyBuilder(context.getResources()).build();
      hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    }
    return hierarchy;
  }

  private ImageRequestBuilder getImageRequest() {
    if (imageRequestBuilder == null) {
      // Takes uri as it is now, so load(...) has to come before any request option; with no load
      // yet, the builder is created with a null source.
      imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
    }
    return imageRequestBuilder;
  }

  private PipelineDraweeControllerBuilder getController() {
    if (controllerBuilder == null) {
      controllerBuilder = Fresco.newDraweeControllerBuilder();
    }
    return controllerBuilder;
  }

  public FrescoBuilder setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
    return this;
  }

  public void into(SimpleDraweeView drawee) {
    if (aspectRatio != 0) {
      drawee.setAspectRatio(aspectRatio);
    }
    if (getHierarchy() != null) {
      // Rounding set on the view's current hierarchy is copied across, since this builder never
      // sets its own and replacing the hierarchy would drop it.
      GenericDraweeHierarchy oldHierarchy = drawee.getHierarchy();
      if (oldHierarchy.getRoundingParams() != null) {
        getHierarchy().setRoundingParams(oldHierarchy.getRoundingParams());
      }
      drawee.setHierarchy(getHierarchy());
    }
    if (getController() != null) {
      if (imageRequestBuilder != null) {
        // A built request supersedes the plain URI given to the controller, carrying resize and
        // other options with it.
        getController().setImageRequest(imageRequestBuilder.build());
      }
      Logger.v(TAG, "-207 , into :" + drawee.getWidth() + "---" + uri);
      // Each into call builds a new controller and replaces the view's current one.
      drawee.setController(getController().build());
    }
  }

  public void into(PhotoDraweeView drawee) {
    // Handing over the view's current controller lets Fresco reuse it; unlike the SimpleDraweeView
    // path, no hierarchy or aspect ratio is applied here.
    getController().setOldController(drawee.getController());
    if (imageRequestBuilder != null) {
      getController().setImageRequest(imageRequestBuilder.build());
    }
    drawee.setController(getController().build());
  }

  @Deprecated
  public void load(String url, ImageView imageView) {
    // Loads through Glide instead of Fresco, keyed to the application context so the request
    // follows the app's lifetime rather than a screen's.
    Glide.with(context.getApplicationContext()).load(url).into(imageView);
  }

  /**
   * Fetches the decoded image for uri and passes the bitmap to the target on whichever thread
   * delivers the result, with width and height given as 0.
   */
  public void intoxx(final ImageLoader.Target target) {
    Timber.d("into : %s", uri);
    ImagePipeline imagePipeline = Fresco.getImagePipeline();
    com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(
        uri);
    DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline
        .fetchDecodedImage(imageRequest, context);
    try {
      dataSource.subscribe(new BaseBitmapDataSubscriber() {
        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
          Timber.d("onNewResultImpl : %s", 2);
          target.onBitmapLoaded(bitmap, 0, 0);
        }

        @Override
        protected void onFailureImpl(
            DataSource<CloseableReference<CloseableImage>> dataSource) {
          Timber.d("onFailureImpl : %s", 1);
          target.onBitmapFailed();
        }
      }, CallerThreadExecutor.getInstance());
    } catch (Exception e) {
      Timber.d(e, "-243 , into : %s", e.getMessage());
    } finally {
      Timber.d("into : %s", dataSource);
      // The source is closed here only if it had already finished when subscribe returned.
      if (dataSource != null && dataSource.isFinished()) {
        dataSource.close();
      }
    }
  }

  /**
   * Fetches the decoded image for uri with a request built here, so options set on this builder
   * don't apply; callbacks run on the UI thread.
   */
  public void into(final ImageLoader.Target target) {
    Timber.d("into : %s", uri);
    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
    DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
        .fetchDecodedImage(imageRequest, context);
    dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
      @Override
      protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
        // Intermediate results, such as progressive partial frames, are skipped; the target hears
        // only about the final image.
        if (!source.isFinished()) {
          Timber.d("onNewResultImpl: DataSource not finished");
          return;
        }

        CloseableReference<CloseableImage> imageReference = null;
        try {
          imageReference = source.getResult();
          if (imageReference == null) {
            Timber.d("onNewResultImpl: Null imageReference");
            target.onBitmapFailed();
            return;
          }

          CloseableImage image = imageReference.get();
          if (image instanceof CloseableStaticBitmap) {
            CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) image;
            Bitmap underlyingBitmap = closeableStaticBitmap.getUnderlyingBitmap();

            if (underlyingBitmap == null || underlyingBitmap.isRecycled()) {
              Timber.d("onNewResultImpl: Bitmap invalid or recycled");
              target.onBitmapFailed();
              return;
            }

            // The target gets its own mutable copy because the pipeline's bitmap belongs to the
            // reference closed in finally and must not be used after that.
            Bitmap bitmapCopy = underlyingBitmap.copy(underlyingBitmap.getConfig(), true);
            if (bitmapCopy == null) {
              Timber.d("onNewResultImpl: Failed to copy bitmap");
              target.onBitmapFailed();
              return;
            }

            Timber.d("onNewResultImpl: Bitmap loaded successfully");
            target.onBitmapLoaded(bitmapCopy, bitmapCopy.getWidth(), bitmapCopy.getHeight());
          } else {
            Timber.d("onNewResultImpl: Not a CloseableStaticBitmap or null");
            // Animated and other non-static images are reported as failures.
            target.onBitmapFailed();
          }
        } catch (Exception e) {
          Timber.e(e, "onNewResultImpl: Error processing image");
          target.onBitmapFailed();
        } finally {
          // Runs on every exit from the try, early returns included; closeSafely accepts null, so
          // a missing reference needs no check.
          CloseableReference.closeSafely(imageReference);
        }
      }

      @Override
      protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
        Throwable t = source.getFailureCause();
        Timber.e(t, "onFailureImpl: %s", t != null ? t.getMessage() : "Unknown error");
        target.onBitmapFailed();
        source.close();
      }
    }, UiThreadImmediateExecutorService.getInstance());
  }
}
