/*
 * Puts a plain string title into the row's text view and always reports itself loaded.
 */
package com.obmemex.ralvevik.viewholder.newslist;

import android.view.View;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

public class CustomTitleViewHolder extends SimpleViewHolder implements ListViewHolder {

    private static final String TAG = "ImageViewHolder";

    public CustomTitleViewHolder(View v) {
        super(v);
    }

    @Override
    public void bindData(Object data) {
        // Non-String data makes this cast throw ClassCastException; null passes the cast and is
        // skipped by the check below.
        String title = (String) data;
        if (title != null) {
            setText(R.id.textView, title);
        }
    }

    @Override
    public boolean loaded() {
        return true;
    }
}
