// Stand-in for the photodraweeview library (not served): the tap callback of PhotoDraweeView.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    /** x and y are the tap's place on the photo, each from 0 to 1. */
    void onPhotoTap(View view, float x, float y);
}
