/*
 * Shows or hides a breaking-news banner row depending on whether the latest breaking news from the
 * news API is activated. Tapping the banner opens BreakingNewsActivity. Each bindData call ignores
 * its argument and starts a new request. Results arrive on the main thread and pass through
 * setEnabled, which records the news id and toggles visibility in one step.
 */
package com.obmemex.ralvevik.viewholder.widget;

import android.view.View;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.BreakingNews;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.ListViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BreakingViewHolder extends SimpleViewHolder implements ListViewHolder {
    private static final String TAG = "BreakingViewHolder";

    private int bkNewsId = 0;
    /**
     * Shadows the ViewHolder's own itemView and points at the container child, so visibility
     * changes affect only that child, not the whole row.
     */
    public View itemView;

    public BreakingViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView.findViewById(R.id.container);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BreakingNewsActivity.Companion.start(v.getContext());
            }
        });
    }


    @Override
    public void bindData(Object data) {
        // No caching: every bind, including rebinding after a scroll, sends a new request.
        loadBreakingNews();
    }

    @Override
    public boolean loaded() {
        return true;
    }

    private void setEnabled(boolean isEnable, int bkNewsId) {
        this.bkNewsId = bkNewsId;
        // GONE rather than INVISIBLE, so a hidden banner takes up no space in the list.
        itemView.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    private void loadBreakingNews() {
        NewsApiClient.getNewsApi()
                .getLatestBKNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BreakingNews>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BreakingNews news) {
                        // An inactive item hides the banner but still stores its id.
                        setEnabled(news.isActivated(), news.getBkNewsId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the banner is hidden and the stored id is reset to 0.
                        setEnabled(false, 0);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
