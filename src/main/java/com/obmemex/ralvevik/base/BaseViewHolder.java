/*
 * Gives RecyclerView holders a shared base: it wraps or inflates the item view, caches child
 * lookups by id in a SparseArray so repeated binds skip the view-tree search, and offers setters
 * that go through that cache and do nothing when the id is not found. An optional BaseAdapter
 * supplies a time value. Data binding is attached lazily to the item view on the first setVariable
 * call. Subclasses must implement onViewRecycled and may override bindViewHolder, which does
 * nothing here.
 */
package com.obmemex.ralvevik.base;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.ralvevik.presenter.PresenterAdapter;

import java.util.List;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "BaseViewHolder";

    /**
     * Set only by the three-argument constructor; while it is null, getTime returns 0.
     */
    private BaseAdapter mAdapter;
    /**
     * Every constructor creates this cache through init, so findViewById can always rely on it
     * being non-null.
     */
    private SparseArray<View> mViews;

    /**
     * Created on the first setVariable call and reused by later calls.
     */
    private ViewDataBinding binding;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);

        init();
    }

    public BaseViewHolder(@LayoutRes int resId, ViewGroup container) {
        // Inflates with attachToRoot false so that RecyclerView, not the parent, adds the item
        // view, while the parent still supplies matching layout params.
        super(LayoutInflater.from(container.getContext()).inflate(resId, container, false));

        init();
    }

    public BaseViewHolder(@LayoutRes int resId, ViewGroup container, BaseAdapter adapter) {
        super(LayoutInflater.from(container.getContext()).inflate(resId, container, false));

        mAdapter = adapter;

        init();
    }

    public long getTime() {
        if (mAdapter != null)
            return mAdapter.getTime();
        else
            return 0;
    }

    private void init() {
        mViews = new SparseArray<>();
    }

    public <T extends ViewDataBinding> T DataBinding() {
        // The generic T is unchecked, so the caller's target type must match the layout's
        // generated binding class.
        return DataBindingUtil.bind(itemView);
    }
    public <T> boolean isNotEmpty(List<T> list) {
        return list != null && list.size() > 0;
    }

    /**
     * Searches the item view once per id and stores the result. A cached null reads back as null,
     * so an absent id is searched again on each call. The cast is unchecked, so a wrong T fails
     * with a ClassCastException at the caller's assignment.
     */
    public <T extends View> T findViewById(int id) {
        View view = mViews.get(id);

        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }

        return (T) view;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void hide() {
        itemView.setVisibility(View.GONE);

        try {
            // Zeroing the height collapses the row's space. getLayoutParams can be null before the
            // view is attached, and the catch then logs the error instead of throwing.
            itemView.getLayoutParams().height = 0;
        }
        catch (Exception e) {
            Log.e(TAG, "-78, hide:"+e.getMessage());
        }
    }

    public void setText(int id, CharSequence text) {
        TextView view = findViewById(id);

        if (view != null) {
            view.setText(text);
        }
    }

    public void setText(int id, int resId) {
        TextView view = findViewById(id);

        if (view != null) {
            view.setText(resId);
        }
    }

    public void setTextColor(int id, String color) {
        TextView view = findViewById(id);

        if (view != null) {
            // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException
            // for an unrecognised string; nothing here catches it.
            view.setTextColor(Color.parseColor(color));
        }
    }

    public void setVisibility(int id, int visibility) {
        View view = findViewById(id);

        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        View view = findViewById(id);

        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setVariable(int viewId, Object object) {
        // The first call binds the item view; later calls reuse the stored binding.
        if (binding == null) {
            binding = DataBinding();
        }

        binding.setVariable(viewId, object);
    }

    public abstract void onViewRecycled();

    /**
     * Empty default, so only subclasses that bind data need to override it.
     */
    public void bindViewHolder(Object data, int position, PresenterAdapter adapter) {
    }
}
