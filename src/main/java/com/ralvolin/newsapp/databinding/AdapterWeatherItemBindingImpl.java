/*
 * Binds one weather list item. Four variables come in through the setters or setVariable: a
 * weather type, a location, a click presenter and local weather data. Each setter records a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose inputs changed. All flag access happens under the instance lock,
 * so setters may run while a pass is pending, and clicks reach the presenter through one reused
 * OnClickListenerImpl.
 */
package com.ralvolin.newsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolin.newsapp.R;

public class AdapterWeatherItemBindingImpl extends AdapterWeatherItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are placed by id: imageView3 goes to
        // slot 9 and imageView4 to slot 10 of the array that mapBindings fills. These slots match
        // the casts of bindings[9] and bindings[10] in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.imageView4, 10);
    }
    // variables
    private com.ralvolin.newsapp.databinding.AdapterWeatherItemBindingImpl.OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 weatherType, 0x2 location, 0x4 presenter, 0x8 localWeather, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public AdapterWeatherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 11-slot array (indexes 0 to 10),
        // which the private constructor unpacks into the base class's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterWeatherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the number of observable fields this binding watches, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        // Each mapped view's tag is reset to null once mapBindings has placed it in the array.
        this.bbbb.setTag(null);
        this.constraintLayout.setTag(null);
        this.humidity.setTag(null);
        this.locality.setTag(null);
        this.tempHigh.setTag(null);
        this.tempLow.setTag(null);
        this.tempView.setTag(null);
        this.uvDesc.setTag(null);
        this.weatherIcon.setTag(null);
        setRootTag(root);
        // Called last so that the first binding pass writes every view. Until then mDirtyFlags
        // still holds its -1 start value, which already makes hasPendingBindings report true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here. The 0x10 bit is part of every mask tested in
                // executeBindings (0x11, 0x1a, 0x12, 0x18, 0x14), so this one bit forces every
                // block to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unconsumed bit counts as pending, including the -1 start value; executeBindings
        // zeroes the flags when it takes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same numeric ids the setters pass to notifyPropertyChanged: 5 weather
        // type, 3 location, 4 presenter, 2 local weather. An unknown id returns false and changes
        // nothing. A value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setWeatherType((com.ralvevik.revamp2022.model.WeatherType) variable);
        }
        else if (3 == variableId) {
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
     * Stores the value first, then marks bit 0x1 under the lock, notifies listeners of id 5 and
     * schedules a rebind. Several setters called in a row only accumulate bits until the next
     * executeBindings.
     */
    @Override
    public void setWeatherType(@Nullable com.ralvevik.revamp2022.model.WeatherType WeatherType) {
        this.mWeatherType = WeatherType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Same order as setWeatherType, with bit 0x2 and id 3. A location change reruns the locality
     * block and also the district temperature text, because that text depends on localWeather as
     * well.
     */
    @Override
    public void setLocation(@Nullable com.obmemex.ralvevik.model.traffic.Location Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same order with bit 0x4 and id 4; only the click-listener block depends on this bit.
     */
    @Override
    public void setPresenter(@Nullable android.view.View.OnClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Same order with bit 0x8 and id 2. It drives the temperature, humidity, UV and icon views,
     * and also the district temperature.
     */
    @Override
    public void setLocalWeather(@Nullable com.ralvevik.revamp2022.model.LocalWeather LocalWeather) {
        this.mLocalWeather = LocalWeather;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets bits for a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uvDescAndroidStringUvFormat = null;
        boolean weatherTypeNotTraffic = false;
        java.lang.String localWeatherTempHigh = null;
        int localWeatherWidgetIcon = 0;
        java.lang.String localWeatherHumidity = null;
        java.lang.String localWeatherUvIndex = null;
        java.lang.String localWeatherUvDesc = null;
        java.lang.String localWeatherDistrictTempMLocation = null;
        boolean weatherTypeDetails = false;
        java.lang.String localWeatherTempLow = null;
        com.obmemex.ralvevik.model.traffic.Location location = null;
        android.view.View.OnClickListener presenter = null;
        com.ralvevik.revamp2022.model.LocalWeather localWeather = null;
        boolean mLocationIsGPS = false;
        boolean mLocationIsHK = false;
        java.lang.String mLocationLocality = null;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable localityAndroidDrawableDrawableRight = null;
        java.lang.String humidityJavaLangObjectAndroidStringHumidity = null;
        int weatherTypeDetailsVisibility = 0;
        com.ralvevik.revamp2022.model.WeatherType weatherType = null;

        // Each variable is read once into a local, so every view in this pass is written from the
        // same values.
        weatherType = mWeatherType;
        location = mLocation;
        presenter = mPresenter;
        localWeather = mLocalWeather;

        // Runs on a weatherType change or a full invalidate. A null weatherType counts as neither
        // TRAFFIC nor DETAILS, so locality's visibility binding gets true while humidity and
        // uvDesc become INVISIBLE, which keeps their layout space.
        if ((dirtyFlags & 0x11L) != 0) {

                // read weatherType != WeatherType.TRAFFIC
                weatherTypeNotTraffic = (weatherType != com.ralvevik.revamp2022.model.WeatherType.TRAFFIC);
                // read weatherType == WeatherType.DETAILS
                weatherTypeDetails = (weatherType == com.ralvevik.revamp2022.model.WeatherType.DETAILS);
            if((dirtyFlags & 0x11L) != 0) {
                if(weatherTypeDetails) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read weatherType == WeatherType.DETAILS ? View.VISIBLE : View.INVISIBLE
                weatherTypeDetailsVisibility = ((weatherTypeDetails) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x1a covers location, localWeather and a full invalidate, because the district
        // temperature below needs both variables; 0x12 and 0x18 then narrow the reads to the
        // changed input. Example: after only setLocation the flags are 0x2. 0x2 & 0x1a and 0x2 &
        // 0x12 are nonzero, but 0x2 & 0x18 is 0, so the weather strings are not reread.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {

                    // With a null location the defaults remain: not GPS, not HK and a null
                    // locality. The near-me drawable is loaded with the locality view's context
                    // only when isGPS() is true; otherwise null removes any right drawable left
                    // from an earlier binding.
                    if (location != null) {
                        // read location.isGPS()
                        mLocationIsGPS = location.isGPS();
                        // read location.isHK()
                        mLocationIsHK = location.isHK();
                        // read location.getLocality()
                        mLocationLocality = location.getLocality();
                    }
                if((dirtyFlags & 0x12L) != 0) {
                    if(mLocationIsGPS) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read location.isGPS() ? @drawable/ic_near_me_white_18dp : @null
                localityAndroidDrawableDrawableRight = ((mLocationIsGPS) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.locality.getContext(), R.drawable.ic_near_me_white_18dp)) : (null));
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // When localWeather is null, every field stays null or 0. The humidity and UV
                // format strings are still built, receiving null arguments.
                if (localWeather != null) {
                    // read localWeather.getTempHigh()
                    localWeatherTempHigh = localWeather.getTempHigh();
                    // read localWeather.getHumidity()
                    localWeatherHumidity = localWeather.getHumidity();
                    // read localWeather.getUvIndex()
                    localWeatherUvIndex = localWeather.getUvIndex();
                    // read localWeather.getWidgetIcon()
                    localWeatherWidgetIcon = localWeather.getWidgetIcon();
                    // read localWeather.getTempLow()
                    localWeatherTempLow = localWeather.getTempLow();
                    // read localWeather.getUvDesc()
                    localWeatherUvDesc = localWeather.getUvDesc();
                }

                // read @string/humidity
                humidityJavaLangObjectAndroidStringHumidity = this.humidity.getResources().getString(R.string.humidity, localWeatherHumidity);
                // read @string/uv_format
                uvDescAndroidStringUvFormat = this.uvDesc.getResources().getString(R.string.uv_format, localWeatherUvIndex, localWeatherUvDesc);
            }
            // read localWeather.getDistrictTemp(location)
            localWeatherDistrictTempMLocation = ((localWeather != null) ? (localWeather.getDistrictTemp(location)) : (null));
        }
        // Runs on a presenter change or a full invalidate. A null presenter skips the wrapper and
        // leaves the listener null. A non-null one is stored in the lazily created, reused
        // OnClickListenerImpl, so both views' listeners are set or cleared together.
        if((dirtyFlags & 0x14L) != 0) {
            if(presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
            }
        }

        // View writes use the same masks as the reads above, so a view is touched only when one of
        // its inputs is dirty.
        if ((dirtyFlags & 0x11L) != 0) {

            this.humidity.setVisibility(weatherTypeDetailsVisibility);
            com.ralvevik.utils.ViewKtxKt.bindEndToEnd(this.locality, weatherTypeDetails);
            com.ralvevik.utils.ViewKtxKt.bindVisibility(this.locality, weatherTypeNotTraffic);
            this.uvDesc.setVisibility(weatherTypeDetailsVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.ralvevik.utils.ViewKtxKt.bindVisibility(this.bbbb, mLocationIsHK);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.locality, localityAndroidDrawableDrawableRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locality, mLocationLocality);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidity, humidityJavaLangObjectAndroidStringHumidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempHigh, localWeatherTempHigh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempLow, localWeatherTempLow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uvDesc, uvDescAndroidStringUvFormat);
            com.ralvevik.utils.ViewKtxKt.bindImageSrc(this.weatherIcon, localWeatherWidgetIcon);
        }
        // tempView uses 0x1a because getDistrictTemp takes both localWeather and location.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempView, localWeatherDistrictTempMLocation);
        }
        // The row's constraintLayout and weatherIcon both forward to the same presenter.
        if ((dirtyFlags & 0x14L) != 0) {

            this.constraintLayout.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.weatherIcon.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this only for a non-null value, so the caller can hand the result straight to
         * setOnClickListener. With null it returns null and the stored value is cleared.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the presenter last stored by setValue. The binding installs this wrapper
            // only while that presenter is non-null.
            this.value.onClick(arg0); 
        }
    }
}
