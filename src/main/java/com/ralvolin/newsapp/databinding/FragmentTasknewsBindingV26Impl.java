/*
 * Binds a task-news detail screen to a TaskNews item. setItem stores the item, sets dirty bit 0x1
 * and schedules a rebind. executeBindings then copies the date, extra text, title, content and
 * banner into the views, and sets the visibility of the scroll area, banner image and more-link
 * from null checks. The constructor resolves 15 view slots, clears their binding tags and calls
 * invalidateAll so the first pass binds everything.
 */
package com.ralvolin.newsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolin.newsapp.R;

public class FragmentTasknewsBindingV26Impl extends FragmentTasknewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives views that have ids but no expressions slots 7 to 14. Slots 0 to 6 are the seven
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.news_header, 8);
        sViewsWithIds.put(R.id.icon_clock, 9);
        sViewsWithIds.put(R.id.news_text, 10);
        sViewsWithIds.put(R.id.news_share, 11);
        sViewsWithIds.put(R.id.adControlCell, 12);
        sViewsWithIds.put(R.id.adPadding, 13);
        sViewsWithIds.put(R.id.adControlBottom, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;

    public FragmentTasknewsBindingV26Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTasknewsBindingV26Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange handles none.
        super(bindingComponent, root, 0
            , (com.obmemex.ralvevik.banner.AdControlView) bindings[14]
            , (com.obmemex.ralvevik.banner.AdControlView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // These three views are kept here because they are not among the views passed to the
        // superclass constructor.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.moreLink.setTag(null);
        this.newsContent.setTag(null);
        this.newsDate.setTag(null);
        this.newsTitle.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, the only mask executeBindings checks, so this
                // forces a full refresh even when no item is set.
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
        // Id 4 is the news item and 5 the view model. Other ids return false.
        if (4 == variableId) {
            setItem((com.obmemex.ralvevik.model.TaskNews) variable);
        }
        else if (5 == variableId) {
            setItem2((com.obmemex.ralvevik.viewmodel.TaskNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obmemex.ralvevik.model.TaskNews Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is the other half of the 0x5 mask, so setting the item rebinds every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItem2(@Nullable com.obmemex.ralvevik.viewmodel.TaskNewsViewModel Item2) {
        // No dirty bit or rebind is needed, because executeBindings never reads mItem2.
        this.mItem2 = Item2;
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
            // Reading and resetting under one lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obmemex.ralvevik.model.TaskNews item = mItem;
        java.lang.String itemMoreText = null;
        java.lang.String itemDate = null;
        java.lang.String itemContent = null;
        java.lang.String itemTitle = null;
        boolean itemNotNull = false;
        java.lang.String itemBanner = null;

        // Example: with a null item every string stays null and itemNotNull is false.
        // convertBooleanToVisibility then gets false for the scroll view, banner and more-link,
        // and every text view receives null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getDate()
                    itemDate = item.getDate();
                    // read item.getMoreText()
                    itemMoreText = item.getMoreText();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getContent()
                    itemContent = item.getContent();
                    // read item.getBanner()
                    itemBanner = item.getBanner();
                }


                // read (item) != (null)
                itemNotNull = (item) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(com.obmemex.ralvevik.utils.DataBinding.convertBooleanToVisibility(itemNotNull));
            // Both the banner's visibility and its image URL come from itemBanner, so a missing
            // banner yields false and a null URL for setImageUrl.
            this.mboundView2.setVisibility(com.obmemex.ralvevik.utils.DataBinding.convertBooleanToVisibility((itemBanner) != (null)));
            com.obmemex.ralvevik.utils.DataBinding.setImageUrl(this.mboundView2, itemBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreLink, itemMoreText);
            // Text and visibility share the getMoreText value, so a null value clears the link and
            // passes false.
            this.moreLink.setVisibility(com.obmemex.ralvevik.utils.DataBinding.convertBooleanToVisibility((itemMoreText) != (null)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsDate, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
