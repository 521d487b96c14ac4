/*
 * Static helpers that set images, backgrounds, visibility and repeated child layouts on views; URL
 * images go through ImageLoader.
 */
package com.obmemex.ralvevik.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obmemex.ralvevik.helpers.ImageLoader;

import java.util.List;

public class DataBinding {

    public static void setImageUrl(ImageView view, String url) {
        // The ImageView form hands the view to load directly, while the SimpleDraweeView form
        // below chains load(url).into(view).
        ImageLoader.with(view.getContext()).load(url, view);
    }

    public static void setImageUrl(SimpleDraweeView view, String url) {
        ImageLoader.with(view.getContext()).load(url).into(view);
    }

    public static void setImageResource(ImageView view, int resourceId) {
        view.setImageResource(resourceId);
    }

    public static void setBackgroundResource(View view, int resourceId) {
        view.setBackgroundResource(resourceId);
    }

    public static <T> void setEntries(ViewGroup container, List<T> entries,
                                      int layout) {
        // Existing children are removed first, so a null or empty list leaves the container empty.
        container.removeAllViews();
        if (entries != null) {
            LayoutInflater inflater = (LayoutInflater)container.getContext().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (T entry : entries) {
                // Each entry inflates one copy of layout attached to container, so the children
                // follow list order.
                ViewDataBinding dataBinding = DataBindingUtil.inflate(
                        inflater, layout, container, true);
                // binding variable id 1 holds the entry
                dataBinding.setVariable(1, entry);
            }
        }
    }

    public static int convertBooleanToVisibility(boolean value) {
        // Uses GONE rather than INVISIBLE, so a false value also frees the view's layout space.
        return value ? View.VISIBLE : View.GONE;
    }
}
