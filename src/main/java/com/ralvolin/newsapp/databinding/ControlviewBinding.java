/*
 * Holds typed references to the views of the control bar layout so callers can reach them without
 * repeated lookups. Either inflate overload loads R.layout.controlview without attaching it, adds
 * it to a parent if asked, and hands the view to bind. bind looks up each required child by id in
 * a fixed order and builds the immutable instance. If any child is missing, bind throws a
 * NullPointerException naming the first absent id, so a partly filled binding is never created.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Control Bar View Binding
 */
@SuppressWarnings("unused")
public final class ControlviewBinding
        implements ViewBinding
{
    /**
     * Not a looked-up child: bind passes the root view here as well, so this field and getRoot
     * return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout controller;   // Controller
    @NonNull
    public final ImageView dot;             // Dot
    @NonNull
    public final ImageView fullscreen;      // Full Screen
    @NonNull
    public final TextView  live;            // Live
    @NonNull
    public final LinearLayout panel;        // Panel
    @NonNull
    public final ImageView pause;           // Pause
    @NonNull
    public final ImageView play;            // Play
    @NonNull
    public final ProgressBar progressBar;   // Progress Bar
    @NonNull
    public final SeekBar seekBar;           // Seek Bar
    @NonNull
    public final TextView  time;            // Time
    @NonNull
    public final TextView  timeCurrent;     // Current Time

    /**
     * Top view of the bound hierarchy, handed out by getRoot so callers can place the whole bar in
     * a parent.
     */
    private final RelativeLayout rootView;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found; all fields are final.
     */
    private ControlviewBinding(@NonNull RelativeLayout rootView,
                               @NonNull RelativeLayout controller,
                               @NonNull ImageView dot,
                               @NonNull ImageView fullscreen,
                               @NonNull TextView live,
                               @NonNull LinearLayout panel,
                               @NonNull ImageView pause,
                               @NonNull ImageView play,
                               @NonNull ProgressBar progressBar,
                               @NonNull SeekBar seekBar,
                               @NonNull TextView time,
                               @NonNull TextView timeCurrent)
    {
        this.rootView     = rootView;
        this.controller   = controller;
        this.dot          = dot;
        this.fullscreen   = fullscreen;
        this.live         = live;
        this.panel        = panel;
        this.pause        = pause;
        this.play         = play;
        this.progressBar  = progressBar;
        this.seekBar      = seekBar;
        this.time         = time;
        this.timeCurrent  = timeCurrent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static ControlviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ControlviewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean          attachToParent)
    {
        // Inflating with attachToRoot false keeps the returned view the layout root rather than
        // the parent; passing parent still lets the inflater build layout params that fit it.
        View v = inflater.inflate(R.layout.controlview, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(v);
        }

        return bind(v);
    }

    @NonNull
    public static ControlviewBinding bind(@NonNull View rootView) {
        // Runs before any lookup and throws ClassCastException if the layout's top element is not
        // a RelativeLayout.
        RelativeLayout root = (RelativeLayout) rootView;

        // Holds the id currently being searched, so after a failed lookup it names the missing
        // view for the exception message.
        int id;

        id = R.id.dot;
        // Lookups run in the order dot, fullscreen, live, panel, pause, play, progressBar,
        // seekBar, time, time_current, each only if all earlier ones succeeded; if both panel and
        // seekBar are absent, the search stops at panel and the error reports panel.
        ImageView dot = ViewBindings.findChildViewById(rootView, id);
        if (dot != null) {
            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen != null) {
                id = R.id.live;
                TextView live = ViewBindings.findChildViewById(rootView, id);
                if (live != null) {
                    id = R.id.panel;
                    LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
                    if (panel != null) {
                        id = R.id.pause;
                        ImageView pause = ViewBindings.findChildViewById(rootView, id);
                        if (pause != null) {
                            id = R.id.play;
                            ImageView play = ViewBindings.findChildViewById(rootView, id);
                            if (play != null) {
                                id = R.id.progressBar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.seekBar;
                                    SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                                    if (seekBar != null) {
                                        id = R.id.time;
                                        TextView time = ViewBindings.findChildViewById(rootView, id);
                                        if (time != null) {
                                            id = R.id.time_current;
                                            TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
                                            if (timeCurrent != null) {
                                                // Reached only when all ten children were found.
                                                return new ControlviewBinding(root,
                                                                              root,
                                                                              dot,
                                                                              fullscreen,
                                                                              live,
                                                                              panel,
                                                                              pause,
                                                                              play,
                                                                              progressBar,
                                                                              seekBar,
                                                                              time,
                                                                              timeCurrent);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only by falling out of the nested checks; getResourceName turns the last id
        // tried into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
