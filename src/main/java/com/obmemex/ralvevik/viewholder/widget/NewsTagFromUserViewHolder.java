/*
 * Shows a horizontal, start-snapping strip of custom news for the tags the user has followed, plus
 * a "more" button that opens NewsTagsActivity for a result. bindData passes the Category to the
 * adapter and then fetches from the cloud API. The request uses a comma-joined list of the tab ids
 * of the tags stored in Settings. A non-empty response replaces the adapter's list. An empty or
 * null response hides the whole holder, and errors are only logged.
 */
package com.obmemex.ralvevik.viewholder.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.adapter.widget.NewsTagFromUserAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.model.core.CustomNews;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.view.activities.NewsTagsActivity;
import com.obmemex.ralvevik.viewholder.newslist.ListViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NewsTagFromUserViewHolder extends BaseViewHolder implements ListViewHolder {
    private NewsTagFromUserAdapter adapter;

    public NewsTagFromUserViewHolder(View itemView) {
        super(itemView);

        adapter = new NewsTagFromUserAdapter(getContext());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Scrolling comes to rest with an item aligned to the start edge.
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        View more = itemView.findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends an analytics event with a fixed label before navigating.
                TrackerHelper.sendEvent("ui_action", "click", "加入更多自訂新聞Widget");

                Intent intent = new Intent(getContext(), NewsTagsActivity.class);
                // If the context is not an Activity, the click sends the event but opens nothing;
                // a result arrives under request code 2007 to the hosting Activity.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).startActivityForResult(intent, 2007);
                }
            }
        });
    }

    @Override
    public boolean loaded() {
        return true;
    }

    @Override
    public void bindData(Object data) {
        Timber.d("-85 , bindData : %s", data);
        // data must be a Category, or the cast throws a ClassCastException; the category is set
        // before loading so it is in the adapter when the list arrives.
        Category category = (Category) data;
        adapter.setCategory(category);
        // A new request is made on every bind, reading the current user tags at that moment.
        loadDataFromURL();
    }

    /**
     * Two tags with tab ids "a" and "b" give "a,b"; with no user tags the result is an empty
     * string, which is still sent as the query value.
     */
    private String getTagIds() {
        List<String> list = new ArrayList<>();
        for (NewsTags newsTags : Settings.getInstance().getUserTags()) {
            list.add(newsTags.getTabId());
        }
        return TextUtils.join(",", list);
    }

    private void loadDataFromURL() {
        NewsApiClient.getCloudApi()
                .getCustomNewsByTagIds(getTagIds())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CustomNews>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CustomNews> objects) {
                        Timber.d("-132 , onNext : %s", objects);
                        // A null or empty response does not clear the adapter; it hides the row
                        // instead.
                        if (objects != null && objects.size() > 0) {
                            adapter.setList(objects);
                        } else {
                            // The outer holder is named explicitly because this code runs inside
                            // an anonymous Observer.
                            NewsTagFromUserViewHolder.this.hide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the adapter keeps whatever list it had, and the row stays
                        // visible.
                        Timber.e(e, "-152 , onError : %s", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("-157 , onComplete : %s", 1);
                    }
                });
    }


    @Override
    public void onViewRecycled() {
    }
}
