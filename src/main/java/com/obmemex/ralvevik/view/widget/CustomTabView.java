/*
 * A tab view whose bridge view marks a tab that has not been opened yet. The selected flag is
 * loaded from a stored boolean keyed by TAG; setSelected stores true and hides the bridge. isEqual
 * returns true only for text equal to TAG, and only while the tab has never been selected, so it
 * matches at most until the first setSelected.
 */
package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.helpers.PreferencesHelper;

public class CustomTabView extends FrameLayout
{
	/** Preference key and tab text **/
	public static final String TAG = "NowLUXE";

	private boolean selected;

	private View bridge;

	private PreferencesHelper preferences;

	public CustomTabView(Context context)
	{
		this(context, null);
	}

	public CustomTabView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		inflate(context, R.layout.custom_tab, this);

		preferences = PreferencesHelper.getInstance(context);

		// not clicked yet returns false
		selected = preferences.getBoolean(TAG);
		
		bridge = findViewById(R.id.bridge);
	}

	public void setSelected()
	{
		// Stored before the bridge is hidden, so a view built later reads the tab as already
		// selected.
		preferences.putBoolean(TAG, true);
		this.selected = true;

		bridge.setVisibility(View.GONE);
	}

	public boolean isEqual(CharSequence sequence)
	{
		if (selected)
		{
			return false;
		}
		else
		{
			// String.equals is used here, so a CharSequence that is not a String, such as a
			// Spannable, never matches even if it has the same characters.
			if (TAG.equals(sequence))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

}
