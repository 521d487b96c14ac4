/*
 * Binds a Warnings item to a layout whose only view is an ImageView. The view shows the icon from
 * item.info and uses its short description as the content description. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then clears that mask under the
 * lock and applies the values.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WeatherWarningLargeBindingImpl extends WeatherWarningLargeBinding  {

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
    private final android.widget.ImageView iconView;

    /**
     * The array has a single slot because the root itself is the bound ImageView, at index 0.
     */
    public WeatherWarningLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WeatherWarningLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.iconView = (android.widget.ImageView) bindings[0];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 lies inside the 0x3 mask tested by executeBindings, so this forces the icon and its
     * description to be reapplied.
     */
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

    /**
     * Only variable id 1, the item, is accepted. Any other id returns false and leaves state
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.ralvevik.revamp2022.model.Warnings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before its dirty bit is set, so the rebind sees the new value.
     * notifyPropertyChanged(1) reports the change to observers.
     */
    @Override
    public void setItem(@Nullable com.ralvevik.revamp2022.model.Warnings Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoShortDesc = null;
        int itemInfoDrawable = 0;
        com.ralvevik.revamp2022.model.Warnings item = mItem;
        com.obmemex.ralvevik.model.weather.WeatherWarn itemInfo = null;

        // 0x3 combines the item bit (0x1) and the invalidate bit (0x2). A null item or a null info
        // leaves drawable at 0 and shortDesc at null, and those defaults are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }


                if (itemInfo != null) {
                    // read item.info.drawable
                    itemInfoDrawable = itemInfo.getDrawable();
                    // read item.info.shortDesc
                    itemInfoShortDesc = itemInfo.getShortDesc();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // When item or info is missing, drawable id 0 is passed to bindImageSrc. The SDK check
            // passes on any device from API level 4 upward, the level where setContentDescription
            // appeared.
            com.ralvevik.utils.ViewKtxKt.bindImageSrc(this.iconView, itemInfoDrawable);
            if(getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(itemInfoShortDesc);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
