/*
 * Wires a RecyclerView and a SwipeRefreshLayout found under a root view to an adapter and a lazily
 * created vertical LinearLayoutManager, and detaches them in destroy.
 */
package com.obmemex.ralvevik.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.listener.EndlessRecyclerOnScrollListener;

public class ContentWrapper {

	private RecyclerView mRecyclerView;
	private View mView;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private EndlessRecyclerOnScrollListener mRecyclerOnScrollListener;
	private BaseAdapter mBaseAdapter;
	private RecyclerView.LayoutManager mLayoutManager;
	private int maxPageNum = 99;
	private Context mContext;


	public ContentWrapper(final View rootView, BaseAdapter adapter) {
		mView = rootView;
		mContext = rootView.getContext();
		mBaseAdapter = adapter;
		// The root view must contain views with the ids recyclerView and swipeRefreshLayout, or
		// the calls on them below throw NullPointerException.
		mRecyclerView = mView.findViewById(R.id.recyclerView);

		// init adapter
		mRecyclerView.setAdapter(mBaseAdapter);
		mRecyclerView.setLayoutManager(getLayoutManager());

		mSwipeRefreshLayout = mView.findViewById(R.id.swipeRefreshLayout);
		// The refresh listener does nothing, so a pull only shows the spinner until other code
		// stops it.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
			}
		});

	}

	public RecyclerView.LayoutManager getLayoutManager() {
		if(mLayoutManager == null) {
			mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		}
		return mLayoutManager;
	}

	/**
	 * Only stores the manager; the RecyclerView keeps the one it was given in the constructor
	 * unless the new one is applied to it again.
	 */
	public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
		mLayoutManager = layoutManager;
	}

	/**
	 * Drops the adapter and scroll listeners and nulls the RecyclerView, so a second call skips
	 * this block.
	 */
	public void destroy(){
		if (mRecyclerView != null) {
			mRecyclerView.setAdapter(null);
			mRecyclerView.clearOnScrollListeners();
			mRecyclerView = null;
		}

		if(mSwipeRefreshLayout!=null) {
			mSwipeRefreshLayout.setOnRefreshListener(null);
		}
	}
}
