/*
 * Wraps the ad layout's RelativeLayout root with typed access to its close image and content
 * panel. inflate loads R.layout.crazyad without attaching it, adds it to the parent if asked, and
 * delegates to bind. bind requires both children and throws a NullPointerException naming the
 * first missing id.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Crazy Ad View Binding
 */
public final class CrazyadBinding
        implements ViewBinding
{
    @NonNull
    public final ImageView        close;      // Close Button
    @NonNull
    public final RelativeLayout   content;    // Content Panel

    private final RelativeLayout rootView;

    private CrazyadBinding(@NonNull RelativeLayout rootView,
                           @NonNull ImageView      close,
                           @NonNull RelativeLayout content)
    {
        this.rootView = rootView;
        this.close    = close;
        this.content  = content;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CrazyadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static CrazyadBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup    parent,
                                          boolean                attachToParent)
    {
        // Attachment, if requested, happens through addView, so the returned view stays the layout
        // root; parent must then be non-null.
        View v = inflater.inflate(R.layout.crazyad, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }

        return bind(v);
    }

    @NonNull
    public static CrazyadBinding bind(@NonNull View rootView) {
        int id;

        // close is looked up before content, so when both are missing the exception names close.
        id = R.id.close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                // The root cast requires the layout's top element to be a RelativeLayout.
                return new CrazyadBinding((RelativeLayout) rootView,
                                          close,
                                          content);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
