/*
 * Shows a horizontal, start-snapping strip of topics in a list row. bindData hands the Category to
 * TrackerWidgetAdapter and then requests topics for a fixed search value from the news API. The
 * request runs on the io scheduler, and results arrive on the main thread. Non-empty results are
 * passed to the adapter, and errors are only logged.
 */
package com.obmemex.ralvevik.viewholder.widget;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.adapter.widget.TrackerWidgetAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.viewholder.newslist.ListViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class TrackerWidgetViewHolder extends BaseViewHolder implements ListViewHolder {
    private static final String TAG = "TopicWidgetViewHolder";
    private TrackerWidgetAdapter adapter;

    public TrackerWidgetViewHolder(@LayoutRes int layoutRes, ViewGroup parent) {
        super(layoutRes, parent);

        adapter = new TrackerWidgetAdapter(getContext());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean loaded() {
        return true;
    }

    @Override
    public void bindData(Object data) {
        // data must be a Category, or the cast throws a ClassCastException; the category reaches
        // the adapter before the list does.
        Category category = (Category) data;
        adapter.setCategory(category);
        loadDataFromURL();
    }

    private void loadDataFromURL() {
        NewsApiClient.getNewsApi()
                .getTopicsBySearchTopic("123")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> {
                    // Empty results leave the adapter's existing list in place rather than
                    // clearing it.
                    if (isNotEmpty(objects)) {
                        adapter.setList(objects, true);
                    }
                }, e -> {
                    // Failures only log; the row keeps its previous content and stays visible.
                    Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                });
    }

    @Override
    public void onViewRecycled() {
    }
}
