/*
 * Concrete binding for weather_info. mapBindings fills 4 slots: 0 is the root LinearLayout, 1 is
 * the date TextView, 2 is viewPager2 and 3 is tabLayout, as set in sViewsWithIds. setLocalWeather
 * marks dirty bit 0x1, notifies property 2 and requests a rebind. executeBindings then formats
 * R.string.updated with the weather's last update date and writes it into date. The presenter is
 * only stored, so changing it never updates a view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.model.LocalWeather;

public class WeatherInfoBindingImpl extends WeatherInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager2, 2);
        // These indices must match the casts in the private constructor: slot 3 is tabLayout and
        // slot 2 is viewPager2.
        sViewsWithIds.put(R.id.tabLayout, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public WeatherInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root, date, viewPager2 and tabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WeatherInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[2]
            );
        // date is a bound view, so its tag is cleared like the root's.
        this.date.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 and schedules the first executeBindings, so date gets its text even before
        // any LocalWeather is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setLocalWeather((LocalWeather) variable);
        }
        else if (4 == variableId) {
            setPresenter((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocalWeather(@Nullable LocalWeather LocalWeather) {
        this.mLocalWeather = LocalWeather;
        synchronized(this) {
            // Bit 0x1 marks localWeather as changed; OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPresenter(@Nullable android.view.View.OnClickListener Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter running during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String localWeatherLastUpdateDate = null;
        java.lang.String updatedText = null;

        LocalWeather localWeather = mLocalWeather;

        // 0x1: localWeather changed, 0x4: full rebind requested
        if ((dirtyFlags & 0x5L) != 0) {
            // A null LocalWeather leaves the format argument null, and the string is still built
            // and set.
            if (localWeather != null) {
                localWeatherLastUpdateDate = localWeather.getLastUpdateDate();
            }
            // getString with a format argument fills R.string.updated's placeholder with the date
            // string.
            updatedText = date.getResources().getString(R.string.updated, localWeatherLastUpdateDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.date, updatedText);
        }
    }
    /**
     * This starts all ones; invalidateAll in the constructor replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
