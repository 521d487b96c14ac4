/*
 * Base fragment for topic lists held on a single page. onCreate caps paging at one page and builds
 * a TopicListAdapter for the subclass's category, and onActivityCreated requests page 1.
 * loadDataFromURL queries topics by the category id on an IO thread and gives the list to the
 * adapter on the main thread. It shows the connection error when the list is null or empty.
 * Subclasses supply only getCategory, which is called from onCreate onward, and they place the
 * four category ad cells themselves.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.adapter.TopicListAdapter;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.base.BaseTFragment;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.banner.AdType;
import com.obmemex.ralvevik.utils.NewsApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public abstract class AbstractTopicListFragment extends BaseTFragment {

    public static final String TAG = "AbstractTopicListFragment";

    private TopicListAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caps paging at a single page; the request built in loadDataFromURL depends only on the
        // category id, not on the page.
        setMaxPageNum(1);
        mAdapter = new TopicListAdapter(getContext());
        mAdapter.setCategory(getCategory());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getSwipeRefreshLayout().setProgressViewOffset(false, 200, 300);
        loadDataFromURL(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the page returns to the screen, existing rows are redrawn; an empty adapter is
        // skipped.
        if (mAdapter != null) {
            if (mAdapter.getItemCount() > 0) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public abstract Category getCategory();


    @Override
    public TopicListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void loadDataFromURL(int page) {
        super.loadDataFromURL(page);
        // The category id is the only query value, so every page number produces the same request.
        String param = getCategory().getId();
        NewsApiClient
                .getNewsApi()
                .getTopicsBySearchTopic(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Null or empty results keep the current items and turn the error display on.
                    if (items != null && items.size() > 0) {
                        mAdapter.setItems(items);
                        showError(R.string.app_name, false);
                    } else {
                        showError(R.string.connection_fail_message, true);
                    }
                    notifyViewChanged();
                    Timber.d("-76 , loadDataFromURL : %s",items);
                }, e -> Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage()));


    }

    /**
     * Formats the category id into catIds, so the page argument has no effect on the result.
     */
    public String getTopicListUrl(int page) {
        String pattern = "https://news-api.example/api/getTopicsBySearchTopic?limit=30&isSortByRank=true&catIds=%s&previewNews=true";
        return String.format(pattern, getCategory().getId());
    }

    /**
     * Returns null when there is no category; these getters use AdType keys rather than the Banner
     * keys of the news list base.
     */
    public AdItem getFirstCellAd() {
        if (getCategory() == null) {
            return null;
        }
        return getCategory().getAdItem(AdType.FIRST_CELL);
    }

    public AdItem getSecondCellAd() {
        if (getCategory() == null) {
            return null;
        }
        return getCategory().getAdItem(AdType.SECOND_CELL);
    }

    public AdItem getThridCellAd() {
        if (getCategory() == null) {
            return null;
        }
        return getCategory().getAdItem(AdType.THIRD_CELL);
    }

    public AdItem getFourthCellAd() {
        if (getCategory() == null) {
            return null;
        }
        return getCategory().getAdItem(AdType.FOURTH_CELL);
    }
}
