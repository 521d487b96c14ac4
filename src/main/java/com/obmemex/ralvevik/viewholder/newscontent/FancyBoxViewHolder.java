/*
 * Shows a news item's photos as a preview grid, with at most five tiles. The grid has six spans,
 * so the first two photos share the top row and the next three fill the second row. The decoration
 * puts a gap between tiles but none on the outer edges. A tile tap opens the gallery for the bound
 * news. The grid is filled only on the first bind that gets a NewsContent.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.ScreenHelper;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.model.core.NewsContent;
import com.obmemex.ralvevik.model.core.NewsPhoto;
import com.obmemex.ralvevik.view.activities.GalleryActivity;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

public class FancyBoxViewHolder extends ContentViewHolder {

    private static final String TAG = "FancyBoxViewHolder";
    private MyAdapter adapter;
    private boolean loaded;

    public FancyBoxViewHolder(View itemView) {
        super(itemView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Six spans: positions 0 and 1 take 3 each, which makes two per row, and later
                // positions take 2 each, which makes three per row.
                if (position < 2) {
                    return 3;
                } else {
                    return 2;
                }
            }
        });
        adapter = new MyAdapter(getContext());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration());
    }

    @Override
    public void bindData(Object object) {
        // Once a NewsContent has been applied, later binds leave the grid as it is.
        if (loaded) {
            return;
        }
        if (object instanceof NewsContent) {
            NewsContent content = (NewsContent) object;
            adapter.setList(content.getList());
            // The news is set after the list and is read only when a tile is clicked, to open the
            // gallery.
            adapter.setNews(getNews());
            loaded = true;
        }
    }

    private static class MyAdapter extends BaseAdapter<NewsPhoto, BaseViewHolder> {

        private News news;

        MyAdapter(Context context) {
            super(context);
        }

        public void setNews(News news) {
            this.news = news;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(R.layout.adapter_image_view, parent);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final NewsPhoto item = getItem(position);
            SimpleDraweeView draweeView = holder.findViewById(R.id.draweeView);
            // Each thumbnail is requested at 200x200 with a square aspect ratio and a focus point
            // at the top-left.
            ImageLoader.with(getContext())
                    .load(item.getThumb())
                    .setSize(200, 200)
                    .setFocusPoint(0, 0)
                    .setAspectRatio(1f)
                    .into(draweeView);

            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until setNews has run, taps on tiles do nothing.
                    if (news != null) {
                        GalleryActivity.start(getContext(), v, news, item.getThumb(), news.getNewsPhoto());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Limits the grid to five tiles, two on top and three below, to match the span lookup
            // and the decoration.
            return Math.min(5, super.getItemCount());
        }
    }

    private class MyDecoration extends RecyclerView.ItemDecoration {

        /**
         * The initial 4 is replaced in the constructor by the value of ScreenHelper.getPX(2).
         */
        int spacing = 4;

        MyDecoration() {
            spacing = ScreenHelper.getPX(2);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int index = parent.getChildAdapterPosition(view);
            // Positions 0 and 1 form the top row and get spacing below, while later positions get
            // spacing above.
            if (index > 1) {
                outRect.bottom = 0;
                outRect.top = spacing;
            } else {
                outRect.bottom = spacing;
                outRect.top = 0;
            }

            // Positions 0 and 2 start a row and 1 and 4 end one, so each gets spacing only on its
            // inner side. The remaining position, 3, is the middle tile of the second row and gets
            // spacing on both sides.
            if (index == 0 || index == 2) {
                outRect.left = 0;
                outRect.right = spacing;
            } else if (index == 1 || index == 4) {
                outRect.left = spacing;
                outRect.right = 0;
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
            }
        }
    }
}
