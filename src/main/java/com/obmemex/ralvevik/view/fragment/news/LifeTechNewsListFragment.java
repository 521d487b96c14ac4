/*
 * Shows the TAB_LIFETECH category as a paged news list that requests two category ids in one call,
 * 20 items a page. After the base view is built it registers five extra cells. Title and listing
 * ad come from the category. Each resume reports a screen view and registers this fragment with
 * EventBusHelper as the page observer.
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

public class LifeTechNewsListFragment extends AbstractNewsListFragment implements NewsPageObserver {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These calls need super.onViewCreated to run first so the adapter exists. The first
        // arguments run 3, 6, 7, 11, 16, and the category itself sits at 6 between the first two
        // ads.
        getAdapter().addViewType(3, 12, getFirstCellAd());
        getAdapter().addViewType(6, 11, getCategory());
        getAdapter().addViewType(7, 13, getSecondCellAd());

        getAdapter().addViewType(11, 14, getThridCellAd());
        getAdapter().addViewType(16, 15, getFourthCellAd());
    }

    public String getNewListUrl(int page){
        // Unlike the single-category lists, the ids are the fixed text "501,502" rather than
        // getCategory().getId(). Only the page number is substituted, so page 2 gives pageNo=2.
        return String.format("https://news-api.example/api/getNewsListByMultiCatIdv2?categoryIdListString=%1$s&pageSize=20&pageNo=%2$s","501,502", page);
    }

    @Override
    public Category getCategory() {
        return Category.TAB_LIFETECH;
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
        TrackerHelper.sendView("LifeTechListing");
        EventBusHelper.setOnPageChenged(this);
    }
}
