/*
 * Binds up to five custom news items into a widget list, each row showing a poster, tag name,
 * title and relative date, with the title checked once the story has been read. Tapping a row
 * marks its title read straight away, logs a tracker event keyed by a one-based slot name, and
 * opens the news details screen. The category held here is only stored and handed back through
 * getCategory, which the ImageLoader.ImageFactory contract requires.
 */
package com.obmemex.ralvevik.adapter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.model.core.CustomNews;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

public class NewsTagFromUserAdapter extends BaseAdapter<CustomNews, BaseViewHolder> implements ImageLoader.ImageFactory {
    private Category category;

    public NewsTagFromUserAdapter(Context context) {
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
        return new SimpleViewHolder(R.layout.aw_newstags_fromuser, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final CustomNews item = getItem(position);
        // Slot names are one-based, so position 0 gives "Slot1" and position 4 gives "Slot5".
        final String slotId = String.format("Slot%s", position + 1);
        SimpleDraweeView draweeView = (SimpleDraweeView) holder.findViewById(R.id.draweeView);
        final CheckedTextView title = (CheckedTextView) holder.findViewById(com.vpon.ads.R.id.title);
        // The listener captures this row's item and slot name, and it is replaced on every bind,
        // so a recycled row never reports the item it showed before.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the title first shows it as read at once, before the details screen
                // opens; the stored read flag is consulted again on the next bind.
                title.setChecked(true);
                TrackerHelper.sendEvent("CustomContentWidget", slotId, item.getTitle());
                // The category argument is the same fixed string and the reference is PROMO for
                // every row.
                NewsDetailsActivity.start(getContext(), item.getNewsId(), "119", Reference.PROMO);
            }
        });

        if (item != null) {
            ImageLoader.with(this)
                    .load(item.getPoster())
                    .into(draweeView);

            holder.setText(R.id.name, item.getTagsName());
            holder.setText(com.vpon.ads.R.id.title, item.getTitle());
            holder.setText(R.id.date, item.getDiffString());

            // Recycled rows would keep their old checked state, so it is set from the stored read
            // flag on every bind.
            title.setChecked(Settings.getInstance().isNewsRead(item.getNewsId()));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the widget at five rows: with 8 items it shows 5, and with 3 items it shows 3.
        return Math.min(5, super.getItemCount());
    }
}
