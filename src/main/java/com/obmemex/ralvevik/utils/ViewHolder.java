/*
 * Caches child-view lookups in a SparseArray stored as the parent view's tag.
 */
package com.obmemex.ralvevik.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    public static <T extends View> T get(View view, int viewId) {
        // The tag must be unset or already this cache, or the cast throws ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(viewId);
        // A null result is stored but looked up again on the next call, since null reads as a
        // miss.
        if (childView == null) {
            childView = view.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }

        return (T) childView;
    }
}
