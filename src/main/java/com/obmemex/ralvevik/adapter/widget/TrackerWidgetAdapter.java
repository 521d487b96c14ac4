/*
 * Shows up to five feature topics in a widget, each row with an image and a name, plus a banner
 * view that is visible only on the first row. Taps only log a tracker event naming the slot and
 * the title of the category given through setCategory; they do not navigate anywhere.
 */
package com.obmemex.ralvevik.adapter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.Features;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

public class TrackerWidgetAdapter extends BaseAdapter<Features, BaseViewHolder> implements ImageLoader.ImageFactory {
    private Category category;

    public TrackerWidgetAdapter(Context context) {
        super(context);
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(R.layout.adapter_widget_topic, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Features item = getItem(position);
        final String slotId = String.format("Slot%s", position + 1);
        SimpleDraweeView draweeView = (SimpleDraweeView) holder.findViewById(R.id.draweeView);
        View banner = holder.findViewById(R.id.banner);
        ImageLoader.with(this)
                .load(item.getImage())
                .into(draweeView);

        holder.setText(com.vpon.ads.R.id.title, item.getName());
        // Visibility is set in both branches, so a recycled row that once sat at position 0 hides
        // its banner again.
        banner.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category title is read at tap time, so setCategory must have been given a
                // non-null category before any row is tapped.
                TrackerHelper.sendEvent("TrackerWidget", slotId, getCategory().getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Same five-row cap as the news widget: min(5, 2) shows 2 rows, and min(5, 9) shows 5.
        return Math.min(5, super.getItemCount());
    }
}
