/*
 * Builds the app toolbar from the app_toolbar layout and switches it between two modes: logo mode,
 * which shows the home view and the logo and is set by setIcon, and text mode, which shows the
 * title and menu and is set by setOnMenuClickListener. onCategoryChanged maps a category to a
 * colour and a logo, and setBackgroundColor applies them together with the checkbox styling and
 * the window status bar colour. The view must be created with an Activity context, because the
 * status bar is reached by casting getContext().
 */
package com.obmemex.ralvevik.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.model.Category;

public class CustomHeaderView extends RelativeLayout
{
	private final static String TAG = "CustomHeaderView";

	private CheckBox button;

	private ImageView logo;
	
	/**
	 * Only setChecked reads this, and nothing in this class assigns it, so it stays false and
	 * setChecked passes its argument straight through.
	 */
	private boolean isPlaying = false; 

	private View home;

	private TextView title;

	private TextView menu;

	public CustomHeaderView(Context context)
	{
		this(context, null);
	}

	public CustomHeaderView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CustomHeaderView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		inflate(getContext(), R.layout.app_toolbar, this);

		home = findViewById(R.id.home);

		logo = (ImageView) findViewById(R.id.logo);

		button = (CheckBox) findViewById(R.id.button);

		title = (TextView) findViewById(R.id.title);

		menu = (TextView) findViewById(R.id.menu);
	}

	/**
	 * true shows the title and menu and hides the home view and logo; false does the reverse. GONE
	 * is used so that hidden views take up no room in the layout.
	 */
	private void setVisible(boolean isTextView)
	{
		if (isTextView)
		{
			home.setVisibility(View.GONE);
			logo.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
			menu.setVisibility(View.VISIBLE);
		}
		else
		{
			home.setVisibility(View.VISIBLE);
			logo.setVisibility(View.VISIBLE);
			title.setVisibility(View.GONE);
			menu.setVisibility(View.GONE);
		}
	}

	public void setIcon(@DrawableRes int resource)
	{
		setVisible(false);
		logo.setImageDrawable(Tools.getDrawable(getContext(), resource));
	}

	/**
	 * Registering a menu listener also switches the header into text mode.
	 */
	public void setOnMenuClickListener(OnClickListener listener)
	{
		setVisible(true);

		menu.setOnClickListener(listener);
	}

	@Deprecated
	public void setIsPlaying(boolean isPlaying) 
	{
	}

	public void setChecked(boolean isChecked)
	{
	    if(isPlaying)
	    {
	        button.setChecked(true);
	    }
	    else 
	    {
	        button.setChecked(isChecked);
	    }
	}

	public void onCategoryChanged(Category category)
	{
		Log.v(TAG, "onCategoryChanged =>" + category);

		// A null category throws NullPointerException at this switch. The four news sections get
		// the orange bar with their own logo; every other category gets the white bar with the
		// default logo.
		switch (category)
		{
			case NEWS_ENTERTAINMENT:
				setBackgroundColor(R.color.solid_orange, R.drawable.navbar_logo_ent);
				break;
			case NEWS_LIFE:
				setBackgroundColor(R.color.solid_orange, R.drawable.navbar_logo_life);
				break;
			case NEWS_TECH:
				setBackgroundColor(R.color.solid_orange, R.drawable.navbar_logo_tech);
				break;
			case NEWS_SPORTS:
				setBackgroundColor(R.color.solid_orange, R.drawable.navbar_logo_sports);
				break;
			default:
				setBackgroundColor(R.color.solid_white, R.drawable.navbar_logo);
				break;
		}
	}
	
	/**
	 * Only R.color.solid_white is treated specially, and any other id gives the orange styling, so
	 * the argument picks a theme rather than being applied as a colour. Because it calls setIcon,
	 * it also switches the header back to logo mode.
	 */
	public void setBackgroundColor(@ColorRes int resource, @DrawableRes int icon)
	{
		// Throws ClassCastException if the view was inflated with a context that is not an
		// Activity.
		Window win = ((Activity) getContext()).getWindow();
		
		setIcon(icon);

		if (resource == R.color.solid_white)
		{
			button.setButtonDrawable(R.drawable.checkbox_selector);
			button.setTextColor(Tools.getColor(getContext(), R.color.solid_orange));

			// This calls the single-argument View overload, which takes a colour value, not this
			// method again.
			setBackgroundColor(Tools.getColor(getContext(), R.color.solid_white));
		}
		else
		{
			button.setButtonDrawable(R.drawable.livebar_white);
			button.setTextColor(Tools.getColor(getContext(), R.color.solid_white));

			setBackgroundColor(Tools.getColor(getContext(), R.color.solid_orange));
		}

		// Finally, update the status bar color
		if (resource == R.color.solid_white)
		{
			// The two constants are ARGB colours for the status bar, picked by the same
			// white-or-not test used above.
			win.setStatusBarColor(0xffcccccc);
		}
		else
		{
			win.setStatusBarColor(0xFFE57300);
		}
	}
	
	public void setHomeOnClickListener(OnClickListener onClickListener)
	{
		home.setOnClickListener(onClickListener);
	}
	
	public ImageView getLogo()
	{
		return logo;
	}
	
	public View getTitle()
	{
		return title;
	}

	public TextView getMenu()
	{
		return menu;
	}
	
}
