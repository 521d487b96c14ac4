/*
 * Sizes a frame so that its height is a fixed multiple of the width it is offered. The constructor
 * reads the ratio from the aspectRatio XML attribute, and onMeasure turns it into exact width and
 * height specs for the frame and its children.
 */
package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvolin.newsapp.R;

public class AspectRatioView extends FrameLayout {
	
	private float mAspectRatio = 0;
	
	public AspectRatioView(Context context) {
		this(context, null);
	}
	
	public AspectRatioView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public AspectRatioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        TypedArray t = context.obtainStyledAttributes(attrs,
                R.styleable.AspectRatioView, defStyle, 0);
        mAspectRatio = t.getFloat(R.styleable.AspectRatioView_aspectRatio, 0);
        // A missing attribute reads back as 0, so construction stops here unless a non-zero ratio
        // is given in XML or a style.
        if (mAspectRatio == 0) {
            throw new IllegalArgumentException("You must specify an aspect ratio when using the AspectRatioView.");
        }
        
        t.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width mode is forced to EXACTLY whatever the parent passed, so a width limit of
        // AT_MOST is treated as a fixed size.
        int modeW = MeasureSpec.EXACTLY;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if(mAspectRatio != 0) {
            // Height is width times the ratio, cut down to an int: width 300 with ratio 0.5625
            // gives 168.75, which becomes 168.
            int height = (int)(width * mAspectRatio);
            int modeH = MeasureSpec.EXACTLY;
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, modeW),
                    MeasureSpec.makeMeasureSpec(height, modeH));
        } 
        else 
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
