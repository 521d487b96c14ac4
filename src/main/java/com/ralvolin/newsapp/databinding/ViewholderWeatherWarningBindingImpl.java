/*
 * Binds to the root ImageView, its only mapped view: it shows the item's drawable through
 * ViewKtxKt.bindImageSrc and uses the short description as content description. setItem or
 * invalidateAll record changes in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the flags under lock before applying both values together. Construction leaves the flags
 * at 0x2, so the image is bound once even without an item.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderWeatherWarningBindingImpl extends ViewholderWeatherWarningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ViewholderWeatherWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root ImageView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderWeatherWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 0x2, which is enough to make the first executeBindings
        // pass apply the values.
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
            // A value of another type under id 1 fails this cast; any other id returns false
            // below.
            setItem((com.obmemex.ralvevik.model.weather.WeatherWarn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obmemex.ralvevik.model.weather.WeatherWarn Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing outside setItem and invalidateAll schedules
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortDesc = null;
        com.obmemex.ralvevik.model.weather.WeatherWarn item = mItem;
        // Stays 0 when item is null, so bindImageSrc then receives 0 and the content description
        // receives null.
        int itemDrawable = 0;

        // Mask 0x3 takes both the item bit and the invalidate bit; flags 0x2 right after
        // construction give 0x2 & 0x3 = 2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.shortDesc
                    shortDesc = item.getShortDesc();
                    // read item.drawable
                    itemDrawable = item.getDrawable();
                }


            com.ralvevik.utils.ViewKtxKt.bindImageSrc(this.mboundView0, itemDrawable);
                // The content description update is guarded by the build SDK level that
                // getBuildSdkInt reports.
                if (getBuildSdkInt() >= 4) {

                    this.mboundView0.setContentDescription(shortDesc);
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
