package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of grid and broadcast cells; a RelativeLayout as its bindings use it.
 */
public class RatioRelativeLayout extends RelativeLayout {

	public RatioRelativeLayout(Context context) {
		super(context);
	}

	public RatioRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
