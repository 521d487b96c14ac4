/*
 * Pages groups of event tags in a ViewPager, mRow rows per page, where each inner list of NowEvent
 * becomes one horizontal row of toggle-style TextViews. instantiateItem picks the rows for its
 * page by offset. setList and refresh rebuild every page, because getItemPosition reports
 * POSITION_NONE. Taps on any tag pass through this adapter's onClick to the listener set by
 * setOnClickListener, with a SocialTag stored as the view's tag. setSelected keeps a single
 * selected view across all pages.
 */
package com.obmemex.ralvevik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Storage;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.model.socialnews.NowEvent;
import com.obmemex.ralvevik.model.socialnews.SocialTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter showing event tags, a fixed number of rows per page.
 */
@SuppressWarnings("deprecation")
public class RadioPagerAdapter extends PagerAdapter implements View.OnClickListener {
	protected static final String TAG = "RadioPagerAdapter";
	private List<List<NowEvent>> mList = new ArrayList<List<NowEvent>>();
	private View.OnClickListener mOnClickListener;
	private View currentView;

	private int mRow = 3;// 每頁有幾行
	private Context mContext;
	
	private List<LinearLayout> mGroupList = new ArrayList<LinearLayout>();

	/**
	 * Inflates with a null parent, so the caller supplies layout params when adding the view. A
	 * NullPointerException while inflating or reading the tag yields null, which instantiateItem
	 * skips.
	 */
	public static TextView getTextView(Context context, NowEvent tag) {
		try {
			@SuppressLint("InflateParams")
            TextView tv = (TextView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toggle_button, null);
            
			// the tag with id "0" shows no count
			if("0".equals(tag.getId()))
				tv.setText(tag.getMessage());
			else
				tv.setText(getText(tag.getMessage(), tag.getCount()));
			return tv;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static CharSequence getText(String message, String count) {
			// Example: message "Rain" with count "12" gives "Rain  | 12".
			return String.format("%s  | %s", message, count);
	}

	public void setList(List<List<NowEvent>> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages,
		// so new data shows at once.
		return POSITION_NONE;
	}

	public RadioPagerAdapter(Context context) {
		// The application context is used for inflating tags and rows, while page containers take
		// the ViewPager's own context.
		mContext = context.getApplicationContext();
	}

	private int getSize() {
		return mList.size();
	}

	@Override
	public int getCount() {
		// Rounds up so a partial last page still exists. Example: 7 rows with mRow 3 gives 3
		// pages, and the last one holds a single row.
		return (int) Math.ceil((double) getSize() / (double) mRow);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View rl = (View) object;
		mGroupList.remove(rl);
		container.removeView(rl);
	}

	/**
	 * 建立view
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout rl = new LinearLayout(container.getContext());
		rl.setLayoutParams(params);
		rl.setOrientation(LinearLayout.VERTICAL);
		LinearLayout container_ll;
		RadioGroup.LayoutParams rl_params = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
		rl_params.setMargins(Tools.getPX(10), 0, 0, 0);
		for (int i = 0; i < mRow; i++) {
			// Page p holds rows 3p to 3p+2; with 7 rows, page 2 holds only row 6 and the other
			// slots are skipped.
			if (mRow * position + i < getSize()) {
				LinearLayout ll = getLinearLayout();
                container_ll = ll;
                rl.addView(ll);
                for (NowEvent tag : mList.get(mRow * position + i)) {

                    // This SocialTag copy is what click listeners read back from the view's tag.
                    SocialTag social_tag = new SocialTag();
                    social_tag.id = tag.getId();
                    social_tag.title = tag.getMessage();
                    TextView tv = getTextView(mContext, tag);

                    if(tv == null){
                        continue;
                    }
                    tv.setOnClickListener(this);
                    tv.setTag(social_tag);
                    // The stored event_id marks the previously chosen tag as selected whenever its
                    // page is built.
                    String id = Storage.get("event_id", null);
                    if(tag.getId().equals(id)){
                        setSelected(tv);
                    }

                    container_ll.addView(tv, rl_params);
                }
			}
		}
        mGroupList.add(rl);
        container.addView(rl, 0);
        return rl;
	}

	private LinearLayout getLinearLayout() {
		LinearLayout ll = new LinearLayout(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(params);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setPadding(0, 10, 0, 10);
		return ll;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.mOnClickListener = listener;
	}

	public void refresh() {
		// Swapping in an empty list and back forces the ViewPager to drop its pages and rebuild
		// them from the same data.
		List<List<NowEvent>> list = this.mList;
		mList = new ArrayList<List<NowEvent>>();
		notifyDataSetChanged();
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (mOnClickListener != null)
			mOnClickListener.onClick(v);
	}

	/**
	 * One view is selected at a time; the previous one is cleared first, even if it sits on
	 * another page.
	 */
	public void setSelected( View v) {
		if(currentView != null)
			currentView.setSelected(false);
		v.setSelected(true);
		currentView = v;
	}
}
