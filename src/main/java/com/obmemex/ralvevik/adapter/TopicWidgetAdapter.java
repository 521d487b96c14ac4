/*
 * Pages through at most five topic cards, each inflated in instantiateItem and added to the
 * container. A tap on a card sends a tracker event named after its one-based slot and the
 * adapter's category title, then opens the topic page under TOPIC_TRACKER with a PROMO reference.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BasePagerAdapter;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.Features;
import com.obmemex.ralvevik.model.Reference;
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment;

public class TopicWidgetAdapter extends BasePagerAdapter<Features> {
    private static final String TAG = "TopicWidgetAdapter";
    private Category category;

    public TopicWidgetAdapter(Context context, Category category) {
        super(context);
        this.category = category;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = getLayoutInflater().inflate(R.layout.adapter_widget_topic, container, false);

        final Features item = getItem(position);

        // Slots are one-based: position 0 is reported as Slot1.
        final String slotId = String.format("Slot%s", position + 1);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerHelper.sendEvent("TrackerWidget", slotId, category.getTitle());
                SingleTopicFragment.Companion.start(getContext(), item.getFeaturesId(), Category.TOPIC_TRACKER, Reference.PROMO);
            }
        });

        // Only the first card shows the banner view.
        root.findViewById(R.id.banner).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        SimpleDraweeView draweeView = root.findViewById(R.id.draweeView);
        TextView title = root.findViewById(R.id.title);

        // A null item leaves the image and the title unset.
        if (item != null) {
            ImageLoader.with(getContext())
                    .load(item.getImage())
                    .into(draweeView);

            title.setText(item.getName());
        }

        container.addView(root);
        return root;
    }

    @Override
    public int getCount() {
        // Caps the pages at five even when the base holds more items; fewer items give fewer
        // pages.
        return Math.min(5, super.getCount());
    }

    @Override
    public int getPageWidth() {
        return 306;
    }
}
