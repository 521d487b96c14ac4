/*
 * Binds a stream item through StreamViewHolder, then resizes the poster height using the same
 * factor as blog rows.
 */
package com.obmemex.ralvevik.viewholder.facebook;

import android.view.ViewGroup;

import com.obmemex.ralvevik.helpers.ScreenHelper;
import com.obmemex.ralvevik.model.socialnews.Stream;

public class EventViewHolder extends StreamViewHolder {
    public EventViewHolder(int resource, ViewGroup container) {
        super(resource, container);
    }

    public void bindData(final Stream stream) {
        super.bindData(stream);

        news_poster.getLayoutParams().height = ScreenHelper.getWidth(getContext(), 0.65625f);
    }
}
