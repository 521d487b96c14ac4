package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Click delivery is handled here instead of by the usual click path.
 */
public class CustomSwitch extends SwitchCompat {
	private static final String TAG = "CustomSwitch";
	
    private OnClickListener listener;
    
    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With a listener, only ACTION_UP fires it and the switch's own toggle and drag handling is
     * skipped. Without one, only ACTION_UP calls performClick.
     * Returning true consumes all of them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (listener != null)
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                listener.onClick(CustomSwitch.this);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            performClick();
        }
        return true;
    }
    
    @Override
    public boolean performClick() 
    {
		return super.performClick();
	}
    
    /**
     * Kept locally rather than passed to super, so View's own click handling never sees this
     * listener.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) 
    {
        this.listener = listener;
    }

}
