/*
 * Shows the TOPIC_TRACKER category as a topic list, with four cell ads registered after the base
 * view is built. The title comes from the category and the ad from its TOPIC_LIST_BOTTOM slot.
 * Each resume reports the view under a fixed name and registers this fragment with EventBusHelper.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;
import android.view.View;

import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.banner.AdType;

public class TrackerTopicFragment extends AbstractTopicListFragment implements NewsPageObserver {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ad placement matches ProgramTopicFragment (6, 10, 14, 18), but this class sets no page
        // limit in onCreate.
        getAdapter().addViewType(6, 11, getFirstCellAd());

        getAdapter().addViewType(10, 12, getSecondCellAd());
        getAdapter().addViewType(14, 13, getThridCellAd());
        getAdapter().addViewType(18, 14, getFourthCellAd());
    }

    @Override
    public Category getCategory() {
        return Category.TOPIC_TRACKER;
    }

    @Override
    public String getTitle(){
        return getCategory().getTitle();
    }

    @Override
    public AdItem getAdItem() {
        return getCategory().getAdItem(AdType.TOPIC_LIST_BOTTOM);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("TrackerMain");
        EventBusHelper.setOnPageChenged(this);
    }
}
