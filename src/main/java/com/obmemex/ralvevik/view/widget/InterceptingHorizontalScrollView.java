/*
 * A horizontal scroller that lets its parent take over a swipe once scrolling stops at an edge.
 * When onOverScrolled reports clampedX, it clears any earlier request that blocked the parent from
 * intercepting touch events.
 */
package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.HorizontalScrollView;

public class InterceptingHorizontalScrollView extends HorizontalScrollView
{

	public InterceptingHorizontalScrollView(Context context)
	{
		super(context);
	}

	public InterceptingHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public InterceptingHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
	{
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

		// clampedX is true at both the left and the right edge.
		if (clampedX)
		{
			Log.d("xxx", "Reached the end, allowing interception");
			getParent().requestDisallowInterceptTouchEvent(false);
		}
	}

}
