/*
 * Shared view holder for deluxe news rows. bindViewHolder stores the News and adapter, then
 * bindData fills read state, title, relative date, tags and poster. The subclass's getNewsType
 * chooses which poster and placeholder are used. A click marks the title read and opens the
 * details screen with this news id, the ids of every News item in the adapter and the NEWS_DELUXE
 * category.
 */
package com.obmemex.ralvevik.presenter;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.model.core.NewsPhoto;
import com.obmemex.ralvevik.utils.event.NewsTagsEvent;
import com.obmemex.ralvevik.view.activities.NewsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class LuxeViewHolder extends BaseViewHolder {

    private static final String TAG = "LuxeViewHolder";
    /**
     * Type codes returned by getNewsType; only the two LUXE values change behaviour in this class.
     */
    public final static int NEWS_FOCUS = 1;
    public final static int NEWS_NORMAL = 2;
    public final static int SPORTS_FOCUS = 3;
    public final static int SPORTS_NORMAL = 4;
    public final static int LUXE_FOCUS = 5;
    public final static int LUXE_NORMAL = 6;

    private News news;
    private SimpleDraweeView news_poster;
    private TextView news_rank;
    private CheckedTextView news_title;
    private TextView news_date;
    private TextView news_tag;
    private PresenterAdapter adapter;

    public LuxeViewHolder(int viewType, ViewGroup parent) {
        super(viewType, parent);

        this.news_poster = findViewById(R.id.news_poster);
        this.news_rank = findViewById(R.id.news_rank);
        this.news_title = findViewById(R.id.news_title);
        this.news_date = findViewById(R.id.news_date);
        this.news_tag = findViewById(R.id.news_tag);
    }

    @Override
    public void bindViewHolder(Object obj, final int position, PresenterAdapter adapter) {
        // Items that are not News skip binding and leave the previously bound news in place, but
        // the adapter is still replaced.
        if (obj instanceof News) {
            this.news = (News) obj;
            bindData();
        }
        // Set after bindData, but the click listener reads it only when tapped, so it is in place
        // by then.
        this.adapter = adapter;
    }

    public void bindData() {
        if (news == null) {
            return;
        }

        // The title's checked state marks read news; it is set both ways because a recycled holder
        // keeps the previous row's state.
        if (Settings.getInstance().isNewsRead(news.getNewsId())) {
            news_title.setChecked(true);
        } else {
            news_title.setChecked(false);
        }
        news_title.setText(news.getTitle());
        news_date.setText(news.getDiffString());
        Log.e(TAG, "-52 , bindData :" + news.getNewsId());

        // Both shown subclasses return a LUXE type, so their rows always get tags.
        if (getNewsType() == LUXE_FOCUS || getNewsType() == LUXE_NORMAL) {
            NewsTagsEvent.init(news_tag, news);
        }

        // When the news has no poster, the image view is cleared.
        if (news.hasPoster()) {
            String poster = news.getPoster();
            // Example: a focus row with three photos uses the photo at index 1; with one photo, or
            // in a normal row, news.getPoster() is used.
            if (getNewsType() == LUXE_FOCUS && news.getNewsPhoto() != null && news.getNewsPhoto().size() > 1) {
                poster = ((NewsPhoto) news.getNewsPhoto().get(1)).getPoster();
            }

            ImageLoader.with(getContext())
                    .setPlaceHolder(getDefaultImage())
                    .setFailureImage(getDefaultImage())
                    .load(poster)
                    .into(news_poster);
        } else {
            // Clearing stops a recycled holder from keeping the previous row's image.
            news_poster.setImageURI((Uri) null);
        }

        // The listener reads the news field at click time, so it follows whatever was bound last.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                news_title.setChecked(true);
                NewsDetailsActivity.start(getContext(), news.getNewsId(), getNewsIds(), getCategory());
            }
        });
    }

    private Category getCategory() {
        return Category.NEWS_DELUXE;
    }

    /**
     * Collects ids of the News items in adapter order, skipping ads and other types; items [News
     * a, CellAd, News b] give ["a", "b"].
     */
    private List<String> getNewsIds() {
        List<String> newsIds = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object obj = adapter.getItem(i);
            if (obj instanceof News) {
                News n = (News) obj;
                newsIds.add(n.getNewsId());
            }
        }
        return newsIds;
    }

    /**
     * Focus rows get the deluxe placeholder; every other type, including LUXE_NORMAL, gets the
     * entertainment one.
     */
    private int getDefaultImage() {
        if (getNewsType() == LUXE_FOCUS) {
            return R.drawable.nowluxe_default;
        }
        return R.drawable.entertainment_default;
    }

    public abstract int getNewsType();

    @Override
    public void onViewRecycled() {
    }
}
