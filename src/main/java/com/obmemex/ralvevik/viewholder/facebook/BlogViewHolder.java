/*
 * Binds a stream item through StreamViewHolder, then resizes the poster image so blog rows get
 * their own fixed height.
 */
package com.obmemex.ralvevik.viewholder.facebook;

import android.view.ViewGroup;

import com.obmemex.ralvevik.helpers.ScreenHelper;
import com.obmemex.ralvevik.model.socialnews.Stream;

public class BlogViewHolder extends StreamViewHolder {
    public BlogViewHolder(int resource, ViewGroup container) {
        super(resource, container);
    }

    public void bindData(final Stream stream) {

        super.bindData(stream);

        // This runs after super.bindData, so it overrides the poster height that the layout
        // resource set.
        news_poster.getLayoutParams().height = ScreenHelper.getWidth(getContext(), 0.65625f);

    }
}
