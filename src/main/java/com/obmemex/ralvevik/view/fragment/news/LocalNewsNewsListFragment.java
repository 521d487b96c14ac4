/*
 * Shows the NEWS_LOCAL category as a paged news list fetched by category id, 20 items a page.
 * Eight extra cells are registered after the base view is built. The title is a fixed string and
 * the ad is the category's listing ad. Resume reports a screen view, registers this fragment with
 * EventBusHelper and sets the adapter's live player from the auto-play setting. Pause turns the
 * live player off.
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

public class LocalNewsNewsListFragment extends AbstractNewsListFragment implements NewsPageObserver {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A cell of type 21 with an empty string payload comes first. The remaining calls use the
        // same types as the NEWS_INTER list, with first arguments 2, 5, 8, 9, 13, 14, 20.
        getAdapter().addViewType(1, 21, "");
        getAdapter().addViewType(2, 22, getCategory().getId());
        getAdapter().addViewType(5, 12, getFirstCellAd());
        getAdapter().addViewType(8, 11, getCategory());
        getAdapter().addViewType(9, 13, getSecondCellAd());

        getAdapter().addViewType(13, 25, getCategory());
        getAdapter().addViewType(14, 14, getThridCellAd());
        getAdapter().addViewType(20, 15, getFourthCellAd());

    }

    @Override
    public Category getCategory() {
        return Category.NEWS_LOCAL;
    }

    public String getNewListUrl(int page){
        // The category id and page number fill the two placeholders in order. For example, page 1
        // gives pageNo=1 with pageSize fixed at 20.
        return String.format("https://news-api.example/api/getNewsListv2?category=%1$s&pageSize=20&pageNo=%2$s",getCategory().getId(), page);
    }

    @Override
    public String getTitle(){
        return "港聞";
    }

    @Override
    public AdItem getAdItem() {
        return getCategory().getAdItem(Banner.LISTING);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("LocalListing");
        EventBusHelper.setOnPageChenged(this);
        // getAdapter() is checked for null so the toggle is skipped when no adapter is set. The
        // same guard protects the off switch in onPause.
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
