/*
 * Binds a forwarded post as a FacebookPost on top of the shared stream binding, with a shorter
 * poster and a title, description and caption. The description is shown or hidden depending on
 * whether the title is empty and how many lines it wraps to.
 */
package com.obmemex.ralvevik.viewholder.facebook;

import android.view.View;
import android.view.ViewGroup;

import com.obmemex.ralvevik.helpers.ScreenHelper;
import com.obmemex.ralvevik.model.socialnews.FacebookPost;
import com.obmemex.ralvevik.model.socialnews.Stream;

public class ForwardViewHolder extends StreamViewHolder {
    public ForwardViewHolder(int resource, ViewGroup container) {
        super(resource, container);
    }

    public void bindData(final Stream stream) {
        super.bindData(stream);
        // The cast throws ClassCastException if the stream's social item is not a FacebookPost.
        FacebookPost news = (FacebookPost) stream.getSocial();

        // This uses a factor of 0.5f, smaller than the one blog and event rows use, and it
        // overrides the layout's height.
        news_poster.getLayoutParams().height = ScreenHelper.getWidth(getContext(), 0.5f);

        news_name.setText(news.getName());

        // An empty name promotes the description into the title slot and hides the description
        // view, so the text appears only once.
        if ("".equals(news.getName())) {
            news_name.setText(news.getDescription());
            news_description.setVisibility(View.GONE);
        } else {
            news_name.setVisibility(View.VISIBLE);
            // The TextView's layout and line count exist only after a layout pass, so the check is
            // posted to the view's queue instead of running inline.
            news_name.post(new Runnable() // Run in same thread like GUI
            {
                public void run() {
                    news_description.setText(news.getDescription());
                    // A title that wraps to two or more lines hides the description. A null layout
                    // falls through to the empty-description check.
                    if (news_name.getLayout() != null && news_name.getLayout().getLineCount() > 1) {
                        news_description.setVisibility(View.GONE);
                    } else {
                        if ("".equals(news.getDescription()))
                            news_description.setVisibility(View.GONE);
                        else
                            news_description.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        news_caption.setText(news.getCaption2());

    }
}
