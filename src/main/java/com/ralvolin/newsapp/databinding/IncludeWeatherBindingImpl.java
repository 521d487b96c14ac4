/*
 * Fills the weather include from a Weather value: an icon, the current temperature, and a high/low
 * pair whose container is hidden when the high is 0. mapBindings locates the views by position
 * into six slots, and slot 2 goes to the base class as temp. setWeather stores the value, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the flags under the lock, then recomputes all text and visibility if either bit is
 * set.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;

public class IncludeWeatherBindingImpl extends IncludeWeatherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final com.obmemex.ralvevik.view.widget.NeueTextView mboundView4;
    @NonNull
    private final com.obmemex.ralvevik.view.widget.NeueTextView mboundView5;

    public IncludeWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the icon, 2 temp, 3 the high/low container, 4 the high text
        // and 5 the low text, as the casts and executeBindings show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obmemex.ralvevik.view.widget.NeueTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.obmemex.ralvevik.view.widget.NeueTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.obmemex.ralvevik.view.widget.NeueTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.temp.setTag(null);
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
        // Only variable id 6 is accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setWeather((com.obmemex.ralvevik.model.weather.Weather) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeather(@Nullable com.obmemex.ralvevik.model.weather.Weather Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            // Bit 0x1 marks the weather as changed. It is ORed in, so a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setWeather during binding sets
        // a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obmemex.ralvevik.model.weather.Weather weather = mWeather;
        java.lang.String weatherTempHighString = null;
        java.lang.String weatherTempString = null;
        java.lang.String weatherTempLowString = null;
        int weatherIcon = 0;
        int mboundView3Visibility = 0;

        // The mask 0x3 covers both the weather bit and the full-invalidate bit, so any change
        // rebinds every view.
        if ((dirtyFlags & 0x3L) != 0) {
                int weatherTempHigh = 0;
                int weatherTemp = 0;
                int weatherTempLow = 0;

                // A null weather leaves all temperatures and the icon at 0, and that zero high
                // also hides the high/low container.
                if (weather != null) {
                    weatherTempHigh = weather.getTempHigh();
                    weatherTemp = weather.getTemp();
                    weatherIcon = weather.getIcon();
                    weatherTempLow = weather.getTempLow();
                }
                // the high/low block is hidden when tempHigh is 0
                boolean noTempHigh = weatherTempHigh == 0.0;
                // Each value is formatted with the temperature string resource, using the int as
                // the format argument. For example, a temp of 21 is passed as the argument to
                // R.string.temperature.
                weatherTempHighString = mboundView4.getResources().getString(R.string.temperature, weatherTempHigh);
                weatherTempString = this.temp.getResources().getString(R.string.temperature, weatherTemp);
                weatherTempLowString = mboundView5.getResources().getString(R.string.temperature, weatherTempLow);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= noTempHigh ? 0x8L : 0x4L;
                }
                // GONE removes the container from the layout, and 0 is View.VISIBLE. For example,
                // a tempHigh of 0 hides it and a tempHigh of 18 shows it.
                mboundView3Visibility = noTempHigh ? View.GONE : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.obmemex.ralvevik.utils.DataBinding.setImageResource(this.mboundView1, weatherIcon);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, weatherTempHighString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, weatherTempLowString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temp, weatherTempString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): null
    flag mapping end*/
}
