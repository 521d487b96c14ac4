// Stand-in for the photodraweeview library (not served): a Fresco drawee that shows a photo at its
// decoded size and reports taps on it. It does not zoom.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private OnPhotoTapListener onPhotoTapListener;
    private boolean enableDraweeMatrix = true;

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setEnableDraweeMatrix(boolean enable) {
        enableDraweeMatrix = enable;
    }

    /** Sizes the view to the photo's aspect ratio once it has been decoded. */
    public void update(int imageWidth, int imageHeight) {
        if (enableDraweeMatrix && imageWidth > 0 && imageHeight > 0) setAspectRatio(imageWidth / (float) imageHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onPhotoTapListener != null && getWidth() > 0 && getHeight() > 0) {
            onPhotoTapListener.onPhotoTap(this, event.getX() / getWidth(), event.getY() / getHeight());
            return true;
        }
        return super.onTouchEvent(event) || onPhotoTapListener != null;
    }
}
