/*
 * Holds the notification layout's five required views on a RelativeLayout root: a close image,
 * left and right images, and two text views. Both inflate overloads end in bind, which searches
 * for the five ids in a fixed order. Each lookup runs only if the one before it succeeded. The
 * first missing id stops the search and is reported in a NullPointerException; otherwise the
 * instance is built with all five views.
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

public final class CustomnotificationBinding
        implements ViewBinding
{
    @NonNull
    public final ImageView imageclose;

    @NonNull
    public final ImageView imagenotileft;

    @NonNull
    public final ImageView imagenotiright;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    private final RelativeLayout rootView;

    /**
     * Reachable only from bind, so each field is non-null as annotated and fixed for the life of
     * the binding.
     */
    private CustomnotificationBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView      imageclose,
                                      @NonNull ImageView      imagenotileft,
                                      @NonNull ImageView      imagenotiright,
                                      @NonNull TextView       text,
                                      @NonNull TextView       title)
    {
        this.rootView       = rootView;
        this.imageclose     = imageclose;
        this.imagenotileft  = imagenotileft;
        this.imagenotiright = imagenotiright;
        this.text           = text;
        this.title          = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomnotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static CustomnotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean             attachToParent)
    {
        // Passing parent while keeping attachToRoot false gives the root layout params suited to
        // that parent without adding it; addView below adds it only on request and then needs
        // parent non-null.
        View v = inflater.inflate(R.layout.customnotification, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }

        return bind(v);
    }

    @NonNull
    public static CustomnotificationBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so the error path after the nested ifs reports the last id
        // tried.
        int id;

        id = R.id.imageclose;
        ImageView imageclose = ViewBindings.findChildViewById(rootView, id);
        if (imageclose != null) {
            id = R.id.imagenotileft;
            ImageView imagenotileft = ViewBindings.findChildViewById(rootView, id);
            if (imagenotileft != null) {
                id = R.id.imagenotiright;
                ImageView imagenotiright = ViewBindings.findChildViewById(rootView, id);
                if (imagenotiright != null) {
                    // text and title are looked up after all three images, so with only title
                    // missing the message names title, and with imagenotiright and text both
                    // missing it names imagenotiright.
                    id = R.id.text;
                    TextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new CustomnotificationBinding((RelativeLayout) rootView,
                                                                 imageclose,
                                                                 imagenotileft,
                                                                 imagenotiright,
                                                                 text,
                                                                 title);
                        }
                    }
                }
            }
        }

        // getResourceName gives the package-qualified name of the id, which reads better in the
        // message than the raw integer.
        String id1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id1));
    }
}
