/*
 * Writes a Warnings item into the row's ImageView and two TextViews. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the instance lock. It then reads the item's name and its WeatherWarn
 * info's drawable and longDesc, and writes all three to the views when either bit was set.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_weather_explain: the warning's icon, its name and its explanation. A code that
 * WeatherWarn doesn't know leaves the icon and the explanation empty.
 */
public class ItemWeatherExplainBindingImpl extends ItemWeatherExplainBinding  {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemWeatherExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views at indexes 0 to 3: the root, the image and two text views, none of them
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWeatherExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can drop a pending 0x1. executeBindings tests
                // both bits with the same mask, so the views are rebound either way.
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
        // 1 is the id that setItem also passes to notifyPropertyChanged. Any other variableId is
        // ignored and reported as not set.
        if (1 == variableId) {
            setItem((com.ralvevik.revamp2022.model.Warnings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralvevik.revamp2022.model.Warnings Item) {
        // Stores the item before marking bit 0x1, so the pass that requestRebind schedules reads
        // the new item.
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
            // Copies and clears the flags in one locked step. A setItem that arrives during this
            // pass sets 0x1 again and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemInfoLongDesc = null;
        int itemInfoDrawable = 0;
        // mItem is read once into a local, so every value below comes from the same item.
        com.ralvevik.revamp2022.model.Warnings item = mItem;
        com.obmemex.ralvevik.model.weather.WeatherWarn itemInfo = null;

        // The mask 0x3 covers bit 0x1, set by setItem, and bit 0x2, set by invalidateAll. After
        // the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the views are bound even before
        // any item is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemName and itemInfo null, which in turn leaves the drawable
                // at 0 and the description null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.info
                    itemInfo = item.getInfo();
                }
                // Checked separately because an item may have no info, in which case the name is
                // still shown.
                if (itemInfo != null) {
                    // read item.info.drawable
                    itemInfoDrawable = itemInfo.getDrawable();
                    // read item.info.longDesc
                    itemInfoLongDesc = itemInfo.getLongDesc();
                }
        }
        // Same test as above, so the three views are always written together in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ralvevik.utils.ViewKtxKt.bindImageSrc(this.mboundView1, itemInfoDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemInfoLongDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
