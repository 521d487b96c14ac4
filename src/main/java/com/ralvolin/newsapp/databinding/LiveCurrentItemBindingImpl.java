/*
 * Concrete live_current_item binding that shows the item's formatted time in the first TextView
 * and its Chinese title in the second. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the flags
 * under the lock. It then rewrites both texts whenever either bit is set, using null texts when
 * the item is null.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds live_current_item: the programme's start time and its Chinese title.
 */
public class LiveCurrentItemBindingImpl extends LiveCurrentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LiveCurrentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled without an id map: the root LinearLayout at 0 and the two
        // TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveCurrentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask tested in
                // executeBindings, so a full invalidation also rewrites both texts.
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
        boolean variableSet = true;
        // 1 is the id of the item variable; any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            // The cast throws ClassCastException if a non-KChannelPrograms object is passed for id
            // 1.
            setItem((com.obmemex.ralvevik.model.data.KChannelPrograms) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obmemex.ralvevik.model.data.KChannelPrograms Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending invalidate-all bit; for example, after invalidateAll leaves
            // 0x2, setItem makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setItem that arrives while the
            // views are being updated sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obmemex.ralvevik.model.data.KChannelPrograms item = mItem;
        java.lang.String itemTimeFormat = null;
        java.lang.String itemChineseTitle = null;
        // The 0x3 mask covers both the item bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, so both TextViews are set with null text.
            if (item != null) {
                itemTimeFormat = item.getTimeFormat();
                itemChineseTitle = item.getChineseTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemChineseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
