/*
 * Base fragment for paged news lists. onCreate builds a NewsListAdapter bound to the subclass's
 * category, and onActivityCreated requests page 1. loadDataFromURL asks the subclass for the page
 * URL, fetches the text on an IO thread, parses it on the main thread with the category's
 * getNewsListFromJSON, and hands the items to the adapter. Subclasses supply getCategory and
 * getNewListUrl, and getCategory must already work in onCreate because the adapter is configured
 * there. The four cell-ad getters look up banner slots on the same category so subclasses can
 * place them in the list.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.adapter.NewsListAdapter;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.base.BaseTFragment;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.data.Banner;
import com.obmemex.ralvevik.utils.NewsApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class AbstractNewsListFragment extends BaseTFragment {

    public static final String TAG = "AbstractNewsListFragment";

    private static final long MAX_TIME = 3000000L;

    private NewsListAdapter mAdapter;

    /**
     * Wall-clock milliseconds stamped when state is saved and read back from the LEAVE_TIME key in
     * onCreate; it stays 0 on a first creation.
     */
    private long mLeaveTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new NewsListAdapter(getContext());
        mAdapter.setHasFocusNews(true);
        mAdapter.setCategory(getCategory());
        // Only a recreated fragment gets a bundle, so a fresh fragment keeps mLeaveTime at 0.
        if (savedInstanceState != null) {
            mLeaveTime = savedInstanceState.getLong("LEAVE_TIME");
            Log.e(TAG, "-45 , mLeaveTime :" + mLeaveTime + getCategory() + savedInstanceState);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The field is stamped before writing so that the stored value and the field match.
        mLeaveTime = System.currentTimeMillis();
        outState.putLong("LEAVE_TIME", mLeaveTime);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Moves the refresh spinner's start and end offsets to 200 and 300 before page 1 is
        // requested.
        getSwipeRefreshLayout().setProgressViewOffset(false, 200, 300);
        loadDataFromURL(1);
    }


    /**
     * Called from onCreate onward and on every load, so it must return a usable category at all of
     * those points.
     */
    public abstract Category getCategory();

    /**
     * Returns the request URL for a 1-based page and is called just before each fetch, so an
     * override may start other work here.
     */
    public abstract String getNewListUrl(int page);

    @Override
    public NewsListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void loadDataFromURL(int page) {
        super.loadDataFromURL(page);
        String url = getNewListUrl(page);
        NewsApiClient
                .getNewsApi()
                .getText(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // The category decides the JSON format, and the result comes back as a raw
                    // List.
                    List items = getCategory().getNewsListFromJSON(json);
                    // A null or empty parse counts as a failure: the adapter keeps its current
                    // items and the error display is shown.
                    if (items != null && items.size() > 0) {
                        // The second argument is true only for page 1, which lets the adapter tell
                        // a first load apart from a later page.
                        mAdapter.setList(items, page == 1);
                        // The false flag clears the error display after a successful load.
                        showError(R.string.app_name, false);
                    } else {
                        showError(R.string.connection_fail_message, true);
                    }
                    // Runs after both the filled and the empty outcome, but not in the error
                    // callback below.
                    notifyViewChanged();
                }, e -> showError(R.string.connection_fail_message, true));
    }

    @Override
    public void onDestroy() {
        // mAdapter is null only if onCreate never ran.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Returns null when there is no category; otherwise returns the category's ad for the
     * FIRST_CELLAD banner. The three getters below follow the same rule for their own slots.
     */
    public AdItem getFirstCellAd() {
        if (getCategory() == null) {
            return null;
        }
        return getCategory().getAdItem(Banner.FIRST_CELLAD);
    }

    public AdItem getSecondCellAd() {
        if (getCategory() == null) {
            return null;
        }
        return getCategory().getAdItem(Banner.SECOND_CELLAD);
    }

    public AdItem getThridCellAd() {
        if (getCategory() == null) {
            return null;
        }
        return getCategory().getAdItem(Banner.THIRD_CELLAD);
    }

    public AdItem getFourthCellAd() {
        if (getCategory() == null) {
            return null;
        }
        return getCategory().getAdItem(Banner.FOURTH_CELLAD);
    }


    /**
     * Any message only refreshes the view, and its contents are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        notifyViewChanged();
    }
}
