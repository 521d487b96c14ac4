/*
 * Shows up to five recommended news tags as image tiles, each with a name and an add or check
 * icon. Each bind loads the tag image and name, then checks the user's tags in Settings. A tag the
 * user already has gets a selected tile and a check icon with no action. Any other tag gets an add
 * icon whose tap is tracked and hands the tag to EventBusHelper. Tapping the tile itself is
 * tracked and opens NewsPreviewActivity for that tag, and the category set through setCategory is
 * what getCategory returns.
 */
package com.obmemex.ralvevik.adapter.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.view.activities.NewsPreviewActivity;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

public class NewsTagRecommendAdapter extends BaseAdapter<NewsTags, BaseViewHolder> implements ImageLoader.ImageFactory {
    private static final String TAG="NewsTagRecommendAdapter";
    private Category category;

    public NewsTagRecommendAdapter(Context context) {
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
        Log.e(TAG,"-125 , onCreateViewHolder :"+1);
        return new SimpleViewHolder(R.layout.aw_newstags_recommend, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Log.e(TAG,"-131 , onBindViewHolder :"+2);
        final NewsTags item = getItem(position);
        final String slotId;
        // Slot numbers are one-based for tracking, so position 0 becomes "Slot1" and position 4
        // becomes "Slot5".
        slotId = String.format("Slot%s", position + 1);

        ViewGroup container = (ViewGroup) holder.findViewById(R.id.news_tags_image_foreground);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.findViewById(R.id.draweeView);
        ImageView icon = (ImageView) holder.findViewById(com.facebook.R.id.icon);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerHelper.sendEvent("CustomTopicWidget", slotId, item.getTagName());
                NewsPreviewActivity.start(getContext(), item);
            }
        });
        // The image and label are filled only for a non-null item.
        if (item != null) {
            ImageLoader.with(getContext()).load(item.getImageUrl()).into(simpleDraweeView);
            holder.setText(R.id.textView, item.getTagName());
        }
        // Selection is recomputed on every bind because holders are recycled. Both branches set
        // the selected state, the icon and the listener, so nothing from a previously bound tag
        // carries over.
        if (Settings.getInstance().getUserTags().contains(item)) {
            container.setSelected(true);
            icon.setImageResource(R.drawable.custom_news_check);
            // The listener is cleared so a recycled icon that showed "add" for another tag loses
            // that action.
            icon.setOnClickListener(null);
        } else {
            container.setSelected(false);
            icon.setImageResource(R.drawable.custom_news_add);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackerHelper.sendEvent("CustomWidgetPlus", slotId, item.getTagName());
                    EventBusHelper.setNewsTags(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at five tiles: 8 tags show 5, and 3 tags show 3.
        return Math.min(5, super.getItemCount());
    }


}
