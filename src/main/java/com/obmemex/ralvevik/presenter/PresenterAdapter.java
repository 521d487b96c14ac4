/*
 * A RecyclerView adapter that chooses a presenter class for each item by matching the item's class
 * name against registered pairs. An item's view type is the index of the matching pair.
 * onCreateViewHolder builds that presenter by reflection and falls back to TextPresenter when no
 * presenter can be built. setItems can also splice extra objects in at fixed positions and resets
 * a timer that TextPresenter uses to decide when to refresh its text.
 */
package com.obmemex.ralvevik.presenter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.ralvevik.base.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PresenterAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "PresenterAdapter";
    private List<Object> items = new ArrayList();
    /**
     * Each pair maps an item class to a presenter class, and the index in this list doubles as the
     * view type.
     */
    private List<Pair<Class, Class>> selectors = new ArrayList<>();
    /**
     * Extra objects to insert at given positions, applied only when setItems resets the list.
     */
    private List<Pair<Integer, Object>> data = new ArrayList<>();
    private boolean focusPresenter;
    private long timer = System.currentTimeMillis();

    public PresenterAdapter() {
    }

    public void setFocusPresenter(Class presenter) {
        // Registers a presenter with a null item class, which never matches in getItemViewType;
        // position 0 instead gets view type 0, the first registered pair.
        this.focusPresenter = true;
        addPresenter(null, presenter);
    }

    public void addPresenter(Class clazz, Class presenter) {
        selectors.add(new Pair(clazz, presenter));
    }

    public void addViewType(int position, Object data) {
        this.data.add(new Pair(position, data));
    }

    public void setItems(Collection items, boolean reset) {
        if (reset) {
            this.items = new ArrayList<>();
            timer = System.currentTimeMillis();
        }
        if (items != null) {
            this.items.addAll(items);

            if (reset) {
                for (Pair<Integer, Object> p : this.data) {
                    if (p.first != null && p.first < items.size()) {
                        // Inserts happen in registration order, so each one shifts later items.
                        // For example, incoming [a,b,c] with (1,X) becomes [a,X,b,c]. The bound
                        // check uses the incoming collection's size, not the growing list's size.
                        this.items.add(p.first, p.second);
                    }
                }
            }
        }
    }

    public Collection getItmes() {
        return items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            Class item = selectors.get(viewType).second;
            if (item != null) {
                // Takes the first public constructor and passes the adapter as its only argument;
                // if it takes anything else, newInstance throws and the fallback below is used.
                Constructor constructor = item.getConstructors()[0];
                Presenter presenter = (Presenter) constructor.newInstance(this);
                return presenter.onCreateViewHolder(parent);
            }
        } catch (Exception e) {
            Log.e(TAG, "-64 , onCreateViewHolder :", e);
        }
        // Reached when the class is null or anything above throws; a view type of -1 makes
        // selectors.get throw, so unmatched items also end up here.
        return new TextPresenter(this).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindViewHolder(getItem(position), position, this);
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Index 0 is reserved for the focus presenter at position 0, so the search starts at 1
        // when focus is set.
        if (position == 0 && focusPresenter) {
            return 0;
        } else {
            for (int i = focusPresenter ? 1 : 0; i < selectors.size(); i++) {
                Pair<Class, Class> clazz = selectors.get(i);
                if (ClassExtensions.equals(getItem(position), clazz.first)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public long getTimer() {
        return timer;
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public static class ClassExtensions {
        public static boolean equals(Object item, Class clazz) {
            if (item != null && clazz != null) {
                Log.e(TAG, "-113 , equals :" + item.getClass().getCanonicalName());
                // Compares canonical names, so only the item's exact class matches and subclasses
                // of a registered class do not.
                return item.getClass().getCanonicalName().equals(clazz.getCanonicalName());
            }
            return false;
        }
    }
}
