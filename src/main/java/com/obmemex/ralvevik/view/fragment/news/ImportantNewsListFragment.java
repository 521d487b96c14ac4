/*
 * Editor's-choice list for NEWS_EDITOR, loaded from a fixed static URL as a single page with many
 * fixed cells mixed among the news. onViewCreated places widget, category and ad cells, adding one
 * more cell only when the config reports custom news. Each resume turns the live player on or off
 * from the auto-play setting, gives the adapter the current time and redraws, while pause turns
 * the player off. setLocationEvent, called by EventBus for LocationEvent posts, also redraws the
 * list.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.Config;
import com.obmemex.ralvevik.utils.event.LocationEvent;

import org.greenrobot.eventbus.Subscribe;

public class ImportantNewsListFragment extends AbstractNewsListFragment implements NewsPageObserver {

    private static final String TAG = "WeatherWidgetHolder";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first two cells go at 1 and 2 with codes 21 and 22; the second one receives the
        // category id.
        getAdapter().addViewType(1, 21, "");
        getAdapter().addViewType(2, 22, getCategory().getId());
        getAdapter().addViewType(5, 12, getFirstCellAd());
        getAdapter().addViewType(8, 11, getCategory());
        getAdapter().addViewType(9, 13, getSecondCellAd());
        // Both checks must pass, so with no Config instance the custom-news cell at 13 is left
        // out.
        if (Config.getInstance() != null) {
            if (Config.getInstance().hasCustomNews()) {
                getAdapter().addViewType(13, 26, getCategory());
            }
        }
        // The remaining cells are the third ad at 14, codes 27 and 25 at 19 and 20, and the fourth
        // ad at 21.
        getAdapter().addViewType(14, 14, getThridCellAd());
        getAdapter().addViewType(19, 27, "");
        getAdapter().addViewType(20, 25, getCategory());

        getAdapter().addViewType(21, 15, getFourthCellAd());
        // The URL ignores the page number, so only one page is requested.
        setMaxPageNum(1);
    }

    @Subscribe
    public void setLocationEvent(LocationEvent event) {
        Log.e(TAG, "-116 , setLocationEvent :" + event);
        // Redraws every row; the event's contents are only logged.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRecyclerViewRefresh(boolean isFirstPage) {
        super.onRecyclerViewRefresh(isFirstPage);
        Log.e(TAG, "onRecyclerViewRefresh: " + isFirstPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getAdapter() != null) {
            // Stops playback while the page is paused, and onResume turns it back on only if
            // auto-play is set.
            getAdapter().setLivePlayer(false);
        }
    }


    @Override
    public Category getCategory() {
        return Category.NEWS_EDITOR;
    }

    @Override
    public String getTitle() {
        return getCategory().getTitle();
    }


    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("EditorChoiceListing");
        EventBusHelper.setOnPageChenged(this);

        if (getAdapter() != null) {
            getAdapter().setLivePlayer(Settings.getInstance().isAutoPlay());
        }
        Log.e(TAG, "-118 , onVisible :" + 2);
        // The adapter receives the resume time before the full redraw on the next line.
        getAdapter().setTime(System.currentTimeMillis());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public AdItem getAdItem() {
        return null;
    }

    @Override
    public String getNewListUrl(int page) {
        // Returns the same URL for every page.
        return "https://news-static.example/api/editor_choice.json";
    }
}
