/*
 * Deprecated view holder that only passes its item view to SimpleViewHolder.
 */
package com.obmemex.ralvevik.viewholder;

import android.view.View;

@Deprecated
public class DefaultViewHolder extends SimpleViewHolder {
    public DefaultViewHolder(View v) {
        super(v);
    }
}
