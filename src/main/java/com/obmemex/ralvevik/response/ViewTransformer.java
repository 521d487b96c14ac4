/*
 * Fades a pager page by its offset from the centre, setting alpha on one child view or on the
 * whole page.
 */
package com.obmemex.ralvevik.response;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class ViewTransformer implements ViewPager.PageTransformer {
	private int resId;
	public ViewTransformer(int id) {
		resId = id;
	}

	@Override
	public void transformPage(View ParentView, float position) {
		// The cast requires each page to be a ViewGroup; if no view with resId is found, the page
		// itself is faded.
		View view = ((ViewGroup) ParentView).findViewById(resId);
		if(view == null) {
			view = ParentView;
		}

		// Example: position -0.25 gives alpha 0.75, and 0.9 gives 0.1.
		if (position <= -1 || position >= 1) { // [-Infinity,-1)又[1,+Infinity)
			/****************
			 * 此页面已经被隐藏
			 ****************/
			view.setAlpha(0);
		} else if (position == 0) { // [0]
			/****************
			 * 此页面是正视页面
			 ****************/
			view.setAlpha(1);
		} else { // (-1,0)又(0,1)
			/******************************
			 * 此页面左侧或右侧，将要出现/已经离开屏幕
			 ******************************/
			view.setAlpha(1 - Math.abs(position));
		}
	}
}
