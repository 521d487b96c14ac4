/*
 * Shows an article's photos as a horizontal strip that snaps to the start, with captions, and
 * opens GalleryActivity on a tapped photo. The constructor sets up the layout manager and
 * snapping. bindData fills the nested adapter once, from a NewsContent and the holder's news item,
 * then attaches it. MyAdapter loads each poster and hides empty captions.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.model.core.NewsContent;
import com.obmemex.ralvevik.model.core.NewsPhoto;
import com.obmemex.ralvevik.view.activities.GalleryActivity;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

import java.util.Date;

public class GalleryViewHolder extends ContentViewHolder {

    private static final String TAG = "GalleryViewHolder";
    private RecyclerView recyclerView;
    private TextView textView;
    private MyAdapter adapter;
    /**
     * Set after the first NewsContent bind. From then on bindData does nothing, so rebinding the
     * holder to other content keeps the first photo list.
     */
    private boolean loaded = false;

    public GalleryViewHolder(View view) {
        super(view);
        recyclerView = findViewById(R.id.recyclerView);
        textView = findViewById(R.id.textView);

        adapter = new MyAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        final GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void bindData(Object data) {
        if (!loaded && data instanceof NewsContent) {
            NewsContent newsContent = (NewsContent) data;
            adapter.setList(newsContent.getList(), true);
            adapter.setNews(getNews());
            recyclerView.setAdapter(adapter);
            // The label shows the device's current time at first bind, not a value taken from the
            // article.
            String dateString = new Date().toString();
            textView.setText(dateString);
            loaded = true;
        }
    }

    /**
     * Binds NewsPhoto items into adapter_item rows. news is set by the outer holder before the
     * adapter is attached, so taps can pass it on.
     */
    private static class MyAdapter extends BaseAdapter<NewsPhoto, SimpleViewHolder> {

        private News news;

        public MyAdapter(Context context) {
            super(context);
        }

        public void setNews(News news) {
            this.news = news;
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new SimpleViewHolder(R.layout.adapter_item, viewGroup);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            final NewsPhoto item = getItem(position);
            SimpleDraweeView draweeView = holder.findViewById(R.id.draweeView);
            TextView text = holder.findViewById(R.id.textView);
            // Each poster is requested at 200 by 200 with focus point (0, 0).
            ImageLoader.with(context).load(item.getPoster())
                    .setSize(200, 200)
                    .setFocusPoint(0, 0)
                    .into(draweeView);
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole photo list together with the tapped poster as the current
                    // item.
                    GalleryActivity.start(getContext(), draweeView, news, item.getPoster(), getList());
                }
            });
            // Only an exactly empty caption hides the text. A null caption takes the visible
            // branch.
            if ("".equals(item.getCaption())) {
                text.setVisibility(View.GONE);
            } else {
                text.setVisibility(View.VISIBLE);
                text.setText(item.getCaption());
            }
        }
    }
}
