package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the weather figures (temperatures) in the weather layouts.
 */
public class NeueTextView extends AppCompatTextView {
    public NeueTextView(Context context) {
        super(context);
    }

    public NeueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
