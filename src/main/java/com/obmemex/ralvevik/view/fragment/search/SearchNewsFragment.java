/*
 * Shows search results for one keyword passed in through the fragment arguments. onCreate reads
 * the keyword and builds the search client and the adapter. onActivityCreated hands the keyword to
 * the client and requests page 1. loadDataFromURL asks the client for each page's request
 * parameters and runs the request off the main thread. Results come back on the main thread. Page
 * 1 replaces the list and sets the page limit from the client's total. Later pages go through the
 * one-argument setList. The client must have its query set before any page is loaded.
 */
package com.obmemex.ralvevik.view.fragment.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obmemex.ralvevik.adapter.NewsListAdapter;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseTFragment;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.utils.NewsApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

public class SearchNewsFragment extends BaseTFragment {
    private static final String TAG = "SearchNewsFragment";
    private NewsListAdapter mAdapter;
    /**
     * Holds the query and the found count from the latest response; both loadDataFromURL and the
     * page-1 total depend on its state.
     */
    private CloudSearchClient searchClient;

    private static final String ARG_TEXT = "ARG_TEXT";

    private String keyword;

    /**
     * Stores the keyword under ARG_TEXT so that onCreate can read it back, including when the
     * system recreates the fragment from its arguments.
     */
    public static SearchNewsFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        SearchNewsFragment fragment = new SearchNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SearchNewsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the keyword stays null, and onActivityCreated then loads nothing.
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_TEXT);
        }
        searchClient = new CloudSearchClient();
        mAdapter = new NewsListAdapter(getContext());
        mAdapter.setCategory(Category.TAB_SEARCH);
        // The header is built here, so a null keyword is formatted into it as the text "null".
        mAdapter.addViewType(0, 24, String.format("搜尋結果 : %s", this.keyword));
        Log.e(TAG, "onCreate" + searchClient);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 這個歸此Fragment處理, 自己disable再reload一次
        getSwipeRefreshLayout().setEnabled(false);
        Log.e(TAG, "init" + searchClient);
        // Page 1 is loaded only when there is a keyword; otherwise the list stays empty and
        // pull-to-refresh stays disabled.
        if (keyword != null) {
            searchClient.setQuery(keyword);
            loadDataFromURL(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("SearchResult");
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void loadDataFromURL(final int pageNo) {
        super.loadDataFromURL(pageNo);
        Log.e(TAG, "loadDataFromURL" + pageNo);
        // The progress bar is shown only for pages after the first; page 1 relies on the base
        // class's own loading state.
        if (pageNo > 1) {
            getProgressBar().setVisibility(View.VISIBLE);
        }
        Map map = searchClient.getRequestParams(pageNo);
        Timber.d("-153 , loadDataFromURL : %s", map);
        NewsApiClient.getNewsApi().searchNewsFromAWS(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            if (result != null) {
                                // The found count is stored before the page branch because
                                // getTotal, read just below for page 1, is taken from the client.
                                searchClient.setFound(result.getFound());
                                if (pageNo == 1) {
                                    Log.e(TAG, "-129 , onSuccess :" + searchClient.getTotal());
                                    mAdapter.setList(result.getNewsList(), true);
                                    // The page limit comes from the client's total, which is only
                                    // set again on page-1 responses.
                                    setMaxPageNum(searchClient.getTotal());
                                } else {
                                    Log.e(TAG, "-133 , onSuccess :" + result.getNewsList());
                                    mAdapter.setList(result.getNewsList());
                                }
                            }
                            // Runs even when the result is null, so the view is refreshed after
                            // any successful response.
                            notifyViewChanged();
                        }
                        , e -> {
                            Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                            // Mirrors the show step above, so the progress bar is hidden only for
                            // pages after the first.
                            if (pageNo > 1) {
                                getProgressBar().setVisibility(View.GONE);
                            }
                        });
    }
}
