package com.obmemex.ralvevik.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A settings row: a check box with its caption, as the notification options list shows per topic.
 */
public class CheckBoxPreference extends AppCompatCheckBox {

    public CheckBoxPreference(Context context) {
        super(context);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCaption(String caption) {
        setText(caption);
    }
}
