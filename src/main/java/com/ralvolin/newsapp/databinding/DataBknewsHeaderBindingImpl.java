/*
 * Connects a BreakingNews item and a BreakingNewsViewModel presenter to the header views. Setters
 * record which input changed in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those flags under the same lock and updates only what they cover. Clicks on the image
 * reach _internalCallbackOnClick through mCallback1, which forwards the view and the current item
 * to the presenter.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.generated.callback.OnClickListener;
import com.obmemex.ralvevik.model.BreakingNews;
import com.obmemex.ralvevik.utils.DataBinding;
import com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel;

public class DataBknewsHeaderBindingImpl
        extends DataBknewsHeaderBinding
        implements OnClickListener.Listener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes    = null;
    private static final SparseIntArray                  sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits: 0x1 presenter set, 0x2 item set, 0x4 full refresh; the constructor replaces this start
     * value with 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public DataBknewsHeaderBindingImpl(DataBindingComponent bindingComponent,
                                       @NonNull View        root)
    {
        // mapBindings fills a three-slot array: 0 the root LinearLayout, 1 the image, 2 the text,
        // matching the casts below.
        this(bindingComponent,
             root,
             mapBindings(bindingComponent,
                         root,
                         3,
                         sIncludes,
                         sViewsWithIds));
    }
    private DataBknewsHeaderBindingImpl(DataBindingComponent bindingComponent,
                                        View                 root,
                                        Object[]             bindings)
    {
        super(bindingComponent,
              root,
              0,
              (SimpleDraweeView) bindings[1], // Image
              (TextView)         bindings[2]  // Text
        );

        this.image.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.text.setTag(null);

        setRootTag(root);

        // Listeners
        this.mCallback1 = new OnClickListener(this, 1);

        // Runs after the views and mCallback1 are set, so the first executeBindings has everything
        // it reads, and its 0x4 bit makes that pass attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping pending 0x1 or 0x2 bits loses nothing, since 0x4
            // makes executeBindings redo all their work.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        switch (variableId) {
            // Presenter
            case 4:
                setPresenter((BreakingNewsViewModel) value);
                return true;

            // Item
            case 1:
                setItem((BreakingNews) value);
                return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int     localFieldId,
                                    Object  object,
                                    int     fieldId)
    {
        // The constructor registers zero observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public void setPresenter(@Nullable BreakingNewsViewModel presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Bit 0x1 drives no step in executeBindings, because the click handler reads mPresenter
        // only when a click happens.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable BreakingNews item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long                   dirtyFlags;
        BreakingNewsViewModel presenter;
        String              itemText = null;
        BreakingNews        item;
        boolean        visibleInt = false;
        String              title = null;

        synchronized (this) {
            // Snapshot and reset happen under one lock, so a setter running during the update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        presenter = this.mPresenter;
        item = this.mItem;

        // Mask 0x6 covers item changes and full refreshes: after setItem the flags are 0x2, and
        // 0x2 & 0x6 is nonzero, so title and image URL are reread; after setPresenter alone (0x1)
        // this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // Item
            if (item != null) {
                // Title and image URL
                title       = item.getTitle();
                itemText    = item.getImage();
            }

            // Visibility
            visibleInt = itemText != null;
        }

        // Runs only on a full refresh, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            // Listener
            this.image.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Image
            DataBinding.setImageUrl(this.image, itemText);
            // Shown only when getImage returned non-null; a null item also leaves the URL null,
            // which hides the image and sets the text to null.
            this.image.setVisibility(DataBinding.convertBooleanToVisibility(visibleInt));
            // Text
            TextViewBindingAdapter.setText(this.text, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is not checked because this binding registers one callback; with no presenter
        // the click is ignored, and item may be null.
        BreakingNewsViewModel presenter = this.mPresenter;
        BreakingNews item = this.mItem;
        if (presenter != null) {
            presenter.onImageClick(callbackArg, item);
        }
    }

    // Listener
    private final View.OnClickListener mCallback1;
}
