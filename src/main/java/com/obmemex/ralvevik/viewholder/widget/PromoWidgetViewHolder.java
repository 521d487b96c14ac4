/*
 * Shows a horizontal row of promo slots for a category, snapping to its start edge. Each bind
 * stores the category, gives it to the adapter and requests the promo slots for that category's
 * id. A response fills the adapter only if the same category object is still bound when it
 * arrives, so results from earlier binds of a reused holder are dropped.
 */
package com.obmemex.ralvevik.viewholder.widget;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.adapter.widget.PromoWidgetAdapter;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.ListViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class PromoWidgetViewHolder extends SimpleViewHolder implements ListViewHolder {
    private PromoWidgetAdapter adapter;
    /**
     * The currently bound category. The response callback compares it by reference with the
     * category captured at request time.
     */
    private Category category;

    public PromoWidgetViewHolder(View view) {
        super(view);
        adapter = new PromoWidgetAdapter(getContext());
        RecyclerView recyclerView = findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void bindData(Object o) {
        category = (Category) o;
        adapter.setCategory(category);
        loadDataFromURL();
        Timber.d("-49 , bindData : %s", category);
    }

    @Override
    public boolean loaded() {
        return true;
    }

    private void loadDataFromURL() {
        String categoryId = category.getId();
        // Captured per request because the category field may be replaced by a later bind before
        // this response arrives.
        final Category requested = category;
        // The combined id "501,502" is requested as "501"; every other id is sent unchanged.
        if ("501,502".equals(category.getId()))
            categoryId = "501";
        NewsApiClient.getNewsApi()
                .getPromoSlots(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Only the response for the currently bound category fills the list.
                            // Responses for a category bound earlier are dropped.
                            if (requested == category) {
                                adapter.setList(response.getData(), true);
                            }
                        },
                        e -> {
                            // Errors are only logged, and the adapter keeps its previous list.
                            Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                        }
                );
    }

}
