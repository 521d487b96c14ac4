/*
 * Binds a LocalWeather model to a seven-view layout made of three label and text pairs: general
 * situation, description and outlook. Each label is shown only when its text is non-null. Calling
 * setLocalWeather or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes that bit mask, clears it under the object's lock, and pushes the
 * model's strings and visibilities into the views. The presenter setter only stores the listener
 * and sets no dirty bit.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obmemex.ralvevik.utils.DataBinding;

public class WeatherOutlookBindingImpl extends WeatherOutlookBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that are bound
     * only by id, so mapBindings collects only tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView situationLabel;
    @NonNull
    private final android.widget.TextView descLabel;
    @NonNull
    private final android.widget.TextView situationText;
    @NonNull
    private final android.widget.TextView outlookText;
    @NonNull
    private final android.widget.TextView descText;
    @NonNull
    private final android.widget.TextView outlookLabel;

    /**
     * The 7 passed to mapBindings is the size of the returned array: the root plus the six
     * TextViews, each at the index of its binding tag.
     */
    public WeatherOutlookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 0 local fields to super means no observable fields are tracked, which is why
     * onFieldChange always returns false.
     */
    private WeatherOutlookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each tag is cleared once its view is taken from the array, so the temporary binding tags
        // are not left on the views. setRootTag then links the root to this binding, and
        // invalidateAll requests the first full bind.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.situationLabel = (android.widget.TextView) bindings[1];
        this.situationLabel.setTag(null);
        this.situationText = (android.widget.TextView) bindings[2];
        this.situationText.setTag(null);
        this.descLabel = (android.widget.TextView) bindings[3];
        this.descLabel.setTag(null);
        this.descText = (android.widget.TextView) bindings[4];
        this.descText.setTag(null);
        this.outlookLabel = (android.widget.TextView) bindings[5];
        this.outlookLabel.setTag(null);
        this.outlookText = (android.widget.TextView) bindings[6];
        this.outlookText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x4 is set here, but executeBindings tests the mask 0x5, so a full invalidate still
     * refreshes every view.
     */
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

    /**
     * Variable ids 2 and 4 are routed to the typed setters. A value of the wrong type throws
     * ClassCastException at the cast. Any other id returns false, so the caller knows this binding
     * does not own that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setLocalWeather((com.ralvevik.revamp2022.model.LocalWeather) variable);
        }
        else if (4 == variableId) {
            setPresenter((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before its dirty bit is set, so a rebind triggered by that bit always
     * reads the new model. notifyPropertyChanged(2) informs observers of the bindable property,
     * and requestRebind schedules executeBindings.
     */
    @Override
    public void setLocalWeather(@Nullable com.ralvevik.revamp2022.model.LocalWeather LocalWeather) {
        this.mLocalWeather = LocalWeather;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable android.view.View.OnClickListener Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is read and then zeroed inside one synchronized block. A setter that runs after
     * this point marks the binding dirty again and gets another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String localWeatherOutlook = null;
        java.lang.String localWeatherDesc = null;
        boolean localWeatherOutlook_notNull = false;
        boolean localWeatherGeneralSituationNotNull = false;
        boolean localWeatherDesc_notNull = false;
        java.lang.String localWeatherGeneralSituation = null;
        com.ralvevik.revamp2022.model.LocalWeather localWeather = mLocalWeather;

        // 0x5 combines the localWeather bit (0x1) and the invalidate bit (0x4). After
        // setLocalWeather alone the flags are 0x1, and 0x1 & 0x5 = 0x1 triggers a refresh. A flags
        // value of only 0x2 would match nothing and skip the refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null localWeather all three strings stay null, so every label is hidden
                // and every text view is cleared.
                if (localWeather != null) {
                    // read localWeather.outlook
                    localWeatherOutlook = localWeather.getOutlook();
                    // read localWeather.desc
                    localWeatherDesc = localWeather.getDesc();
                    // read localWeather.generalSituation
                    localWeatherGeneralSituation = localWeather.getGeneralSituation();
                }


                // read localWeather.outlook != null
                localWeatherOutlook_notNull = localWeatherOutlook != null;
                // read localWeather.desc != null
                localWeatherDesc_notNull = localWeatherDesc != null;
                // read localWeather.generalSituation != null
                localWeatherGeneralSituationNotNull = localWeatherGeneralSituation != null;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The situation text shares its label's visibility. The description and outlook texts
            // only get new text, and their visibility is left unchanged.
            this.situationLabel.setVisibility(DataBinding.convertBooleanToVisibility(localWeatherGeneralSituationNotNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.situationText, localWeatherGeneralSituation);
            this.situationText.setVisibility(DataBinding.convertBooleanToVisibility(localWeatherGeneralSituationNotNull));
            this.descLabel.setVisibility(DataBinding.convertBooleanToVisibility(localWeatherDesc_notNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, localWeatherDesc);
            this.outlookLabel.setVisibility(DataBinding.convertBooleanToVisibility(localWeatherOutlook_notNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outlookText, localWeatherOutlook);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localWeather
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
