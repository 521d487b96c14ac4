/*
 * A view holder for header rows that adds nothing of its own and binds each stream item through
 * StreamViewHolder unchanged.
 */
package com.obmemex.ralvevik.viewholder;

import android.view.ViewGroup;

import com.obmemex.ralvevik.model.socialnews.Stream;
import com.obmemex.ralvevik.viewholder.facebook.StreamViewHolder;

public class HeaderViewHolder extends StreamViewHolder {
    public HeaderViewHolder(int resource, ViewGroup container) {
        super(resource, container);
    }

    public void bindData(final Stream stream) {

        super.bindData(stream);
    }
}
