/*
 * Columnist topic list. It fixes the category to TOPIC_COLUMNIST, so the base class loads topics
 * for that category's id, and on view creation it places four cell ads in the adapter. Each resume
 * reports the ColumnMain view and registers this fragment with EventBusHelper as the current page.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.banner.AdType;

public class ColumnistTopicFragment extends AbstractTopicListFragment implements NewsPageObserver {

    private static final String TAG = "ColumnistTopicFragment";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First arguments 6, 10, 14 and 18 pair with codes 11 to 14. The category is a constant,
        // so none of the ad getters takes its null branch.
        getAdapter().addViewType(6, 11, getFirstCellAd());
        getAdapter().addViewType(10, 12, getSecondCellAd());
        getAdapter().addViewType(14, 13, getThridCellAd());
        getAdapter().addViewType(18, 14, getFourthCellAd());
        Log.e("ColumnistTopicFragment", "-30 , onViewCreated :" + getAdapter().getItemCount());
    }


    @Override
    public Category getCategory() {
        return Category.TOPIC_COLUMNIST;
    }

    @Override
    public String getTitle() {
        return getCategory().getTitle();
    }

    @Override
    public AdItem getAdItem() {
        return getCategory().getAdItem(AdType.TOPIC_LIST_BOTTOM);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("ColumnMain");
        EventBusHelper.setOnPageChenged(this);
    }
}
