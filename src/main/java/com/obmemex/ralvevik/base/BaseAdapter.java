/*
 * Generic RecyclerView adapter that interleaves extra rows, such as ads, headers or a footer, with
 * a list of data items. Extra rows are registered by adapter position in adsholder. getItemCount,
 * getItemViewType and getItem all consult that map to convert between adapter positions and list
 * indexes, so the three must stay consistent when either the list or the map changes. setList
 * either appends or, on refresh, clears the list and marks every registered slot as not loaded.
 */
package com.obmemex.ralvevik.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.ralvevik.utils.Logger;
import com.obmemex.ralvevik.viewholder.newslist.AdsHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final String TAG=  Logger.makeTag("BaseAdapter");

    protected Context context;

    public OnClickListener<T> listener;

    public List<T> list = new ArrayList<>();

    /**
     * Key is the absolute adapter position of an extra row, and the value holds its view type and
     * model; key 999 is reserved to mean "footer at the last position".
     */
    protected Map<Integer, AdsHolder> adsholder = new HashMap<>();

    /**
     * Timestamp that callers can reset, for example on refresh.
     */
    private long mTime = System.currentTimeMillis();

    /**
     * View type codes; registered slots may use these or the TYPE_*_CELL_AD codes below.
     */
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_SUB_HEADER = 3;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 6;
    public static final int TYPE_SECTION = 4;
    public static final int TYPE_SUB_SECTION = 5;
    public static final int TYPE_ERROR = 7;


    public static final int TYPE_1ST_CELL_AD = 11;
    public static final int TYPE_2ND_CELL_AD = 12;
    public static final int TYPE_3RD_CELL_AD = 13;
    public static final int TYPE_4TH_CELL_AD = 14;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    /**
     * Registering the same position again replaces the earlier entry; the caller must notify the
     * adapter itself.
     */
    public void addViewType(int position, int viewType, Object modelData) {
        adsholder.put(position, new AdsHolder(viewType, modelData));
    }

    public void setOnClickListener(OnClickListener<T> listener) {
        this.listener = listener;
    }

    public void setList(List<T> data) {
        setList(data, false);
    }

    /**
     * With isRefresh the old items are dropped and each slot's loaded flag is reset so the slot
     * loads again; without it the data is appended.
     */
    public void setList(List<T> data, boolean isRefresh) {
        if (isRefresh) {
            for (Integer pos: adsholder.keySet()) {
                adsholder.get(pos).loaded = false;
            }
            list.clear();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Converts an adapter position to a list index by subtracting one for every registered slot
     * before it; for example, with slots {0, 5}, position 6 maps to index 4. An index outside the
     * list returns null.
     */
    public T getItem(int index) {
        int offset = index;
        for (Integer index1 : adsholder.keySet()) {
            if (index > index1) {
                offset--;
            }
        }

        if (offset >= 0 && offset < list.size()) {
            return list.get(offset);
        }
        return null;
    }

    /**
     * A registered slot wins first, then the footer at the last position when 999 is registered,
     * and everything else is a data item.
     */
    @Override
    public int getItemViewType(int position) {
        if (adsholder.containsKey(position)) {
            return adsholder.get(position).adType;
        } else if (adsholder.containsKey(999) && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    public List<T> getList() {
        return list;
    }

    /**
     * Adds one row for each slot that falls inside the growing count, plus the footer; for
     * example, 10 items with slots {0, 5, 20, 999} give 13 rows, because slot 20 is beyond the
     * count.
     */
    @Override
    public int getItemCount() {
        int number = list.size();
        for (Integer position : adsholder.keySet()) {
            // 999 marks the footer slot and always counts
            if (position < number || position == 999) {
                number += 1;
            }
        }
        return number;
    }

    @Override
    public void onViewRecycled(K holder) {
        // Lets the holder release its own resources before the RecyclerView reuses it.
        holder.onViewRecycled();
        super.onViewRecycled(holder);
    }

    public Context getContext() {
        return context;
    }

    public interface OnClickListener<T> {
        void onClick(T t);
    }


    @Deprecated
    public View inflate(int layoutRes, ViewGroup container) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
    }





}
