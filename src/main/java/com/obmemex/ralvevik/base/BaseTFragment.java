/*
 * Paged list fragment built on a RecyclerView inside a SwipeRefreshLayout. onViewCreated wires the
 * layout manager, the subclass adapter, an endless-scroll listener that requests further pages up
 * to maxPageNum, and a pull-to-refresh that reloads page 1. Subclasses supply getAdapter and
 * override loadDataFromURL to fetch pages. When data arrives they call notifyViewChanged, which
 * rebinds the list and stops the spinner and progress bar. onDestroyView detaches the adapter and
 * listeners.
 */
package com.obmemex.ralvevik.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.listener.EndlessRecyclerOnScrollListener;
import com.obmemex.ralvevik.view.widget.WrapContentLinearLayoutManager;

public abstract class BaseTFragment extends BaseFragment {

    public static final String TAG = "BaseTFragment";
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mRefreshLayout;
    private ProgressBar mProgressBar;

    /**
     * Pages above this number are never requested; subclasses lower the limit through
     * setMaxPageNum once the total is known.
     */
    private int maxPageNum = 99;
    private EndlessRecyclerOnScrollListener mRecyclerOnScrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstaceState) {
        // The layout must contain recyclerView, progress_bar and swipeRefreshLayout, because
        // onViewCreated looks them up without null checks.
        return inflater.inflate(R.layout.fragment_newslist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstaceState) {
        super.onViewCreated(view, savedInstaceState);

        mLayoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The scroll listener keeps counting pages, so this guard stops requests past the
                // limit.
                if (current_page <= maxPageNum) {
                    loadDataFromURL(current_page);
                }
            }
        };
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Turning off change animations makes notifyDataSetChanged rebind rows in place instead of
        // cross-fading them.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setItemAnimator(defaultItemAnimator);
        // getAdapter must already return an adapter here; a null adapter leaves the list empty
        // until one is set.
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mRecyclerOnScrollListener);

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.GONE);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRecyclerViewRefresh(true);
            }
        });

    }

    /**
     * Clearing the adapter and scroll listeners lets the RecyclerView release them once the view
     * is gone, while the fragment itself stays.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView = null;
        }
    }

    /**
     * Scrolls to the top, stamps the adapter with the refresh time, and restarts loading from page
     * 1.
     */
    public void onRecyclerViewRefresh(boolean isFromRefreshLayout) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        if (getAdapter() != null) {
            getAdapter().setTime(System.currentTimeMillis());
        }
        loadDataFromURL(1);
    }

    public abstract BaseAdapter getAdapter();

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshLayout;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    /**
     * Call after new data is in the adapter; it rebinds every row and clears both loading
     * indicators.
     */
    public void notifyViewChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void setMaxPageNum(int max) {
        String TAG = "SearchNewsFragment";
        Log.v(TAG, "maxPageNum=" + max);
        maxPageNum = max;

    }


    public void showError(int status, Boolean isHomeTab) {
    }

    public void loadDataFromURL(int currentPageNum) {

        // Only a page-1 request refreshes the endless-scroll listener, and the listener is null
        // before onViewCreated. Overrides must call super to keep this behaviour.
        if (currentPageNum == 1 && mRecyclerOnScrollListener != null) {
            mRecyclerOnScrollListener.refresh();
        }

    }




}
