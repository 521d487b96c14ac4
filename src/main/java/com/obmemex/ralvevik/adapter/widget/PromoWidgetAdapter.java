/*
 * Lists up to six promo items, with position 1 always given view type 11. Type 11 builds a
 * PublisherAdViewHolder of size 306 by 230 for the PROMO_NATIVE ad unit; every other position
 * inflates the promo row layout. An ad holder loads its ad only once per position, tracked by the
 * loaded flag of that position's adsholder entry. A tap on a promo row is tracked under the
 * current category (NEWS_LOCAL when none is set) and opens the item's app link through
 * ActivityHelper with the PROMO reference.
 */
package com.obmemex.ralvevik.adapter.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ActivityHelper;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.PromoItem;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.viewholder.PublisherAdViewHolder;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.AdsHolder;

import timber.log.Timber;

public class PromoWidgetAdapter extends BaseAdapter<PromoItem, BaseViewHolder> implements ImageLoader.ImageFactory {

    private static final String TAG = "PromoWidgetAdapter";
    private Category category;

    public PromoWidgetAdapter(Context context) {
        super(context);
        addViewType(1, 11, "");
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public Category getCategory() {
        // The fallback keeps getTitle() in the click tracking from running on a null category.
        return category != null ? category : Category.NEWS_LOCAL;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 11 is the type that getItemViewType returns for position 1 only.
        if (viewType == 11) {
            PublisherAdViewHolder viewHolder = PublisherAdViewHolder
                    .build(getContext())
                    .size(306, 230)
                    .uid(AdItem.PROMO_NATIVE.getUnitId());
            return viewHolder;
        }
        return new SimpleViewHolder(R.layout.adapter_promolist_news, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        if (holder instanceof PublisherAdViewHolder) {

             // The loaded flag stops a rebind, for example after scrolling back, from requesting
             // the ad again for the same position.
             AdsHolder advh= adsholder.get(position);
            if (!advh.loaded) {
                ((PublisherAdViewHolder) holder).loadAd();
                advh.loaded=true;
            }
            Timber.d("-69 , onBindViewHolder : %s", holder);
        } else {
            final PromoItem item = getItem(position);
            // The banner view shows only on the first row: position 0 is VISIBLE, all others are
            // GONE.
            holder.setVisibility(R.id.banner, position == 0 ? View.VISIBLE : View.GONE);
            SimpleDraweeView view = (SimpleDraweeView) holder.findViewById(R.id.draweeView);
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v(TAG, "" + item.getApp_link());
                    // v is the tapped row, so its title is marked selected only when the layout
                    // contains one.
                    View title = v.findViewById(com.facebook.R.id.title);
                    if (title != null) {
                        title.setSelected(true);
                    }
                    TrackerHelper.sendEvent("PromoWidget", item.getSlotId(), getCategory().getTitle());
                    ActivityHelper.start(getContext(), item.getApp_link(), Reference.PROMO);
                }
            });
            ImageLoader.with(getContext()).load(item.getImage()).setFocusPoint(0, 0).into(view);
            holder.setText(com.facebook.R.id.title, item.getTitle());
            holder.setText(R.id.app_name, item.getType_name());
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at six rows: 10 items show 6, and 4 items show 4.
        return Math.min(6, super.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 is the ad slot, so positions 0 and 2 to 5 are promo rows.
        if (position == 1) {
            return 11;
        }
        return 1;
    }
}
