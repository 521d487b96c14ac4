/*
 * Shows up to ten news photos as topic cards, loading each poster into a Fresco view. The adapter
 * is also the ImageLoader.ImageFactory for its own loads, so the category passed to setCategory is
 * what it exposes to ImageLoader through getCategory. Only the first card shows the banner view.
 * Row count is capped at ten whatever the list size.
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
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.core.NewsPhoto;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

public class DeluxeWidgetAdapter extends BaseAdapter<NewsPhoto, BaseViewHolder> implements ImageLoader.ImageFactory{
    /**
     * Stays null until setCategory is called, and getCategory hands that value to the image
     * loader.
     */
    private Category category;

    public DeluxeWidgetAdapter(Context context) {
        super(context);
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Part of ImageLoader.ImageFactory; ImageLoader.with(this) in onBindViewHolder passes this
     * adapter as the factory.
     */
    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup container, int position) {
        return new SimpleViewHolder(R.layout.adapter_widget_topic, container);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        NewsPhoto photo = getItem(position);

        String tag = String.format("Slot%s", position + 1);

        SimpleDraweeView imageView = holder.findViewById(R.id.draweeView);
        View banner = holder.findViewById(R.id.banner);

        ImageLoader.with(this)
                    .load(photo.getPoster())
                    .into(imageView);

        holder.setText(R.id.title, photo.getCaption());
        // The banner is shown only on the first card; the visibility is set on every bind because
        // recycled holders keep the previous row's state.
        banner.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // The cap applies to the base count, which includes registered extra slots; for example,
        // 15 photos give 10 rows and 4 photos give 4.
        return Math.min(10, super.getItemCount());
    }
}
