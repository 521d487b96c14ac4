/*
 * Base ViewPager adapter over a list of items, where each page's key object is its own View.
 * Subclasses create pages and may return a dp width from getPageWidth(). getPageWidth(int)
 * converts that width into the fraction of the screen that ViewPager expects. setList and add
 * notify the pager of data changes.
 */
package com.obmemex.ralvevik.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    public static final String TAG = "TopicWidgetViewHolder";

    /**
     * setList stores the caller's list itself, so add() later modifies that same list.
     */
    private List<T> list = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public BasePagerAdapter(Context mContext) {
        context = mContext;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Created on first use from the stored context.
     */
    public LayoutInflater getLayoutInflater() {
        if (inflater == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        list.add(position, item);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Subclasses' instantiateItem must return the page View itself for this identity check to
        // work.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The object is assumed to be the page View, as isViewFromObject requires.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        // Null-safe because setList accepts a null list.
        return list == null ? 0 : list.size();
    }

    /**
     * 1 means full-width pages; any other value is read as a page width in dp.
     */
    public int getPageWidth() {
        return 1;
    }

    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public float getPageWidth(int position) {
        // Example: 200 dp at density 2 is 400 px, and on a 1080 px wide screen that gives about
        // 0.37 of the pager width; if reading the metrics fails, pages take 0.6.
        if (getPageWidth() != 1) {
            float value;
            int widthPixels;
            try {
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getPageWidth(), displayMetrics);
                widthPixels = displayMetrics.widthPixels;
            } catch (Exception e) {
                return 0.6f;
            }
            return value / widthPixels;
        } else {
            return super.getPageWidth(position);
        }
    }




}
