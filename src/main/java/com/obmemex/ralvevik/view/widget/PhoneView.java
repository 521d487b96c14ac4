package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame of the weather and traffic rows that their layouts name; it holds the row's views.
 */
public class PhoneView extends FrameLayout {
    public PhoneView(Context context) {
        super(context);
    }

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
