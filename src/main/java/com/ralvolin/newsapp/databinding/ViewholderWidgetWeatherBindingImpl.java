/*
 * Concrete binding for the widget weather row. Only the weather variable drives the views:
 * setWeather sets flag 0x2 and requests a rebind, while setItem and setDistrict just store their
 * values without marking anything dirty. executeBindings reads the weather's background image,
 * weather image and warnings, and applies them to the root layout, the PhoneView and the warnings
 * container.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;

@SuppressWarnings("unchecked")
public class ViewholderWidgetWeatherBindingImpl extends ViewholderWidgetWeatherBinding  {

    /**
     * There are no included layouts; IDs map viewpager, more and tablayout to slots 3 to 5, while
     * slots 0 to 2 hold the root, the PhoneView and the warnings container.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.obmemex.ralvevik.view.widget.PhoneView mboundView1;

    public ViewholderWidgetWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 4, 5, 3 and 2 go to the base fields in the order more, tablayout, viewpager, warnings.
     */
    private ViewholderWidgetWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obmemex.ralvevik.view.widget.PhoneView) bindings[1];
        this.mboundView1.setTag(null);
        this.warnings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 0x8, which is inside the 0xa mask, so the first pass applies the weather views
     * even when weather is still null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Ids 2, 6 and 1 select item, weather and district; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.obmemex.ralvevik.model.weather.Weather) variable);
        }
        else if (6 == variableId) {
            setWeather((com.obmemex.ralvevik.model.weather.Weather) variable);
        }
        else if (1 == variableId) {
            setDistrict((com.obmemex.ralvevik.model.traffic.District) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty flag and does not notify, so a new item alone causes no rebind.
     */
    @Override
    public void setItem(@Nullable com.obmemex.ralvevik.model.weather.Weather Item) {
        this.mItem = Item;
    }
    @Override
    public void setWeather(@Nullable com.obmemex.ralvevik.model.weather.Weather Weather) {
        // Flag 0x2 together with the 0x8 set by invalidateAll makes up the 0xa mask that
        // executeBindings tests.
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDistrict(@Nullable com.obmemex.ralvevik.model.traffic.District District) {
        this.mDistrict = District;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the mask under the lock. With a null weather, both image values stay 0 and
     * the warnings list stays null, and those are what the helpers receive.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // weather
        com.obmemex.ralvevik.model.weather.Weather weather = mWeather;
        // dirty flag values
        int weatherInt0WeatherImageVar = 0;
        int weatherInt3BackgroundImageVar = 0;
        java.util.List<com.obmemex.ralvevik.model.weather.WeatherWarn> weatherWarningsVar = null;
        if ((dirtyFlags & 0xaL) != 0) {

                if (weather != null) {
                    // read weather.WeatherImage
                    weatherInt0WeatherImageVar = weather.getWeatherImage();
                    // read weather.BackgroundImage
                    weatherInt3BackgroundImageVar = weather.getBackgroundImage();
                    // read weather.Warnings
                    weatherWarningsVar = weather.getWarnings();
                }
        }
        // Runs only on passes triggered by setWeather or invalidateAll, applying all three values
        // together.
        if ((dirtyFlags & 0xaL) != 0) {

            com.obmemex.ralvevik.utils.DataBinding.setBackgroundResource(this.mboundView0, weatherInt3BackgroundImageVar);
            com.obmemex.ralvevik.utils.DataBinding.setImageResource(this.mboundView1, weatherInt0WeatherImageVar);
            com.obmemex.ralvevik.utils.DataBinding.setEntries(this.warnings, weatherWarningsVar, R.layout.viewholder_weather_warning);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): weather
        flag 2 (0x4L): district
        flag 3 (0x8L): null
    flag mapping end*/
}
