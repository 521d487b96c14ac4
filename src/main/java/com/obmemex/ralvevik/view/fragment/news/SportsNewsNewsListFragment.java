/*
 * Shows the NEWS_SPORTS category as a paged news list whose requests select by a search-tags key
 * instead of a category id, 20 items a page. Five extra cells are registered after the base view
 * is built. Title and listing ad come from the category. Each resume reports a screen view and
 * registers this fragment with EventBusHelper.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;
import android.view.View;

import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.data.Banner;

public class SportsNewsNewsListFragment extends AbstractNewsListFragment implements NewsPageObserver {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the same cell layout as LifeTechNewsListFragment: first arguments 3, 6, 7, 11,
        // 16, with the category at 6.
        getAdapter().addViewType(3, 12, getFirstCellAd());
        getAdapter().addViewType(6, 11, getCategory());
        getAdapter().addViewType(7, 13, getSecondCellAd());

        getAdapter().addViewType(11, 14, getThridCellAd());
        getAdapter().addViewType(16, 15, getFourthCellAd());

    }

    public String getNewListUrl(int page){
        // There is only one placeholder, so the page goes in as %1$s. For example, page 4 gives
        // pageNo=4.
        return String.format("https://news-api.example/api/getSpNewsList?searchTagsKey=allSportsSearchTags&pageSize=20&pageNo=%1$s", page);
    }

    @Override
    public Category getCategory() {
        return Category.NEWS_SPORTS;
    }

    @Override
    public String getTitle(){
        return getCategory().getTitle();
    }

    @Override
    public AdItem getAdItem() {
        return getCategory().getAdItem(Banner.LISTING);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("SportsListing");
        EventBusHelper.setOnPageChenged(this);
    }
}
