/*
 * Shows the NEWS_INTER category as a paged news list. After the base view is built, it registers
 * extra cells with the adapter, and it fetches pages by category id. The title is a fixed escaped
 * string and the ad is the category's listing ad. On each resume it reports a screen view,
 * registers itself with EventBusHelper as the page observer and sets the adapter's live player
 * from the auto-play setting. On pause it turns the live player off.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;
import android.view.View;

import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.data.Banner;

public class InterNewsNewsListFragment extends AbstractNewsListFragment implements NewsPageObserver {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These calls must follow super.onViewCreated so that getAdapter() returns the adapter.
        // The first argument rises across the calls (1, 4, 7, 8, 12, 13, 18). The payload is the
        // category id, the category or one of four cell ads.
        getAdapter().addViewType(1, 22, getCategory().getId());
        getAdapter().addViewType(4, 12, getFirstCellAd());
        getAdapter().addViewType(7, 11, getCategory());
        getAdapter().addViewType(8, 13, getSecondCellAd());
        getAdapter().addViewType(12, 25, getCategory());

        getAdapter().addViewType(13, 14, getThridCellAd());
        getAdapter().addViewType(18, 15, getFourthCellAd());

    }

    public String getNewListUrl(int page){
        // The category id fills the first placeholder and the page fills the second, with the page
        // size fixed at 20. For example, page 3 gives pageNo=3.
        return String.format("https://news-api.example/api/getNewsListv2?category=%1$s&pageSize=20&pageNo=%2$s",getCategory().getId(), page);
    }

    @Override
    public Category getCategory() {
        return Category.NEWS_INTER;
    }

    @Override
    public String getTitle(){
        return "\u5169\u5cb8\u570b\u969b";
    }

    @Override
    public AdItem getAdItem() {
        return getCategory().getAdItem(Banner.LISTING);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("IntListing");
        EventBusHelper.setOnPageChenged(this);
        // The null check skips the live-player toggle when no adapter is set. onPause repeats the
        // same guard before turning it off.
        if(getAdapter() != null)
            getAdapter().setLivePlayer(Settings.getInstance().isAutoPlay());
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getAdapter() != null)
            getAdapter().setLivePlayer(false);

    }
}
