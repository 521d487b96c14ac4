/*
 * Shows the TAB_PROGRAM category as a topic list capped through setMaxPageNum(2). Four cell ads
 * are registered after the base view is built. The title comes from the category and the ad from
 * its TOPIC_LIST_BOTTOM slot. Each resume reports a screen view and registers this fragment with
 * EventBusHelper.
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

public class ProgramTopicFragment extends AbstractTopicListFragment implements NewsPageObserver {
    protected static String TAG = "LifeTopicFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, before onViewCreated runs, so the base list has the value 2
        // before its view is set up. TrackerTopicFragment makes no such call.
        setMaxPageNum(2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ad cells use first arguments 6, 10, 14, 18, four apart, with types 11 to 14 in
        // order.
        getAdapter().addViewType(6, 11, getFirstCellAd());

        getAdapter().addViewType(10, 12, getSecondCellAd());
        getAdapter().addViewType(14, 13, getThridCellAd());
        getAdapter().addViewType(18, 14, getFourthCellAd());
    }

    @Override
    public Category getCategory() {
        return Category.TAB_PROGRAM;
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
        TrackerHelper.sendView("TvProgramTopic");
        EventBusHelper.setOnPageChenged(this);
    }
}
