/*
 * Deprecated row holder that does nothing beyond SimpleViewHolder except log its item view at
 * error level when constructed.
 */
package com.obmemex.ralvevik.viewholder.newslist;

import android.util.Log;
import android.view.View;

import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

@Deprecated
public class NoneViewHolder extends SimpleViewHolder {
    private static final String TAG = "NoneViewHolder";

    public NoneViewHolder(View itemView) {
        super(itemView);
        Log.e(TAG, "-334, NoneViewHolder:" + itemView);
    }
}
