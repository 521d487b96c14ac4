/*
 * Shows a TabInfo's title in the item's lastName text view. Three slots are mapped: 0 is the
 * linear layout root, 1 is lastName, and 2 is firstName, which is found by id and left unbound.
 * setUser stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and rewrites the text when either bit
 * is set.
 */
package com.ralvolin.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;

public class ItemLayout0BindingImpl extends ItemLayout0Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // firstName is located by id into slot 2; lastName in slot 1 is not in this table.
        sViewsWithIds.put(R.id.firstName, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLayout0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLayout0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes firstName then lastName, so slot 2 is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.lastName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Accepts only variable id 5; other ids return false.
        if (5 == variableId) {
            setUser((com.obmemex.ralvevik.model.data.TabInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.obmemex.ralvevik.model.data.TabInfo User) {
        this.mUser = User;
        synchronized(this) {
            // ORed in, so a pending full invalidate (0x2) survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obmemex.ralvevik.model.data.TabInfo user = mUser;
        java.lang.String userTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, userTitle stays null and lastName is given null text.
                if (user != null) {
                    // read user.title
                    userTitle = user.getTitle();
                }
        }
        // Runs whenever 0x1 or 0x2 is set. For example, flags of 0x2 after construction still bind
        // the title.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, userTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
