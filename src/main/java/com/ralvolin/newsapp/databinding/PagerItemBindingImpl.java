/*
 * Binds a pager item layout made of a root LinearLayout, three TextViews and an included weather
 * layout, using two Weather variables and a District. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags and refreshes
 * only the views whose mask overlaps them. The District sets the first TextView's text and its
 * right-hand icon, the weather variable sets the humidity and UV texts, and the item variable is
 * handed to the included binding. Changes inside the included binding come back through
 * onFieldChange, and invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to it.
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

public class PagerItemBindingImpl extends PagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: index 0 is the root LinearLayout, 1 to 3 are the TextViews
        // and 4 holds the included weather binding, which sits inside the view at index 0 under
        // the tag include_weather.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_weather"},
            new int[] {4},
            new int[] {R.layout.include_weather});
        // No view is referenced by id, so mapBindings finds every view through its binding tag
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public PagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five-slot array, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.ralvolin.newsapp.databinding.IncludeWeatherBinding) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces that
        // value with 0x10, so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps all three masks used in executeBindings (0x14, 0x18 and 0x12), so
                // the next pass rebinds everything; the included binding is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        includeWeather.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any flag is set here or the included binding still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeWeather.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 maps to item, 6 to weather and 1 to district; any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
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
            // Bit 0x2 overlaps only mask 0x12, so a new item reaches the included binding and
            // leaves the three TextViews untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setWeather(@Nullable Weather Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            // Bit 0x4 meets mask 0x14, so the humidity and UV texts are recomputed on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setDistrict(@Nullable District District) {
        this.mDistrict = District;
        synchronized(this) {
            // Bit 0x8 meets mask 0x18, so only the locality text and its icon are redone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same owner.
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
        // Only field id 0 from the included binding marks this binding dirty, with bit 0x1; other
        // field ids are ignored and reported as unhandled.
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
            // The flags are copied and cleared under the lock, so a setter running meanwhile sets
            // fresh bits for the next pass instead of having them wiped after this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Weather item = mItem;
        Weather weather = mWeather;
        java.lang.String districtWeatherHumidity = null;
        java.lang.String weatherExposureLevelWeatherIndex = null;
        int weatherHumidity = 0;
        java.lang.String weatherExposureLevel = null;
        District district = mDistrict;
        java.lang.String weatherIndex = null;
        java.lang.String districtLocality = null;
        boolean districtGPS = false;
        Drawable districtWeatherLocalityDistrictGPSViewDistrictWeatherLocalityMboundView1AndroidDrawableIcNearMeWhite18dpMboundView1AndroidDrawableTransparent = null;

        // Example: after setWeather, dirtyFlags is 0x4 and 0x4 & 0x14 = 0x4, so this block runs;
        // after setItem, 0x2 & 0x14 = 0 and the block is skipped.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null weather, humidity stays 0 and index and exposure level stay null,
                // yet both strings are still formatted from these defaults.
                if (weather != null) {
                    // read Weather.exposureLevel
                    weatherExposureLevel = weather.getExposureLevel();
                    // read Weather.index
                    weatherIndex = weather.getIndex();
                    // read Weather.humidity
                    weatherHumidity = weather.getHumidity();
                }


                // read Weather.exposureLevel + Weather.index
                weatherExposureLevelWeatherIndex = com.ralvolin.newsapp.databinding.PagerItemBindingImpl.this.mboundView3.getResources().getString(R.string.uv_format, weatherIndex, weatherExposureLevel);
            // read @{@string/humidity(weather.humidity)}
            districtWeatherHumidity = com.ralvolin.newsapp.databinding.PagerItemBindingImpl.this.mboundView2.getResources().getString(R.string.humidity, weatherHumidity);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null district leaves locality null and GPS false, so the text is cleared and
                // no icon is shown.
                if (district != null) {
                    // read District.locality
                    districtLocality = district.getLocality();
                    // read District.GPS
                    districtGPS = district.isGPS();
                }
            // The 0x40 or 0x20 bit only records which branch of the GPS choice was taken; the
            // drawable itself is picked just below.
            if((dirtyFlags & 0x18L) != 0) {
                if(districtGPS) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read District.GPS ? @drawable/ic_near_me_white_18dp : null
                districtWeatherLocalityDistrictGPSViewDistrictWeatherLocalityMboundView1AndroidDrawableIcNearMeWhite18dpMboundView1AndroidDrawableTransparent = districtGPS ? getDrawableFromResource(mboundView1, R.drawable.ic_near_me_white_18dp) : null;
        }
        // Mask 0x12 covers the item bit and the invalidate-all bit, so the included binding
        // receives the item on a full rebind as well as after setItem.
        if ((dirtyFlags & 0x12L) != 0) {

            this.includeWeather.setWeather(item);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, districtLocality);
            // When GPS is false the drawable is null, which removes any icon left over from an
            // earlier district.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView1, districtWeatherLocalityDistrictGPSViewDistrictWeatherLocalityMboundView1AndroidDrawableIcNearMeWhite18dpMboundView1AndroidDrawableTransparent);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, districtWeatherHumidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, weatherExposureLevelWeatherIndex);
        }
        // Runs the included binding's own pending work last, after it has received the item above.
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
