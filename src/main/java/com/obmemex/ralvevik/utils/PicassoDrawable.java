/*
 * Draws a bitmap whose alpha ramps from zero to full over a fixed period counted from
 * construction, logging each step.
 */
package com.obmemex.ralvevik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.Log;

/**
 * An extended {@link BitmapDrawable} that fades the bitmap in over {@code FADE_DURATION}
 * milliseconds after creation.
 */
public class PicassoDrawable extends BitmapDrawable {

    private static final float FADE_DURATION = 200f; //ms
    private static final String TAG = "PicassoDrawable";
    /**
     * Full-opacity alpha, restored after each faded draw.
     */
    private int alpha = 255;
    private long startTimeMillis;
    private boolean animating;

    public PicassoDrawable(Context context, Bitmap bitmap) {
        super(context.getResources(), bitmap);
        animating = true;
        startTimeMillis = SystemClock.uptimeMillis();
        Log.e(TAG, "PicassoDrawable");
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
            Log.e(TAG, "draw 1");
        } else {
            Log.e(TAG, "draw 2");
            // Example: 50 ms after construction normalized is 0.25, so the bitmap draws at alpha
            // 63.
            float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION;
            // Once a draw finds the period elapsed, animating stays false and later draws go
            // straight to the superclass.
            if (normalized >= 1f) {
                animating = false;
                super.draw(canvas);
            } else {
                Log.e(TAG, "normalized"+normalized);
                setAlpha((int)(alpha * normalized));
                super.draw(canvas);
                // Resets the paint alpha so the partial value does not carry into later draws.
                setAlpha((int)(alpha));
            }
        }
   }
}
