/*
 * Turns vertical scroll offsets from three kinds of scrolling view into a background opacity on
 * the enclosing ViewPagerFragment. One instance can act as a RecyclerView scroll listener, a
 * NestedScrollView change listener and a CustomWebView scroll listener. Each callback passes an
 * offset to setBackgroundAlpha, which scales and caps it before forwarding it. Only the
 * RecyclerView path keeps state, a running total, because that callback reports deltas rather than
 * positions.
 */
package com.obmemex.ralvevik.listener;

import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.ralvevik.view.CustomWebView;
import com.obmemex.ralvevik.view.fragment.main.ViewPagerFragment;

public class GradientTabOnScrollListener extends RecyclerView.OnScrollListener implements NestedScrollView.OnScrollChangeListener
        , CustomWebView.OnScrollChangedListener{
    private static final String TAG="GradientTabOnScrollListener";

    private int total = 0;

    private ViewPagerFragment mViewPagerFragment;

    /**
     * Only a direct parent that is a ViewPagerFragment is kept. Otherwise the reference stays null
     * and scrolling changes nothing.
     */
    public GradientTabOnScrollListener(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof ViewPagerFragment)
            this.mViewPagerFragment = (ViewPagerFragment) parentFragment;
    }

    private void setBackgroundAlpha(int scrollY) {
        // 600 px of scroll maps to full opacity, capped at 0.8: a scrollY of 300 gives 0.5, and
        // anything from 480 up gives 0.8.
        float alpha = (float) scrollY / 600;
        if (alpha > 0.8f) alpha = 0.8f;

        if(mViewPagerFragment != null)
            mViewPagerFragment.setBackgroundAlpha(alpha);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        setBackgroundAlpha(scrollY);
        Log.v(TAG,"scrollY=>"+scrollY);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The offset is rebuilt by summing each dy. Clamping at zero keeps an overscroll past the
        // top from making the total negative.
        total += dy;
        if (total < 0) total = 0;

        // Reset the accumulated offset once the first item is completely visible again.
        if (dy < 200 && recyclerView.getChildCount() > 0
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    total = 0;
                }
            }
        }

        // The accumulated total is used rather than dy, so the alpha follows overall position
        // rather than the speed of one scroll step.
        setBackgroundAlpha(total);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        setBackgroundAlpha(t);

    }

}
