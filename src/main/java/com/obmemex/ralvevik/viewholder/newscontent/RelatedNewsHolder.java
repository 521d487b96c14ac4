/*
 * Shows one related article as a row with title, relative date, an optional poster and, in the
 * deluxe layout, tags. Tapping opens NewsDetailsActivity for it. The related list set on the
 * holder supplies both the tracking slot number and the ID list passed to the detail screen, and
 * getCategory supplies the category.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.utils.event.NewsTagsEvent;

import java.util.List;

public class RelatedNewsHolder extends ContentViewHolder {

    private CheckedTextView news_title;
    private TextView news_date, news_tag;
    private SimpleDraweeView draweeView;
    private boolean isDeluxe;

    public RelatedNewsHolder(int layoutRes, ViewGroup container){
        super(layoutRes, container);
        // Only the deluxe_small_news layout sets this flag, and only then are tags filled in.
        isDeluxe = layoutRes == R.layout.deluxe_small_news;
        draweeView = findViewById(R.id.news_poster);
        news_title = findViewById(R.id.news_title);
        news_date = findViewById(R.id.news_date);
        news_tag = findViewById(R.id.news_tag);
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof News) {
            News news = (News) data;
            news_title.setText(news.getTitle());
            news_date.setText(news.getDiffString());
            news_date.setVisibility(View.VISIBLE);
            // Articles marked read in Settings show a checked title. Others are unchecked
            // explicitly, because holders are reused.
            if (Settings.getInstance().isNewsRead(news.getNewsId())) {
                news_title.setChecked(true);
            } else {
                news_title.setChecked(false);
            }
            // Only a null poster hides the image. Any other value, including an empty string, is
            // loaded.
            if (news.getPoster() == null) {
                draweeView.setVisibility(View.GONE);
            } else {
                draweeView.setVisibility(View.VISIBLE);
                ImageLoader.with(this)
                        .load(news.getPoster())
                        .into(draweeView);
            }

            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slot is 1-based: the first ID in the related list gives "Slot1". An ID
                    // missing from the list gives index -1 and so "Slot0".
                    List<String> list = getRelatedNewsIds();
                    int index = list.indexOf(news.getNewsId());
                    TrackerHelper.sendEvent("ui_action", "RelatedNews", "Slot" + (index + 1));
                    NewsDetailsActivity.start(getContext(), news.getNewsId(), list, getCategory(), Reference.RELATED);
                }
            });

            if (isDeluxe) {
                NewsTagsEvent.init(news_tag, news);
            }
        }
    }

    @Override
    public void onViewRecycled() {
        // Releases the poster image when the row is recycled.
        ImageLoader.unbindDrawables(draweeView);
    }
}
