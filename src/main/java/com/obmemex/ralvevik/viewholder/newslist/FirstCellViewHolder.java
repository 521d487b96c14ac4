/*
 * Hosts an ad slot in a news list cell and shows or hides the cell's top, bottom and divider views
 * depending on whether the ad loaded. loadAd stores the targeting and its news item, then binds
 * the article-cell ad item of that news item's category. The ad listener posts message 3 when the
 * ad loads and message 4 when it fails, and handleMessage applies the matching visibility.
 */
package com.obmemex.ralvevik.viewholder.newslist;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.banner.AdControlView;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.banner.AdViewListener;
import com.obmemex.ralvevik.banner.CustomTargeting;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.banner.AdType;
import com.obmemex.ralvevik.utils.IncomingHandler;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

import timber.log.Timber;

public class FirstCellViewHolder extends SimpleViewHolder implements ListViewHolder, IncomingHandler.MessageListener {
    public AdControlView adControl;
    private TextView adText;
    private View top;
    private View bottom;
    private View line;
    /**
     * Set only by loadAd. handleMessage uses it to decide whether the top view and divider show
     * after a successful load.
     */
    private News news;
    private CustomTargeting customTargeting;
    private IncomingHandler handler = new IncomingHandler(this);

    public FirstCellViewHolder(int itemResId, ViewGroup parent) {
        super(itemResId, parent);
        init();
    }

    public FirstCellViewHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        adControl = findViewById(R.id.adControl);
        top = findViewById(R.id.top);
        bottom = findViewById(R.id.bottom);
        line = findViewById(R.id.line);
    }


    @Override
    public void bindData(Object data) {
        // Data must be an AdItem or null; null loads nothing, and any other type throws
        // ClassCastException.
        AdItem adItem = (AdItem) data;
        if (adItem != null) {
            // Passes the targeting stored by the last loadAd call, which is still null if bindData
            // is called first.
            adControl.setCustomTargeting(customTargeting);
            adControl.loadAd(adItem, new AdViewListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    handler.sendEmptyMessage(3);
                    if (news != null) {
                        Timber.d("-82 , onAdLoaded : %s", news.getTitle());
                    }
                }

                @Override
                public void onAdFailedToLoad() {
                    super.onAdFailedToLoad();
                    handler.sendEmptyMessage(4);
                    if (news != null) {
                        Timber.d("-89 , onAdFailedToLoad : %s", news.getTitle());
                    }
                }
            });
        }

    }

    public void loadAd(CustomTargeting customTargeting) {
        // The divider is hidden before the ad result is known, including when customTargeting is
        // null.
        line.setVisibility(View.GONE);
        if (customTargeting != null) {
            news = customTargeting.getNews();
            this.customTargeting = customTargeting;
            Timber.d("-106 , loadAd : %s => %s", news.getCategory(), news);
            // The news item's category decides which ad item fills this cell.
            bindData(news.getCategory().getAdItem(AdType.ARTICLE_CELL));
        }
    }

    @Override
    public boolean loaded() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        Timber.d("-39 , handleMessage : %s", msg.what);
        // On a loaded ad the bottom always shows. Top and divider are hidden when a news item came
        // from loadAd and shown when bindData was called without one.
        if (msg.what == 3) {
            if (news != null) {
                top.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                top.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            bottom.setVisibility(View.VISIBLE);
        } else if (msg.what == 4) {
            // A failed ad hides all three views, so the cell shows nothing around the ad slot.
            top.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

}
