/*
 * Binds the news alert layout, giving access to its close image, text view and title image on a
 * RelativeLayout root. inflate loads R.layout.custom_alertnews, adds it to a parent if asked, and
 * calls bind. bind checks the three children in turn and fails fast on the first one that is
 * absent.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class CustomAlertnewsBinding
        implements ViewBinding
{
    @NonNull
    public final ImageView newsAlertClose;

    @NonNull
    public final TextView newsAlertText;

    /**
     * Typed as ImageView; the assignment in bind throws ClassCastException if the view with this
     * id is of another class.
     */
    @NonNull
    public final ImageView newsAlertTitle;

    private final RelativeLayout rootView;

    private CustomAlertnewsBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView newsAlertClose,
                                   @NonNull TextView newsAlertText,
                                   @NonNull ImageView newsAlertTitle)
    {
        this.rootView = rootView;
        this.newsAlertClose = newsAlertClose;
        this.newsAlertText = newsAlertText;
        this.newsAlertTitle = newsAlertTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAlertnewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAlertnewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_alertnews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAlertnewsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to the shared error path below while
        // id still holds the failing id; the only normal exit is the return inside.
        missingId: {
            id = R.id.news_alert_close;
            ImageView newsAlertClose = ViewBindings.findChildViewById(rootView, id);
            if (newsAlertClose == null) {
                break missingId;
            }

            id = R.id.news_alert_text;
            TextView newsAlertText = ViewBindings.findChildViewById(rootView, id);
            if (newsAlertText == null) {
                break missingId;
            }

            id = R.id.news_alert_title;
            ImageView newsAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsAlertTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the cast assumes the layout's top
            // element is a RelativeLayout.
            return new CustomAlertnewsBinding((RelativeLayout) rootView, newsAlertClose, newsAlertText,
                    newsAlertTitle);
        }
        // For example, if news_alert_text is missing, id was last set to that id, so the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
