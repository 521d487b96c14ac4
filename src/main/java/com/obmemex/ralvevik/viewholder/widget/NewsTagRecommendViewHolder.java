/*
 * Shows a horizontally scrolling row of recommended news tags that snaps to its start edge, plus a
 * "more" button that opens the tag screen. Each bind gives the category to the adapter and
 * requests the custom tag list again. When isNotEmpty accepts the response, the tags are sorted by
 * order, highest first, and handed to the adapter. Otherwise the holder is hidden.
 */
package com.obmemex.ralvevik.viewholder.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.adapter.widget.NewsTagRecommendAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.view.activities.NewsTagsActivity;
import com.obmemex.ralvevik.viewholder.newslist.ListViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;

import timber.log.Timber;

public class NewsTagRecommendViewHolder extends BaseViewHolder implements ListViewHolder{
    private static final String TAG = "NewsTagRecommendViewHolder";

    private NewsTagRecommendAdapter adapter;

    public NewsTagRecommendViewHolder(View view) {
        super(view);

        // The adapter is created once per holder and reused across binds; only its category and
        // list change.
        adapter = new NewsTagRecommendAdapter(getContext());
        RecyclerView recyclerView = findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Snapping aligns the first visible tag to the start edge after a scroll stops.
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        setOnClickListener(R.id.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is sent on every tap, even when the screen below cannot be
                // started.
                TrackerHelper.sendEvent("ui_action","click","加入更多自訂新聞Widget");
                Intent intent = new Intent(getContext(), NewsTagsActivity.class);
                // The screen starts only from an Activity context, with request code 2007, so that
                // Activity's result callback receives the outcome. From any other context the tap
                // opens nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).startActivityForResult(intent, 2007);
                }
            }
        });
    }

    @Override
    public void bindData(Object data) {
        Timber.d("-73 , bindData : %s", data);
        Category category = (Category) data;
        adapter.setCategory(category);
        // A new request goes out on every bind, with no caching between binds.
        loadDataFromURL();
    }

    @Override
    public void onViewRecycled() {
    }

    private void loadDataFromURL() {
        NewsApiClient.getNewsApi()
                .getCustomNewsTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // isNotEmpty decides between filling the list and hiding the whole
                            // holder.
                            if (isNotEmpty(response)) {
                                // highest order first
                                Collections.sort(response, new Comparator<NewsTags>() {
                                    @Override
                                    public int compare(NewsTags o1, NewsTags o2) {
                                        // Returns 1 when o2's order is larger, -1 when smaller and 0
                                        // when equal. For example, orders 1, 5, 3 become 5, 3, 1.
                                        return Integer.compare(o2.getOrder(), o1.getOrder());
                                    }
                                });
                                // The sorted list replaces the adapter's list on the main thread,
                                // because of observeOn.
                                adapter.setList(response);
                            }else{
                                hide();
                            }
                        },
                        e -> {
                            // Errors are only logged, so the adapter keeps whatever list it
                            // already had.
                            Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                        }
                );
    }

    @Override
    public boolean loaded() {
        return true;
    }
}
