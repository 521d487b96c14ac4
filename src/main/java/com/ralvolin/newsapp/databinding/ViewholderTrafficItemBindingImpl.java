/*
 * Writes a TrafficNews item's title into the CheckedTextView, and its date, formatted through the
 * traffic_date string resource, into a second TextView. setItem and invalidateAll record changes
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the flags under lock,
 * reads the item once, and updates both views together. After construction the flags equal 0x2, so
 * the first pass runs even with no item.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;

public class ViewholderTrafficItemBindingImpl extends ViewholderTrafficItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewholderTrafficItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the CheckedTextView handed to the base class
        // as title, and 2 the date TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderTrafficItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // title was stored by the super constructor, so its tag is cleared here like the other two
        // views.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((com.obmemex.ralvevik.model.TrafficNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obmemex.ralvevik.model.TrafficNews Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to super is 0,
        // so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obmemex.ralvevik.model.TrafficNews item = mItem;

        // Both the item bit (0x1) and the invalidate bit (0x2) fall in this mask; for example,
        // flags 0x1 after setItem give 0x1 and mean both views are rewritten.
        long dirtyFlagsAnd = dirtyFlags & 0x3L;
        java.lang.String itemDate = null;
        java.lang.String itemTitle = null;
        java.lang.String stringValueOfItemDate = null;

        if ((dirtyFlagsAnd) != 0) {

            // With a null item both strings stay null, and the date line is still formatted, with
            // a null argument.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.date
                itemDate = item.getDate();
            }

            // The resource is resolved through the date view's own Resources, so it follows the
            // configuration of that view's context.
            stringValueOfItemDate = mboundView2.getResources().getString(R.string.traffic_date, itemDate);
        }
        // The same mask guards the writes, so the two texts change only in a pass that computed
        // them.
        if ((dirtyFlagsAnd) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
