/*
 * Finance news list. It fixes the category to NEWS_FINANCE, builds each page URL from that
 * category's id, and places four cell ads and a category item in the adapter once the view exists.
 * The bottom listing ad comes from the category, but the title is a fixed literal. Each resume
 * reports FinListing and registers the page with EventBusHelper.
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

public class FinanceNewsNewsListFragment extends AbstractNewsListFragment implements NewsPageObserver {

    public FinanceNewsNewsListFragment() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same layout as the entertainment list: ads at 3, 7, 11 and 16 with codes 12 to
        // 15, and the category at 6 with code 11.
        getAdapter().addViewType(3, 12, getFirstCellAd());
        getAdapter().addViewType(6, 11, getCategory());
        getAdapter().addViewType(7, 13, getSecondCellAd());
        getAdapter().addViewType(11, 14, getThridCellAd());
        getAdapter().addViewType(16, 15, getFourthCellAd());
    }


    @Override
    public String getNewListUrl(int page) {
        String url = "https://news-api.example/api/getNewsListv2?category=%1$s&pageSize=20&pageNo=%2$s";
        // %1$s takes the category id and %2$s the page number.
        return String.format(url, getCategory().getId(), page);
    }

    @Override
    public Category getCategory() {
        return Category.NEWS_FINANCE;
    }


    @Override
    public AdItem getAdItem() {
        return getCategory().getAdItem(Banner.LISTING);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("FinListing");
        EventBusHelper.setOnPageChenged(this);
    }

    @Override
    public String getTitle() {
        // Returns a fixed literal instead of reading getCategory().getTitle().
        return "財經";
    }
}
