/*
 * Binds the weather widget views to their variables by recording which inputs changed in a bit
 * mask, then applying only the affected view updates when the framework calls executeBindings.
 * Each setter stores its value, sets its bit under the object lock, notifies property listeners
 * and requests a rebind. executeBindings then copies and clears the mask and runs one block per
 * input group. The weather type sets visibilities and the root height, the presenter sets click
 * listeners through a reusable wrapper, and the local weather feeds the warning list, the update
 * text and two images.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.model.LocalWeather;
import com.ralvevik.revamp2022.model.Warnings;
import com.ralvevik.revamp2022.model.WeatherType;
import com.ralvevik.utils.ViewKtxKt;
import com.ralvevik.widget.CustomFrameLayout;
import com.obmemex.ralvevik.model.traffic.Location;
import com.obmemex.ralvevik.utils.DataBinding;

import java.util.List;

public class AdapterWeatherWidgetBindingImpl extends AdapterWeatherWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no bound expression. Their numbers are slots 12 to 15 in the
        // array that mapBindings fills, after the tagged views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 12);
        sViewsWithIds.put(R.id.viewPager2, 13);
        sViewsWithIds.put(R.id.tabLayout2, 14);
        sViewsWithIds.put(R.id.barrier2, 15);
    }
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public AdapterWeatherWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and returns 16 views, indexed by binding tag or by the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdapterWeatherWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (CustomFrameLayout) bindings[12]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TabLayout) bindings[7]
            , (TabLayout) bindings[14]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            );
        // Binding tags are only needed to find views during mapping, so they are cleared.
        // barrier2, frameLayout, tabLayout2 and viewPager2 were matched by id and are not in this
        // list.
        this.barrierBottom.setTag(null);
        this.barrierRT.setTag(null);
        this.barrierTop.setTag(null);
        this.constraintLayout.setTag(null);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.rightArrow.setTag(null);
        this.tabLayout1.setTag(null);
        this.updateTime.setTag(null);
        this.weatherBackground.setTag(null);
        this.weatherImage.setTag(null);
        this.wrapper.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x11, 0x14, 0x18), so this one
                // bit makes all three blocks run. It replaces, rather than ORs with, any bits set
                // earlier.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter or invalidateAll has run since the last executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 2 localWeather, 3 location, 4 presenter, 5 weatherType
        boolean variableSet = true;
        if (5 == variableId) {
            setWeatherType((WeatherType) variable);
        }
        else if (3 == variableId) {
            setLocation((Location) variable);
        }
        else if (4 == variableId) {
            setPresenter((View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setLocalWeather((LocalWeather) variable);
        }
        else {
            // Any id not listed returns false and leaves every field untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeatherType(@Nullable WeatherType weatherType) {
        this.mWeatherType = weatherType;
        synchronized(this) {
            // Bit 0x1 selects the visibility and height block; 5 is the id of weatherType.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLocalWeather(@Nullable LocalWeather localWeather) {
        this.mLocalWeather = localWeather;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setLocation(@Nullable Location location) {
        // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
        // never reads mLocation.
        this.mLocation = location;
    }
    public void setPresenter(@Nullable View.OnClickListener presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is zero in the constructor), so no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setter that runs during binding
            // sets a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherType weatherType = mWeatherType;
        View.OnClickListener presenter = mPresenter;
        int warningLayout = 0;
        LocalWeather localWeather = mLocalWeather;

        boolean weatherTypeIsDetails = false;
        boolean weatherTypeNotDetails = false;
        boolean weatherTypeNotTraffic = false;
        boolean weatherTypeNotWidget = false;
        boolean weatherTypeIsTraffic = false;
        int weatherTypeHeight = 0;
        View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        List<Warnings> localWeatherWarnings = null;
        String localWeatherLastUpdateDate = null;
        int localWeatherBackgroundImage = 0;
        int localWeatherWeatherImage = 0;

        // Example: after only setPresenter the mask is 0x4, so this test is false and visibilities
        // are left alone. With a null weatherType, every Is flag is false, every Not flag is true
        // and the height stays 0.
        if ((dirtyFlags & 0x11L) != 0) {
                weatherTypeIsDetails = weatherType == WeatherType.DETAILS;
                weatherTypeNotDetails = weatherType != WeatherType.DETAILS;
                weatherTypeNotTraffic = weatherType != WeatherType.TRAFFIC;
                weatherTypeNotWidget = weatherType != WeatherType.WIDGET;
                weatherTypeIsTraffic = weatherType == WeatherType.TRAFFIC;
                if (weatherType != null) {
                    weatherTypeHeight = weatherType.getHeight();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // A null presenter leaves the local null, so the three views get a null listener
                // below. The cached wrapper keeps its old target but is not attached.
                if (presenter != null) {
            if (mPresenterOnClickAndroidViewViewOnClickListener == null) {
                        mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            presenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
                warningLayout = R.layout.weather_warning_large;
                // With a null localWeather, the list and date stay null and both image ids stay 0;
                // these values are still passed to the views below.
                if (localWeather != null) {
                    localWeatherWarnings = localWeather.getWarnings();
                    localWeatherLastUpdateDate = localWeather.getLastUpdateDate();
                    localWeatherBackgroundImage = localWeather.getBackgroundImage();
                    localWeatherWeatherImage = localWeather.getWeatherImage();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewKtxKt.bindVisibility(this.barrierBottom, weatherTypeIsDetails);
            ViewKtxKt.bindVisibility(this.barrierRT, weatherTypeIsTraffic);
            ViewKtxKt.bindVisibility(this.barrierTop, weatherTypeIsDetails);
            ViewKtxKt.setLayoutHeight(this.constraintLayout, weatherTypeHeight);
            ViewKtxKt.bindVisibility(this.imageView, weatherTypeNotDetails);
            ViewKtxKt.bindVisibility(this.rightArrow, weatherTypeIsTraffic);
            ViewKtxKt.bindVisibility(this.tabLayout1, weatherTypeNotTraffic);
            ViewKtxKt.bindVisibility(this.updateTime, weatherTypeNotWidget);
            ViewKtxKt.bindVisibility(this.weatherBackground, weatherTypeNotDetails);
            ViewKtxKt.bindVisibility(this.weatherImage, weatherTypeNotDetails);
            ViewKtxKt.bindVisibility(this.wrapper, weatherTypeIsTraffic);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageView.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.linearLayout.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rightArrow.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            DataBinding.setEntries(this.linearLayout, localWeatherWarnings, warningLayout);
            TextViewBindingAdapter.setText(this.updateTime, localWeatherLastUpdateDate);
            DataBinding.setImageResource(this.weatherBackground, localWeatherBackgroundImage);
            DataBinding.setImageResource(this.weatherImage, localWeatherWeatherImage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target makes the views clear their listener instead of
            // holding a wrapper whose onClick would throw.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weatherType
        flag 1 (0x2L): location
        flag 2 (0x4L): presenter
        flag 3 (0x8L): localWeather
        flag 4 (0x10L): null
    flag mapping end*/
}
