/*
 * Binds the tab layout, whose FrameLayout root holds one required image child. inflate loads
 * R.layout.custom_tab without attaching it, adds it to a parent if asked, and passes it to bind.
 * bind throws a NullPointerException naming the id when that child is absent.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class CustomTabBinding
        implements ViewBinding
{
    @NonNull
    public final ImageView bridge;

    private final FrameLayout rootView;

    private CustomTabBinding(@NonNull FrameLayout rootView,
                             @NonNull ImageView         bridge)
    {
        this.rootView = rootView;
        this.bridge   = bridge;
    }

    @NonNull @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater   inflater,
                                           @Nullable ViewGroup       parent,
                                           boolean                   attachToParent)
    {
        // Inflated with attachToRoot false so the returned view is the tab root; attachToParent
        // true needs a non-null parent for addView.
        View v = inflater.inflate(R.layout.custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }

        return bind(v);
    }

    @NonNull
    public static CustomTabBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.bridge;
        ImageView bridge = ViewBindings.findChildViewById(rootView, id);
        if (bridge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the inflated root to be a FrameLayout, and otherwise throws
        // ClassCastException even though the child lookup succeeded.
        return new CustomTabBinding((FrameLayout) rootView,
                                    bridge);
    }
}
