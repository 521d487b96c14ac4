/*
 * Implements the live_video_player binding: it pulls its views out of an inflated root by id,
 * keeps the item string, and tracks pending work in a dirty-flag word. Construction maps the
 * views, tags the root, then calls invalidateAll, which sets the flags and requests a rebind.
 * executeBindings later clears the flags, and hasPendingBindings reports whether they are nonzero.
 * Every read and write of the flags locks on this.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.ralvolin.newsapp.R;

public class LiveVideoPlayerBindingImpl extends LiveVideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the bindings array. Slot 0 has no entry here and is cast to
        // the ConstraintLayout container, so the four table entries plus slot 0 make up the 5
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.control_layout, 2);
        sViewsWithIds.put(R.id.start_button, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public LiveVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (PlayerView) bindings[1]
            , (ProgressBar) bindings[4]
            , (ImageButton) bindings[3]
            );
        // Clears container's tag once its slot is filled; setRootTag then records this binding on
        // root, so later lookups of that view return it.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting all-ones value, so a new binding holds a nonzero mask
                // and hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false, so a caller setting variables across several layouts can
        // tell this one ignored the id.
        boolean variableSet = true;
        // 1 is the generated id of the item variable
        if (1 == variableId) {
            setItem((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable String Item) {
        // Only stores the value; the dirty flags and the pending rebind are left unchanged.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports nothing to rebind; the constructor registered zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated here, so a binding pass only resets the mask to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
