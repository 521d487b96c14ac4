/*
 * Binds a traffic-and-weather list row to four variables (news, item, presenter, weather) and
 * updates only the views whose inputs changed. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears that mask and runs only
 * the view updates whose bits are set. An included weather layout is held as a child binding: it
 * is invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * one, and it receives the current item. Clicks on the warnings container go to
 * _internalCallbackOnClick, which hands the current weather's warnings to the presenter.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;
import com.ralvolin.newsapp.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class ViewholderTrafficWeatherBindingImpl extends ViewholderTrafficWeatherBinding implements OnClickListener.Listener {

    /**
     * Slot 5 of the bindings array (a FrameLayout) hosts the include_weather layout, and that
     * layout's binding is stored in slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 10 to 18, the views with no binding expressions, of the 19-slot array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(5, 
            new String[] {"include_weather"},
            new int[] {9},
            new int[] {R.layout.include_weather});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.tabwapper, 11);
        sViewsWithIds.put(R.id.tablayout, 12);
        sViewsWithIds.put(R.id.morebutton, 13);
        sViewsWithIds.put(R.id.weather_entry, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.info, 16);
        sViewsWithIds.put(R.id.message, 17);
        sViewsWithIds.put(R.id.cancel_button, 18);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.obmemex.ralvevik.view.widget.PhoneView mboundView1;
    @NonNull
    private final com.obmemex.ralvevik.view.widget.PhoneView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final IncludeWeatherBinding mboundView51;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree into a 19-entry array, so the indices used by the
     * private constructor must match sIncludes and sViewsWithIds.
     */
    public ViewholderTrafficWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 6, 18, 10, 16, 15, 17, 13, 12, 11 and 14 become the base class's public fields, in its
     * parameter order; slots 0 to 5, 7, 8 and 9 are kept privately.
     */
    private ViewholderTrafficWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other uses.
        this.bknewsEntry.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obmemex.ralvevik.view.widget.PhoneView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.obmemex.ralvevik.view.widget.PhoneView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (IncludeWeatherBinding) bindings[9];
        // Registers the included binding as a child so this binding can drive its rebinds.
        setContainedBinding(this.mboundView51);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Runs last, after every view field is assigned, because it sets the initial dirty flag
        // and schedules the first pass.
        invalidateAll();
    }

    /**
     * Overwrites the mask with flag 0x10 alone, replacing the all-ones starting value and any
     * pending setter bits. Because 0x10 is part of the masks 0x11, 0x12 and 0x18, the next pass
     * reapplies every view update and attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView51.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask or the included binding still has some.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 3, 2, 4 and 6 select news, item, presenter and weather; any other id returns false, and
     * a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setNews((com.obmemex.ralvevik.model.BreakingNews) variable);
        }
        else if (2 == variableId) {
            setItem((com.obmemex.ralvevik.model.weather.Weather) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.obmemex.ralvevik.adapter.weather.WeatherTrafficAdapter) variable);
        }
        else if (6 == variableId) {
            setWeather((com.obmemex.ralvevik.model.weather.Weather) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.obmemex.ralvevik.model.BreakingNews News) {
        // The field is written before the flag so the next executeBindings pass reads the new
        // value.
        this.mNews = News;
        // Setters and executeBindings change mDirtyFlags only while holding this binding's lock,
        // so a bit set here is either seen by the current pass or kept for the next.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obmemex.ralvevik.model.weather.Weather Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obmemex.ralvevik.adapter.weather.WeatherTrafficAdapter Presenter) {
        // Flag 0x4 is not tested in executeBindings; the presenter is read only when a click
        // arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setWeather(@Nullable com.obmemex.ralvevik.model.weather.Weather Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the mask and clears it in one locked step. Masks 0x11, 0x12 and 0x18 test each
     * variable's own bit together with the 0x10 bit that invalidateAll sets.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obmemex.ralvevik.model.BreakingNews news = mNews;
        com.obmemex.ralvevik.model.weather.Weather item = mItem;
        com.obmemex.ralvevik.adapter.weather.WeatherTrafficAdapter presenter = mPresenter;
        com.obmemex.ralvevik.model.weather.Weather weather = mWeather;
        // dirty flag values
        int itemInt0WeatherImageVar = 0;
        int itemInt1 = 0;
        java.util.List<com.obmemex.ralvevik.model.weather.WeatherWarn> weatherWarningsVar = null;
        boolean itemNotNullVar = false;
        int rootBackgroundVar = 0;
        java.util.List<java.lang.String> newsSubListVar = null;
        java.lang.String weatherTimeVar = null;
        java.lang.String newsTitleVar = null;
        boolean weatherNotNullVar = false;
        boolean newsNotNullVar = false;
        int itemInt2BackgroundImageVar = 0;
        if ((dirtyFlags & 0x11L) != 0) {

                if (news != null) {
                    // read news.subList
                    newsSubListVar = news.getSubList();
                    // read news.title
                    newsTitleVar = news.getTitle();
                }


                // read news != null
                newsNotNullVar = (news) != (null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.WeatherImage
                    itemInt0WeatherImageVar = item.getWeatherImage();
                    // read item.BackgroundImage
                    itemInt2BackgroundImageVar = item.getBackgroundImage();
                }


                // read item != null
                itemNotNullVar = (item) != (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(itemNotNullVar) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read item != null ? item.BackgroundImage : R.drawable.sunny_bg
                itemInt1 = itemNotNullVar ? itemInt2BackgroundImageVar : R.drawable.sunny_bg;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (weather != null) {
                    // read weather.time
                    weatherTimeVar = weather.getTime();
                    // read weather.Warnings
                    weatherWarningsVar = weather.getWarnings();
                }


                // read weather != null
                weatherNotNullVar = (weather) != (null);
        }
        // Flag 0x40 is set only when item is non-null, so this leaves the background value
        // unchanged.
        if (((dirtyFlags & 0x40L) != 0)) {

                // read item != null ? item.BackgroundImage : 0
                itemInt2BackgroundImageVar = (itemNotNullVar) ? (itemInt2BackgroundImageVar) : (0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes the warnings list and the viewholder_weather_warning row layout to the
            // container; the weather frame is shown only while weather is non-null.
            com.obmemex.ralvevik.utils.DataBinding.setEntries(this.mboundView3, weatherWarningsVar, R.layout.viewholder_weather_warning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, weatherTimeVar);
            this.mboundView5.setVisibility(com.obmemex.ralvevik.utils.DataBinding.convertBooleanToVisibility(weatherNotNullVar));
        }
        // The listener is attached only on passes that follow invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback3);
        }
        // The breaking-news entry is visible only while news is non-null; its title and sub-list
        // fill the text view and the item1 rows.
        if ((dirtyFlags & 0x11L) != 0) {

            this.bknewsEntry.setVisibility(com.obmemex.ralvevik.utils.DataBinding.convertBooleanToVisibility(newsNotNullVar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, newsTitleVar);
            com.obmemex.ralvevik.utils.DataBinding.setEntries(this.mboundView8, newsSubListVar, R.layout.item1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Without an item, the second PhoneView receives resource 0 because
            // itemInt0WeatherImageVar keeps its default.
            com.obmemex.ralvevik.utils.DataBinding.setImageResource(this.mboundView1, itemInt1);
            com.obmemex.ralvevik.utils.DataBinding.setImageResource(this.mboundView2, itemInt0WeatherImageVar);
            this.mboundView51.setWeather(item);
        }
        // Runs after setWeather so the included layout applies the item it has just received in
        // this same pass.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.obmemex.ralvevik.adapter.weather.WeatherTrafficAdapter presenter = mPresenter;
        // weather != null
        boolean weatherJavaLangObjectNull = false;
        // weather
        com.obmemex.ralvevik.model.weather.Weather weather = mWeather;



        // Reads presenter and weather at click time, and does nothing unless both are non-null.
        presenterJavaLangObjectNull = (presenter) != (null);
        weatherJavaLangObjectNull = (weather) != (null);
        if (presenterJavaLangObjectNull) {
            if (weatherJavaLangObjectNull) {


                presenter.onWarningClick(weather.getWarnings());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): weather
        flag 4 (0x10L): null
        flag 5 (0x20L): item != null ? ... : R.drawable.sunny_bg
        flag 6 (0x40L): item != null ? item.BackgroundImage : 0
    flag mapping end*/
}
