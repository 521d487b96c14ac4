/*
 * Binds the pager_weather_widget layout: a root LinearLayout, the locality TextView and an
 * included weather layout. The District sets the locality text and, when it is GPS-based, a
 * right-hand icon, while the item Weather is pushed into the included binding. Setters that mark a
 * dirty bit also request a rebind, and executeBindings clears the bits and refreshes only the
 * views under an overlapping mask. Invalidation, pending-binding checks and the lifecycle owner
 * are passed on to the included binding, whose field changes come back through onFieldChange.
 */
package com.ralvolin.newsapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.weather.Weather;

public class PagerWeatherWidgetBindingImpl extends PagerWeatherWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 is the locality TextView and 2 is the included
        // weather binding, placed inside the root under the tag include_weather.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_weather"},
            new int[] {2},
            new int[] {R.layout.include_weather});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PagerWeatherWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PagerWeatherWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited locality field and slot 2 the included binding; the 1 is
        // the single observed local field, id 0.
        super(bindingComponent, root, 1
            , (com.ralvolin.newsapp.databinding.IncludeWeatherBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.locality.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x10, which overlaps masks
        // 0x18 and 0x12, so the first pass sets both the locality and the included item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeWeather.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while the included binding has unapplied changes,
        // even if this binding's own flags are clear.
        if (includeWeather.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 6 and 1 map to item, weather and district; any other id returns false.
        if (2 == variableId) {
            setItem((Weather) variable);
        }
        else if (6 == variableId) {
            setWeather((Weather) variable);
        }
        else if (1 == variableId) {
            setDistrict((District) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Weather Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 meets only mask 0x12, so the locality view is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setWeather(@Nullable Weather Weather) {
        this.mWeather = Weather;
    }
    public void setDistrict(@Nullable District District) {
        this.mDistrict = District;
        synchronized(this) {
            // Bit 0x8 meets mask 0x18 (0x8 & 0x18 = 0x8), so the next pass rereads locality and
            // GPS.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeWeather.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWeather((com.ralvolin.newsapp.databinding.IncludeWeatherBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeWeather(com.ralvolin.newsapp.databinding.IncludeWeatherBinding IncludeWeather, int fieldId) {
        // Only field id 0 of the included binding sets bit 0x1 and is reported as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Weather item = mItem;
        District district = mDistrict;
        java.lang.String districtLocality = null;
        boolean districtGPS = false;
        Drawable districtLocalityDistrictGPSLocalityLocalityAndroidDrawableIcNearMeWhite18dpLocalityAndroidDrawableTransparent = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null district leaves the text null and GPS false, which clears the locality
                // and its icon.
                if (district != null) {
                    // read District.locality
                    districtLocality = district.getLocality();
                    // read District.GPS
                    districtGPS = district.isGPS();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(districtGPS) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read District.GPS ? @drawable/ic_near_me_white_18dp : null
                districtLocalityDistrictGPSLocalityLocalityAndroidDrawableIcNearMeWhite18dpLocalityAndroidDrawableTransparent = districtGPS ? getDrawableFromResource(locality, R.drawable.ic_near_me_white_18dp) : null;
        }
        // Example: after setItem the flags are 0x2 and 0x2 & 0x12 = 0x2, so the item is passed on;
        // after setDistrict, 0x8 & 0x12 = 0 and it is not.
        if ((dirtyFlags & 0x12L) != 0) {

            this.includeWeather.setWeather(item);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locality, districtLocality);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.locality, districtLocalityDistrictGPSLocalityLocalityAndroidDrawableIcNearMeWhite18dpLocalityAndroidDrawableTransparent);
        }
        // Applies the included binding's pending bindings once it holds the current item.
        executeBindingsOn(includeWeather);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeWeather
        flag 1 (0x2L): item
        flag 2 (0x4L): weather
        flag 3 (0x8L): district
        flag 4 (0x10L): null
        flag 5 (0x20L): district.GPS ? @drawable/ic_near_me_white_18dp : null
        flag 6 (0x40L): district.GPS ? @drawable/ic_near_me_white_18dp : null
    flag mapping end*/
}
