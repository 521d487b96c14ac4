package com.obmemex.ralvevik.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.obmemex.ralvevik.base.BaseViewHolder;

public class SimpleViewHolder extends BaseViewHolder {

    /**
     * Constructor.
     *
     * @param resId resource id of layout.xml
     * @param parent the ViewHolder's parent ViewGroup
     */
    public SimpleViewHolder(int resId, ViewGroup parent) {
        super(resId, parent);
    }

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * No views need releasing here; subclasses that show images override this to unbind them.
     */
    @Override
    public void onViewRecycled() {}
}
