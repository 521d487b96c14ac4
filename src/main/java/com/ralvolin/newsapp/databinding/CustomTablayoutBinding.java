/*
 * Binds a layout whose only view is a TabLayout at the root, so there are no children to look up.
 * inflate loads R.layout.custom_tablayout and adds it to root if asked. bind then wraps the view
 * after a null check and a cast.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;

public final class CustomTablayoutBinding
        implements ViewBinding
{
    /**
     * Same object as the root: bind passes one TabLayout for both, so either reference reaches the
     * same view.
     */
    @NonNull
    public final TabLayout customTabLayout;

    private final TabLayout rootView;

    private CustomTablayoutBinding(@NonNull TabLayout rootView,
                                   @NonNull TabLayout customTabLayout)
    {
        this.rootView        = rootView;
        this.customTabLayout = customTabLayout;
    }

    @NonNull
    @Override
    public TabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup    root,
                                                 boolean                attachToRoot)
    {
        View view = inflater.inflate(R.layout.custom_tablayout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomTablayoutBinding bind(@NonNull View rootView) {
        // No child lookup exists to fail first, so a null view is caught here and yields a
        // NullPointerException with message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TabLayout tabLayout = (TabLayout) rootView;
        return new CustomTablayoutBinding(tabLayout, tabLayout);
    }
}
