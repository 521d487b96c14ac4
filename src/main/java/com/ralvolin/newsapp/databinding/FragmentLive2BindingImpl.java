/*
 * Implements the fragment_live2 binding. It maps the layout's views into an array, fills the
 * parent's fields and pushes two KChannelPrograms values into four TextViews and two unnamed
 * views. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The "now" texts come from firstItem, with a fixed fallback when its
 * chineseTitle is null. The "next" texts and the two extra views follow secondItem. setItem only
 * stores its value and never triggers a rebind.
 */
package com.ralvolin.newsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;

public class FragmentLive2BindingImpl extends FragmentLive2Binding {

    /**
     * No included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 13 of the bindings array; slots 0 to 6 are filled by
        // mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.frame_layout, 8);
        sViewsWithIds.put(R.id.playerView, 9);
        sViewsWithIds.put(R.id.control_layout, 10);
        sViewsWithIds.put(R.id.start_button, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.time_table_wrapper, 13);
    }
    /**
     * Views at slots 3 and 4 have bound expressions but no public field, so they are kept
     * privately here.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentLive2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one more than the highest slot index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLive2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (com.ralvevik.chipmunk.LivePlayerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            );
        // These setTag(null) calls clear the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nextProgramName.setTag(null);
        this.nextProgramTime.setTag(null);
        this.nowProgramName.setTag(null);
        this.nowProgramTime.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // The first bind covers every expression, because invalidateAll sets bit 0x8 and both
        // masks tested in executeBindings (0x9 and 0xc) include it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough to refresh everything, since every branch in
                // executeBindings tests a mask that contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after setSecondItem alone mDirtyFlags is 0x4, which is non-zero, so a
            // bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = firstItem, 2 = item, 6 = secondItem
        if (1 == variableId) {
            setFirstItem((com.obmemex.ralvevik.model.data.KChannelPrograms) variable);
        }
        else if (2 == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setSecondItem((com.obmemex.ralvevik.model.data.KChannelPrograms) variable);
        }
        else {
            // An unknown id leaves everything unchanged and returns false, so the caller learns
            // this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstItem(@Nullable com.obmemex.ralvevik.model.data.KChannelPrograms FirstItem) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mFirstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, then schedules a rebind that will see bit 0x1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable java.lang.String Item) {
        // No dirty bit is set and no rebind is requested, since bit 0x2 is never tested in
        // executeBindings.
        this.mItem = Item;
    }
    @Override
    public void setSecondItem(@Nullable com.obmemex.ralvevik.model.data.KChannelPrograms SecondItem) {
        this.mSecondItem = SecondItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Reading and clearing the flags in one locked step means a setter that runs during
        // binding sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obmemex.ralvevik.model.data.KChannelPrograms firstItem = mFirstItem;
        com.obmemex.ralvevik.model.data.KChannelPrograms secondItem = mSecondItem;
        java.lang.String firstItemGetChineseTitle = null;
        boolean firstItemChineseTitleJavaLangObjectNull = false;
        boolean secondItemNotNull = false;
        java.lang.String secondItemChineseTitle = null;
        java.lang.String secondItemGetTimeFormat = null;
        java.lang.String firstItemGetTimeFormat = null;
        java.lang.String firstItemChineseTitle = null;

        // Mask 0x9 is the firstItem bit 0x1 or the invalidate-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {


                if (firstItem != null) {
                    // read firstItem.chineseTitle
                    firstItemGetChineseTitle = firstItem.getChineseTitle();
                    // read firstItem.timeFormat
                    firstItemGetTimeFormat = firstItem.getTimeFormat();
                }


                // read firstItem.chineseTitle == null
                firstItemChineseTitleJavaLangObjectNull = (firstItemGetChineseTitle) == (null);
            // Bits 0x20 and 0x10 record which side of the null check on the title was taken.
            if((dirtyFlags & 0x9L) != 0) {
                if(firstItemChineseTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // For example, a firstItem with a null title and time "10:00" shows the fixed
                // fallback text and "10:00". A null firstItem also shows the fallback text, with a
                // null time.
                if(firstItemChineseTitleJavaLangObjectNull) {
                        // read "暫時沒有資料"
                        firstItemChineseTitle = "\u66ab\u6642\u6c92\u6709\u8cc7\u6599";
                }
                else {
                        firstItemChineseTitle = firstItemGetChineseTitle;
                }
        }
        // Mask 0xc is the secondItem bit 0x4 or the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                if (secondItem != null) {
                    // read secondItem.timeFormat
                    secondItemGetTimeFormat = secondItem.getTimeFormat();
                    // read secondItem.chineseTitle
                    secondItemChineseTitle = secondItem.getChineseTitle();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // secondItem != null
            secondItemNotNull = (secondItem) != (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The two unnamed views get secondItemNotNull through bindVisibility, so they refresh
            // on the same bits as the next-program texts.
            com.ralvevik.utils.ViewKtxKt.bindVisibility(mboundView3, secondItemNotNull);
            com.ralvevik.utils.ViewKtxKt.bindVisibility(mboundView4, secondItemNotNull);
            // When secondItem is null, both title and time are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextProgramName, secondItemChineseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextProgramTime, secondItemGetTimeFormat);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowProgramName, firstItemChineseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowProgramTime, firstItemGetTimeFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstItem
        flag 1 (0x2L): Item
        flag 2 (0x4L): secondItem
        flag 3 (0x8L): null
        flag 4 (0x10L): firstItem.chineseTitle == null ? "暫時沒有資料" : firstItem.chineseTitle
        flag 5 (0x20L): firstItem.chineseTitle == null ? "暫時沒有資料" : firstItem.chineseTitle
    flag mapping end*/
}
