package com.obmemex.ralvevik.response;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ralvolin.newsapp.R;

public class FadePageTransformer implements ViewPager.PageTransformer {
    private static final String TAG = "FadePageTransformer";

    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the current page; -1 and 1 are one full page to either side.
        fadePage(page, position);
    }

    /**
     * Hides the page if it is at or beyond -1 or 1.
     * Otherwise translates it horizontally and fades it by its distance from 0.
     *
     * @param page Page view being transformed
     * @param position ViewPager position
     */
    public void slideAndFade(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(0f);
        } else if (position == 0f) {
            // Current page: fully visible
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(1f);

        } else {
            // Offsetting against the pager's movement holds the page in place while it fades. At
            // 0.25 the alpha is 0.75 and the shift is -0.25 × width.
            page.setTranslationX(page.getWidth() * -position);
            page.setAlpha(1f - Math.abs(position));
        }
    }

    /**
     * Fades the page by its distance from 0 and scrolls its content horizontally.
     *
     * @param page Page view being transformed
     * @param position ViewPager position
     */
    public void scrollAndFade(View page, float position) {
        page.setAlpha(1f - Math.abs(position));

        if (position < 0.0f) {
            // At width 1080 and position -0.5, scrollX is -540.
            page.setScrollX((int) (page.getWidth() * position));
        }
        else if (position > 0.0f) {
            // Both signs give width × position; position 0.5 gives 540.
            page.setScrollX(-(int) (page.getWidth() * -position));
        } else {
            page.setScrollX(0);
        }
    }

    /**
     * Translates the page horizontally against the swipe direction.
     * Hides it at or beyond -1 or 1, otherwise fades it by its distance from 0.
     *
     * @param page Page view being transformed
     * @param position ViewPager position
     */
    public void reverseSlideAndFade(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);

        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0f);
        } else if (position == 0) {
            page.setAlpha(1f);
        } else {
            page.setAlpha(1f - Math.abs(position));
        }
    }

    /**
     * Fade out if it is <= -1 or >= 1
     * Fade in if > -1 and < 1
     *
     * @param page Page view being transformed
     * @param position ViewPager position
     */
    public void fadePage(View page, float position) {
        // The page must be a ViewGroup or this cast throws. localityView is only logged.
        ViewGroup vg = (ViewGroup) page;
        View localityView = vg.findViewById(R.id.locality);
        Log.e(TAG, "-62 , d :" + localityView);
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0f);
        } else if (position == 0) {
            page.setAlpha(1f);
        } else {
            // At position -0.3 the alpha is 0.7.
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
