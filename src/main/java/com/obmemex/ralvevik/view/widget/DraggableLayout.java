/*
 * A relative layout that moves one registered child with ViewDragHelper between the top (maximize)
 * and the bottom (minimize), shrinking it as it moves down. Touch events go through the helper,
 * and computeScroll keeps a settling animation running frame by frame. setDragView must be called
 * first, or maximize and minimize do nothing. tryCaptureView always returns false, so touches
 * never capture a child; movement comes from smoothSlideTo.
 */
package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class DraggableLayout extends RelativeLayout
{

	private static final String TAG = "DraggableLayout";
	
	private ViewDragHelper mDragHelper;

	private View mDragView;

	public DraggableLayout(final Context context)
	{
		super(context);
		init();
	}

	public DraggableLayout(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public DraggableLayout(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		// A sensitivity of 1.0f keeps the helper's normal touch slop.
		mDragHelper = ViewDragHelper.create(this, 1.0f, new DragHelperCallback());
	}

	public void setDragView(final View dragView)
	{
		mDragView = dragView;
		Log.v(TAG, "-59 , setDragView :" + mDragView);
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev)
	{
		final int action = MotionEventCompat.getActionMasked(ev);

		// On up or cancel, the helper's drag state is reset and the event is left for the
		// children.
		if ((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP)) 
		{
			mDragHelper.cancel();
			return false;
		}

		return mDragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		mDragHelper.processTouchEvent(event);
		// Returning true keeps this view receiving the rest of the gesture, so the helper sees the
		// moves and the final up.
		return true;
	}

	@Override
	public void computeScroll()
	{
		super.computeScroll();
		// continueSettling(true) moves the animation one step, and invalidation is posted again
		// until it reports that it is done.
		if (mDragHelper.continueSettling(true))
		{
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	public void maximize()
	{
		smoothSlideTo(0f);
	}

	public void minimize()
	{
		smoothSlideTo(1f);
	}

	boolean smoothSlideTo(final float slideOffset)
	{
		if (mDragView == null)
		{
			return false;
		}
		// Only an offset of exactly 1 picks the bottom: a layout height of 1000 and a child height
		// of 400 give a top of 600. Any other value slides to top 0.
		final int topBound = slideOffset == 1.0f ? getMeasuredHeight() - mDragView.getMeasuredHeight() : 0;

		// left is unchanged, so the slide is vertical only; false means the view is already at the
		// target and no animation starts.
		if (mDragHelper.smoothSlideViewTo(mDragView, mDragView.getLeft(), topBound))
		{
			ViewCompat.postInvalidateOnAnimation(this);
			return true;
		}
		return false;
	}

	private class DragHelperCallback extends ViewDragHelper.Callback
	{
		@Override
		public int clampViewPositionVertical(final View child, final int top, final int dy)
		{
			if (mDragView != null)
			{
				// Keeps the top between the top padding and the lowest point where the child still
				// fits: height 1000, child 400 and padding 0 allow a top from 0 to 600.
				final int topBound = getPaddingTop();
				final int bottomBound = getHeight() - mDragView.getHeight();
				return Math.min(Math.max(top, topBound), bottomBound);
			}
			else
			{
				return super.clampViewPositionVertical(child, top, dy);
			}
		}

		@Override
		public int clampViewPositionHorizontal(final View child, final int left, final int dx)
		{
			if (mDragView != null)
			{
				final int leftBound = getPaddingLeft();
				final int rightBound = getWidth() - mDragView.getWidth();
				return Math.min(Math.max(left, leftBound), rightBound);
			}
			else
			{
				return super.clampViewPositionHorizontal(child, left, dx);
			}
		}

		@Override
		public boolean tryCaptureView(final View view, final int i)
		{
			Log.v(TAG, "-81 , tryCaptureView :" + view);
			return false;
		}

		@Override
		public int getViewVerticalDragRange(final View child)
		{
			final int range = (getMeasuredHeight() - child.getMeasuredHeight());
			Log.v(TAG, "-88 , getViewVerticalDragRange :" + range);
			return range;
		}

		@Override
		public void onViewReleased(final View releasedChild, final float xvel, final float yvel)
		{
			super.onViewReleased(releasedChild, xvel, yvel);
			// A downward release speed sends the view to the bottom; zero or upward speed sends it
			// to the top.
			if (yvel > 0)
			{
				minimize();
			}
			else
			{
				maximize();
			}
		}

		@Override
		public void onViewPositionChanged(final View changedView, final int left, final int top, final int dx, final int dy)
		{
			// Scale goes from 1 at the top to 0.5 at the bottom: with a range of 600, a top of 300
			// gives 1 - 0.25 = 0.75. The floor keeps 0.5 for positions past the range.
			float scale = (float) top / (getHeight() - changedView.getHeight());
			scale = 1.0f - (scale * 0.5f);
			scale = (scale < 0.5f) ? 0.5f : scale;

			// The pivot is the bottom-right corner, so the view shrinks toward that corner.
			changedView.setPivotX(changedView.getWidth());
			changedView.setPivotY(changedView.getHeight());

			changedView.setScaleX(scale);
			changedView.setScaleY(scale);
		}
	}
}
