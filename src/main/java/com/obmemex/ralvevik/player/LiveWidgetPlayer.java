/*
 * Gives a player view with AbstractNowPlayer's layout and behaviour whose touch handling does
 * nothing, so taps never show or hide the control panel; its own init adds nothing.
 */
package com.obmemex.ralvevik.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LiveWidgetPlayer extends AbstractNowPlayer {

    public LiveWidgetPlayer(Context context) {
        super(context);
        init();
    }

    public LiveWidgetPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveWidgetPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // consume all touches so the controls are never toggled
        return true;
    }

}
