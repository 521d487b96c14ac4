/*
 * Shows a breaking-news story as a RecyclerView list whose rows are the story's ticker strings.
 * setBreakingNews must be called to fill the rows. View types come from
 * BaseAdapter.getItemViewType, so a header row appears only where a caller registered TYPE_HEADER
 * through addViewType, and a footer only when slot 999 is registered. The header binds the whole
 * story plus this adapter, so its layout can call onImageClick to open the gallery.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.model.BreakingNews;
import com.obmemex.ralvevik.view.activities.GalleryActivity;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

public class BreakingNewsAdapter  extends BaseAdapter<String, SimpleViewHolder> {

    private static final String TAG = "BreakingNewsAdapter";

    /**
     * Kept so the header row can bind the whole story; the rows themselves only see the ticker
     * strings.
     */
    private BreakingNews news;

    public BreakingNewsAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the base list with the story's ticker list rather than appending to it, then
     * rebinds every row.
     */
    public void setBreakingNews(BreakingNews news) {
        this.news = news;
        list = news.getTickerList();
        notifyDataSetChanged();
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e(TAG, "-34 , onCreateViewHolder :" + viewType);

        // One layout per view type; any type other than header or footer, including registered ad
        // types, gets the plain item layout.
        if (viewType == TYPE_HEADER) {
            return new SimpleViewHolder(R.layout.data_bknews_header, parent);
        } else if (viewType == TYPE_FOOTER) {
            return new SimpleViewHolder(R.layout.data_bknews_footer, parent);
        } else {
            return new SimpleViewHolder(R.layout.data_bknews_item, parent);
        }

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        Log.e(TAG, "-34 , onCreateViewHolder :" +  getItemViewType(position) + "," + position);

        // Footer and any other type are left unbound, so their layouts must not depend on binding
        // variables.
        int itemViewType = getItemViewType(position);

        // binding variable ids: 1 = model, 4 = presenter
        if (itemViewType == TYPE_HEADER) {
            holder.setVariable(1, news);
            holder.setVariable(4, this);
        } else if (itemViewType == TYPE_ITEM) {
            holder.setVariable(1, getItem(position));

        }
    }


    /**
     * Called from the header layout through the presenter variable; it opens the gallery with the
     * story title and image list.
     */
    public void onImageClick(View view, BreakingNews news) {
        GalleryActivity.start(view, news.getTitle(), news.getImageList());
    }
}
