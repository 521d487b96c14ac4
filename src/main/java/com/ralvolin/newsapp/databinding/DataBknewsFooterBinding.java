/*
 * Wraps the breaking news footer layout, which has no child views to bind, so the binding only
 * holds its root View. inflate loads R.layout.data_bknews_footer and adds it to root if asked.
 * bind then stores the view after a null check.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolin.newsapp.R;

public final class DataBknewsFooterBinding
        implements ViewBinding
{
    /**
     * Typed as plain View, so any root element type is accepted; bind performs no cast.
     */
    private final View rootView;

    private DataBknewsFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DataBknewsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataBknewsFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup     root,
                                                  boolean                 attachToRoot)
    {
        View view = inflater.inflate(R.layout.data_bknews_footer, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DataBknewsFooterBinding bind(@NonNull View rootView) {
        // The only check here: a null view fails with message rootView instead of producing a
        // binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DataBknewsFooterBinding(rootView);
    }
}
