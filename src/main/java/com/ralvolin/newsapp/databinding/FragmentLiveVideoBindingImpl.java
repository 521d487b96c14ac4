/*
 * Binds the live-video screen's views to two program entries. Each setter stores its value and
 * sets a bit in mDirtyFlags, and requestRebind schedules executeBindings. executeBindings takes
 * and clears the flags under the lock, then reads titles and times only for dirty inputs and
 * pushes them to the text views and visibility helpers. The constructor finishes the view lookup
 * and tag clearing before invalidateAll marks everything for the first bind.
 */
package com.ralvolin.newsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolin.newsapp.R;

public class FragmentLiveVideoBindingImpl extends FragmentLiveVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have ids but no binding expressions slots 7 to 12. Slots 0 to 6 are the
        // seven views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.playerView, 8);
        sViewsWithIds.put(R.id.control_layout, 9);
        sViewsWithIds.put(R.id.start_button, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.time_table_wrapper, 12);
    }
    @NonNull
    private final View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentLiveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLiveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, matching onFieldChange handling none.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (com.ralvevik.chipmunk.LivePlayerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.container.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nextProgramName.setTag(null);
        this.nextProgramTime.setTag(null);
        this.nowProgramName.setTag(null);
        this.nowProgramTime.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0x9 and 0xc masks in executeBindings, so one call
                // refreshes every bound view. Assigning rather than OR-ing drops other pending
                // bits, since they are covered anyway.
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
        boolean variableSet = true;
        // Ids 3, 4 and 8 map to firstItem, item and secondItem. Any other id returns false to
        // signal that the variable is not part of this layout.
        if (3 == variableId) {
            setFirstItem((com.obmemex.ralvevik.model.data.KChannelPrograms) variable);
        }
        else if (4 == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setSecondItem((com.obmemex.ralvevik.model.data.KChannelPrograms) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstItem(@Nullable com.obmemex.ralvevik.model.data.KChannelPrograms FirstItem) {
        this.mFirstItem = FirstItem;
        synchronized(this) {
            // 0x1 falls only under the 0x9 mask, so only the now-program views are rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable java.lang.String Item) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads
        // mItem.
        this.mItem = Item;
    }
    @Override
    public void setSecondItem(@Nullable com.obmemex.ralvevik.model.data.KChannelPrograms SecondItem) {
        this.mSecondItem = SecondItem;
        synchronized(this) {
            // 0x4 falls only under the 0xc mask, which refreshes the next-program texts and the
            // two visibility toggles.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a setter running mid-bind sets its bit in
            // the fresh field and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obmemex.ralvevik.model.data.KChannelPrograms firstItem = mFirstItem;
        com.obmemex.ralvevik.model.data.KChannelPrograms secondItem = mSecondItem;
        boolean secondItemIsNotNull = false;
        boolean firstItemChineseTitleIsNull = false;
        java.lang.String firstItemTimeFormat = null;
        java.lang.String firstItemChineseTitle = null;
        java.lang.String secondItemChineseTitle = null;
        java.lang.String secondItemTimeFormat = null;

        // Example: after only setFirstItem, dirtyFlags is 0x1. Since 0x1 & 0x9 is nonzero and 0x1
        // & 0xc is zero, only nowProgramName and nowProgramTime are updated.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null firstItem leaves both title and time null, so the title-null check below
                // is true.
                if (firstItem != null) {
                    // read firstItem.getChineseTitle()
                    firstItemChineseTitle = firstItem.getChineseTitle();
                    // read firstItem.getTimeFormat()
                    firstItemTimeFormat = firstItem.getTimeFormat();
                }


                // read (firstItem.getChineseTitle()) == (null)
                firstItemChineseTitleIsNull = (firstItemChineseTitle) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(firstItemChineseTitleIsNull) {
                        // 0x20 and 0x10 record which side of the placeholder choice is taken, in
                        // the local copy only.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (secondItem != null) {
                    // read secondItem.getChineseTitle()
                    secondItemChineseTitle = secondItem.getChineseTitle();
                    // read secondItem.getTimeFormat()
                    secondItemTimeFormat = secondItem.getTimeFormat();
                }


                // read (secondItem) != (null)
                secondItemIsNotNull = (secondItem) != (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.ralvevik.utils.ViewKtxKt.bindVisibility(this.mboundView3, secondItemIsNotNull);
            com.ralvevik.utils.ViewKtxKt.bindVisibility(this.mboundView4, secondItemIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextProgramName, secondItemChineseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextProgramTime, secondItemTimeFormat);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // If firstItem or its Chinese title is null, the fixed placeholder text replaces the
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowProgramName, firstItemChineseTitleIsNull ? "暫時沒有資料" : firstItemChineseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowProgramTime, firstItemTimeFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
