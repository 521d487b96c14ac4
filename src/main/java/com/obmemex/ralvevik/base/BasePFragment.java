/*
 * Base fragment for a paged list with pull-to-refresh, where subclasses supply the adapter and
 * override loadDataFromURL to fetch each page. onViewCreated sets up the RecyclerView, both scroll
 * listeners and the refresh layout, and onActivityCreated then asks for page 1. Scrolling to the
 * end asks for later pages up to maxPageNum, and a pull scrolls to the top and asks for page 1
 * again. Once data arrives, subclasses call notifyViewChanged to redraw the list and stop the
 * spinner.
 */
package com.obmemex.ralvevik.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.listener.EndlessRecyclerOnScrollListener;
import com.obmemex.ralvevik.listener.GradientTabOnScrollListener;

/**
 * 带下拉刷新与分页加载的列表 Fragment 基类
 */
public abstract class BasePFragment extends BaseFragment {

    public static final String TAG = "BaseTFragment";

    // RecyclerOnScrollListener 可以判断出滑倒底部的时机
    private EndlessRecyclerOnScrollListener mRecyclerOnScrollListener;
    private SwipeRefreshLayout mRefreshLayout;
    private ProgressBar mProgressBar;

    public LinearLayoutManager mLayoutManager;
    // 超过此页数不再加载更多
    private int maxPageNum = 99;
    public RecyclerView mRecyclerView;

    /**
     * Called on each use, so it should return the same adapter that was attached in onViewCreated;
     * notifyViewChanged also copes with null.
     */
    public abstract RecyclerView.Adapter getAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_newslist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutManager = new LinearLayoutManager(getContext());

        // The listener tracks the page number and calls onLoadMore as the list nears its end;
        // loadDataFromURL(1) resets that count through refresh().
        mRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The check is inclusive, so with maxPageNum 99 page 99 still loads and page 100
                // is dropped without any callback.
                if (page <= maxPageNum) {
                    BasePFragment.this.loadDataFromURL(page);
                }
            }
        };

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Change animations are off, so notifyDataSetChanged redraws rows without a cross-fade on
        // changed items.
        defaultItemAnimator.setSupportsChangeAnimations(false);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("PF" + getClass().getSimpleName());

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setItemAnimator(defaultItemAnimator);
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Both listeners get every scroll event, and clearOnScrollListeners in onDestroyView
        // removes both.
        mRecyclerView.addOnScrollListener(new GradientTabOnScrollListener(this));
        mRecyclerView.addOnScrollListener(mRecyclerOnScrollListener);

        mProgressBar = (ProgressBar) findViewById(com.facebook.R.id.progress_bar);
        mProgressBar.setVisibility(View.GONE);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRecyclerViewRefresh(true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the scroll listener already exists and this first load
        // resets it.
        loadDataFromURL(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard makes repeat calls harmless; once mRecyclerView is null, a later
        // onRecyclerViewRefresh skips the scroll but still loads page 1.
        if (mRecyclerView != null) {
            // 取出adapter
            mRecyclerView.setAdapter(null);
            mRecyclerView.clearOnScrollListeners();
            // release fragment memory
            mRecyclerView = null;
        }
    }

    public void onRecyclerViewRefresh(boolean retry) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        loadDataFromURL(1);
    }


    public void notifyViewChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        // These views are set only in onViewCreated and are not cleared in onDestroyView, so this
        // must be called after onViewCreated.
        mRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
    }

    public void loadDataFromURL(final int page) {
        if (page == 1) {
            if (mRecyclerOnScrollListener != null) {
                mRecyclerOnScrollListener.refresh();
            }
        }
    }
}
