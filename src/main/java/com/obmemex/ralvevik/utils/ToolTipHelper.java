/*
 * Shows one tooltip over an anchor view inside an overlay layout, dims the overlay, and hides both
 * when either is clicked. The constructor hides the overlay, show makes it visible and starts the
 * dim animation, and dismiss removes the tooltip and hides the overlay again.
 */
package com.obmemex.ralvevik.utils;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;

public class ToolTipHelper {

    private static final String TAG = "ToolTipHelper";
    private ToolTipRelativeLayout layout;
    private ToolTipView tipView;

    public ToolTipHelper(View view) {
        // The view must be a ToolTipRelativeLayout, or the cast throws ClassCastException.
        layout = (ToolTipRelativeLayout)view;
        layout.setVisibility(View.GONE);
    }

    public void show(View anchorView, String content) {
        ToolTip toolTip = new ToolTip()
                .withText(content)
                .withTextColor(Color.WHITE)
                .withColor(Tools.getColor(anchorView.getContext(), R.color.orange))
                .withShadow()
                .withAnimationType(ToolTip.AnimationType.NONE);

        // tipView is set here, so fadeColor and dismiss depend on show having run first.
        tipView =  layout.showToolTipForView(toolTip, anchorView);

        layout.setVisibility(View.VISIBLE);

        // Clicking the overlay calls dismiss, which removes tipView and hides the layout.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
            @Override
            public void onToolTipViewClicked(ToolTipView clickedView) {
                clickedView.remove();
                layout.setVisibility(View.GONE);
            }
        });
        fadeColor();
    }

    private void fadeColor() {

        // Animates the overlay's backgroundColor through setBackgroundColor, from fully
        // transparent to translucent black, with ArgbEvaluator blending each channel.
        final ObjectAnimator fadeObjectAnimator = ObjectAnimator.ofObject(layout, "backgroundColor",
                new ArgbEvaluator(), 0x00000000, 0x80000000);
        fadeObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // Both views ignore clicks while the dim runs, so a tap during its 1000 ms cannot
                // dismiss the tooltip midway.
                layout.setClickable(false);
                tipView.setClickable(false);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                layout.setClickable(true);
                tipView.setClickable(true);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        fadeObjectAnimator.setDuration(1000);
        fadeObjectAnimator.start();
    }

    private void dismiss() {
        tipView.remove();
        layout.setVisibility(View.GONE);
    }
}
