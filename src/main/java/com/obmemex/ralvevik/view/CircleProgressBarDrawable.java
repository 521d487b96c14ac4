/*
 * Shows loading progress as a circular ring instead of a bar. onLevelChange stores the level and
 * invalidates. draw then paints a full background ring at maxLevel and a foreground arc for the
 * current level, both through drawBar, which reconfigures one shared Paint on each call.
 */
package com.obmemex.ralvevik.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

public class CircleProgressBarDrawable extends ProgressBarDrawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxLevel = 10000;
    private int mLevel = 0;

    @Override
    protected boolean onLevelChange(int level) {
        mLevel = level;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // With hide-when-zero off, a zero level still draws the full background ring.
        if (getHideWhenZero() && mLevel == 0) {
            return;
        }
        drawBar(canvas, maxLevel, getBackgroundColor());
        drawBar(canvas, mLevel, getColor());
    }

    private void drawBar(Canvas canvas, int level, int color) {
        final Rect bounds = getBounds();

        // The ring spans 40% to 60% of the right and bottom edges. For 500x500 bounds that is 200
        // to 300 on each axis.
        final RectF rectF = new RectF((float)(bounds.right*0.4), (float)(bounds.bottom*0.4), (float) (bounds.right*0.6), (float)(bounds.bottom*0.6));
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);

        // current progress
        if (level != 0) {
            // The sweep uses integer maths, multiplying before dividing: level 2500 gives
            // 360*2500/10000 = 90 degrees, starting at 3 o'clock.
            canvas.drawArc(rectF, 0, 360 * level /maxLevel,  false, mPaint);
        }
    }
}
