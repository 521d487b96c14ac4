/*
 * Fills the AdapterWeatherTrafficBinding views for a weather card built from local weather data, a
 * location and a click presenter. Setters and setVariable store a variable, set its bit in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits, reads only the inputs that changed, and writes just the affected views. Those reads
 * include a chain of null-checked getters down to the weather media images. Clicks on three views
 * reach the current presenter through one reused OnClickListenerImpl.
 */
package com.ralvolin.newsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolin.newsapp.R;

public class AdapterWeatherTrafficBindingImpl extends AdapterWeatherTrafficBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // wrapper, tabLayout, imageView3 and imageView4 are placed by id into slots 12 to 15;
        // mapBindings fills the remaining slots 0 to 11 from the layout's bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.imageView3, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.ralvolin.newsapp.databinding.AdapterWeatherTrafficBindingImpl.OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 location, 0x2 presenter, 0x4 localWeather, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public AdapterWeatherTrafficBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indexes 0 to 15, the highest index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdapterWeatherTrafficBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (com.obmemex.ralvevik.view.widget.NeueTextView) bindings[9]
            , (com.obmemex.ralvevik.view.widget.NeueTextView) bindings[10]
            , (com.obmemex.ralvevik.view.widget.NeueTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[12]
            );
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        // Slot 0 is the root ConstraintLayout. The base class has no field for it, so it is kept
        // here and used only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightArrow.setTag(null);
        this.tempHigh.setTag(null);
        this.tempLow.setTag(null);
        this.tempView.setTag(null);
        this.updateTime.setTag(null);
        this.weatherBackground.setTag(null);
        this.weatherIcon.setTag(null);
        this.weatherImage.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything; before this, the -1 start value already makes
        // hasPendingBindings true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested by executeBindings (0xd, 0x9, 0xc, 0xa), so this
                // single bit reruns all blocks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 4 and 2 match the ids the setters pass to notifyPropertyChanged. Any other id,
        // including 5, returns false, since this binding has no weather type variable.
        boolean variableSet = true;
        if (3 == variableId) {
            setLocation((com.obmemex.ralvevik.model.traffic.Location) variable);
        }
        else if (4 == variableId) {
            setPresenter((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setLocalWeather((com.ralvevik.revamp2022.model.LocalWeather) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, mark its bit under the lock, notify
     * with its id, then request a rebind. Location uses bit 0x1 and id 3, presenter 0x2 and 4,
     * localWeather 0x4 and 2.
     */
    @Override
    public void setLocation(@Nullable com.obmemex.ralvevik.model.traffic.Location Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable android.view.View.OnClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLocalWeather(@Nullable com.ralvevik.revamp2022.model.LocalWeather LocalWeather) {
        this.mLocalWeather = LocalWeather;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * With zero local fields nothing is observed, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step. A setter called during this pass
        // therefore marks a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String localWeatherTempHigh = null;
        int helperEntriesLayout = 0;
        int localWeatherWidgetIcon = 0;
        java.util.List<com.ralvevik.revamp2022.model.Warnings> localWeatherWarnings = null;
        java.lang.String localWeatherLastUpdateDate = null;
        java.lang.String localWeatherDistrictTempMLocation = null;
        com.obmemex.ralvevik.model.traffic.Location location = null;
        com.ralvevik.revamp2022.model.LocalWeather localWeather = null;
        java.lang.String localWeatherTempLow = null;
        android.view.View.OnClickListener presenter = null;
        com.obmemex.ralvevik.model.weather.WeatherInfo localWeatherWeatherInfo = null;
        com.obmemex.ralvevik.model.weather.WeatherMedia localWeatherWeatherInfoWeatherMedia = null;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        int localWeatherWeatherInfoWeatherMediaBackgroundImage = 0;
        int localWeatherWeatherInfoWeatherMediaWeatherImage = 0;
        boolean mLocationIsHK = false;

        location = mLocation;
        presenter = mPresenter;
        localWeather = mLocalWeather;

        // 0xd covers location, localWeather and a full invalidate, because getDistrictTemp needs
        // both variables; 0x9 and 0xc then limit the reads to the changed input. Example:
        // setLocalWeather alone leaves flags at 0x4. 0x4 & 0x9 is 0, so isHK is not reread and the
        // container's visibility is left as it was.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                if (location != null) {
                    // read location.isHK()
                    mLocationIsHK = location.isHK();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // A null localWeather, or a null weather info or media further down, leaves the
                // strings and warnings null and the image ids 0. Those defaults are still written
                // to the views.
                if (localWeather != null) {
                    // read localWeather.getTempHigh()
                    localWeatherTempHigh = localWeather.getTempHigh();
                    // read localWeather.getWarnings()
                    localWeatherWarnings = localWeather.getWarnings();
                    // read localWeather.getLastUpdateDate()
                    localWeatherLastUpdateDate = localWeather.getLastUpdateDate();
                    // read localWeather.getWidgetIcon()
                    localWeatherWidgetIcon = localWeather.getWidgetIcon();
                    // read localWeather.getTempLow()
                    localWeatherTempLow = localWeather.getTempLow();
                    // read localWeather.getWeatherInfo()
                    localWeatherWeatherInfo = localWeather.getWeatherInfo();
                }

                if (localWeatherWeatherInfo != null) {
                    // read localWeather.getWeatherInfo().getWeatherMedia()
                    localWeatherWeatherInfoWeatherMedia = localWeatherWeatherInfo.getWeatherMedia();
                }

                if (localWeatherWeatherInfoWeatherMedia != null) {
                    // read localWeather.getWeatherInfo().getWeatherMedia().getBackgroundImage()
                    localWeatherWeatherInfoWeatherMediaBackgroundImage = localWeatherWeatherInfoWeatherMedia.getBackgroundImage();
                    // read localWeather.getWeatherInfo().getWeatherMedia().getWeatherImage()
                    localWeatherWeatherInfoWeatherMediaWeatherImage = localWeatherWeatherInfoWeatherMedia.getWeatherImage();
                }
            }
            // read localWeather.getDistrictTemp(location)
            localWeatherDistrictTempMLocation = ((localWeather != null) ? (localWeather.getDistrictTemp(location)) : (null));
        }
        // A null presenter skips the wrapper and leaves the listener null. A non-null one is
        // stored in the lazily created, reused wrapper, so the three views' listeners are set or
        // cleared together.
        if((dirtyFlags & 0xaL) != 0) {
            if(presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        // The warning row layout is a fixed resource. It is set only in the pass where setEntries
        // below is called.
        if ((dirtyFlags & 0xcL) != 0) {
            // read R.layout.weather_warning_large
            helperEntriesLayout = R.layout.weather_warning_large;
        }

        // The container's visibility binding receives location.isHK(), or false when location is
        // null.
        if ((dirtyFlags & 0x9L) != 0) {

            com.ralvevik.utils.ViewKtxKt.bindVisibility(this.container, mLocationIsHK);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageView.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.linearLayout.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rightArrow.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // setEntries gets the warnings list together with the row layout for linearLayout.
        // weatherIcon goes through setImageResource, while the two weather media images use
        // bindImageSrc.
        if ((dirtyFlags & 0xcL) != 0) {

            com.obmemex.ralvevik.utils.DataBinding.setEntries(this.linearLayout, localWeatherWarnings, helperEntriesLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempHigh, localWeatherTempHigh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempLow, localWeatherTempLow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTime, localWeatherLastUpdateDate);
            com.ralvevik.utils.ViewKtxKt.bindImageSrc(this.weatherBackground, localWeatherWeatherInfoWeatherMediaBackgroundImage);
            com.obmemex.ralvevik.utils.DataBinding.setImageResource(this.weatherIcon, localWeatherWidgetIcon);
            com.ralvevik.utils.ViewKtxKt.bindImageSrc(this.weatherImage, localWeatherWeatherInfoWeatherMediaWeatherImage);
        }
        // tempView reruns on 0xd because its text depends on both localWeather and location.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempView, localWeatherDistrictTempMLocation);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the presenter last given to setValue. The binding installs this wrapper
            // only while that presenter is non-null.
            this.value.onClick(arg0); 
        }
    }
}
