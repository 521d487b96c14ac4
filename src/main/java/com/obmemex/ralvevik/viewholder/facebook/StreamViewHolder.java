/*
 * Holds the views shared by every social stream row and fills them from a Stream's Social item.
 * The subclasses call bindData first and then adjust the poster or the text. The click setters
 * attach one listener to groups of views, and onViewRecycled releases the images when the row is
 * reused.
 */
package com.obmemex.ralvevik.viewholder.facebook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.socialnews.Social;
import com.obmemex.ralvevik.model.socialnews.Stream;

public class StreamViewHolder extends BaseViewHolder {
    private static final String TAG = "StreamViewHolder";
    public TextView news_name;
    public TextView news_caption;
    public TextView news_description;
    public SimpleDraweeView news_poster;
    public SimpleDraweeView news_author_image;
    public View news_more;
    public TextView news_author;
    public TextView news_text;
    public TextView news_date;
    public TextView news_count;
    public ImageView news_highlight;

    /**
     * All lookups run once, in the constructor. Every inflated layout must contain each of these
     * ids with a matching view type, or the casts fail.
     */
    public StreamViewHolder(int resource, ViewGroup container) {
        super(resource, container);

        news_name = (TextView) findViewById(R.id.news_name);
        news_caption = (TextView) findViewById(R.id.news_caption);
        news_description = (TextView) findViewById(R.id.news_description);
        news_poster = (SimpleDraweeView) findViewById(R.id.news_poster);
        news_author_image = (SimpleDraweeView) findViewById(R.id.news_author_image);
        news_more = findViewById(R.id.news_more);
        news_author = (TextView) findViewById(R.id.news_author);
        news_text = (TextView) findViewById(R.id.news_text);
        news_date = (TextView) findViewById(R.id.news_date);
        news_count = (TextView) findViewById(R.id.news_count);
        news_highlight = (ImageView) findViewById(R.id.news_highlight);
    }

    public void bindData(final Stream stream) {

        Social social = stream.getSocial();
        // With a null social item no view is touched, so a recycled row keeps the content it last
        // displayed.
        if (social != null) {
            String image = social.getImage();

            // A null image hides the poster entirely rather than showing the placeholder. A
            // non-null URL shows the placeholder until the image loads.
            if (image != null) {
                news_poster.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext())
                        .load(image)
                        .setPlaceHolder(R.drawable.img_default)
                        .into(news_poster);
            } else {
                news_poster.setVisibility(View.GONE);
            }
            news_author.setText(social.getProviderName());
            news_text.setText(social.getMessage());
            news_date.setText(social.getDateString());
            news_count.setText(social.getLikeString());

            // The highlight icon appears for pinned items or extra events. It is reset to GONE
            // otherwise, so recycled rows do not keep a stale highlight.
            if (stream.isPin() || stream.isExtraEvent())
                news_highlight.setVisibility(View.VISIBLE);
            else
                news_highlight.setVisibility(View.GONE);
        }
    }

    public void setOnMoreClickListener(View.OnClickListener onClickListener) {
        news_more.setOnClickListener(onClickListener);
    }

    /**
     * The author name and the author image share one listener, so either view triggers the same
     * action.
     */
    public void setOnAuthorClickListener(View.OnClickListener onClickListener) {
        news_author.setOnClickListener(onClickListener);
        news_author_image.setOnClickListener(onClickListener);
    }

    /**
     * The poster, text, date and count views share the row-level listener. The name, caption and
     * description views are not wired here.
     */
    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        news_poster.setOnClickListener(onClickListener);
        news_text.setOnClickListener(onClickListener);
        news_date.setOnClickListener(onClickListener);
        news_count.setOnClickListener(onClickListener);
    }

    /**
     * Both image views are unbound on recycle, although bindData never loads news_author_image.
     */
    @Override
    public void onViewRecycled() {
        ImageLoader.unbindDrawables(news_poster);
        ImageLoader.unbindDrawables(news_author_image);
    }
}
