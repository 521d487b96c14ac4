/*
 * Builds a list of topics in which each topic row is followed by up to two of its news rows, with
 * ad entries from the inherited adsholder map placed between them by adapter position. Adapter
 * positions count both the content rows in list and the ad positions. getItemCount and getItem
 * convert between the two by counting ad keys. getItemViewType takes an ad's own type or the row's
 * type, which onCreateViewHolder and onBindViewHolder turn into topic cards, news rows or ad
 * cells. Taps open the topic page or the news details, passing getCategory.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.Features;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.model.core.RalveVik;
import com.obmemex.ralvevik.utils.Logger;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity;
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment;
import com.obmemex.ralvevik.viewholder.newslist.AdsHolder;
import com.obmemex.ralvevik.viewholder.newslist.FirstCellViewHolder;
import com.obmemex.ralvevik.viewholder.topics.FeaturesViewHolder;
import com.obmemex.ralvevik.viewholder.topics.TopicNewsViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TopicListAdapter extends BaseAdapter<AdsHolder, BaseViewHolder> {
    private static final String TAG = Logger.makeTag(TopicListAdapter.class.getSimpleName());

    /**
     * Content rows store these values as AdsHolder.adType, and the 1X values below are ad types;
     * onCreateViewHolder gives every type other than TYPE_DEFAULT and TYPE_NEWS the ad layout.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_NEWS = 2;

    public static final int TYPE_1ST_CELL_AD = 11;
    public static final int TYPE_2ND_CELL_AD = 12;
    public static final int TYPE_3RD_CELL_AD = 13;
    public static final int TYPE_4TH_CELL_AD = 14;

    private Category category;
    private LayoutInflater inflater;

    public TopicListAdapter(Context context) {
        super(context);
    }

    /**
     * Flattens topics into rows: each Features adds one TYPE_DEFAULT row, then at most its first
     * two news items. A topic with 5 news gives 3 rows, and one with a null or empty news list
     * gives 1. This replaces the contents of list and leaves adsholder untouched.
     */
    public void setItems(List<Features> items) {
        list.clear();
        for (Features features : items) {
            list.add(new AdsHolder(TYPE_DEFAULT, features));
            List<RalveVik> newsList = features.getNewsList();
            if (newsList != null && newsList.size() > 0) {
                int count = Math.min(newsList.size(), 2);
                for (int i = 0; i < count; i++) {
                    RalveVik news = newsList.get(i);
                    list.add(new AdsHolder(TYPE_NEWS, news));
                }
            }
        }
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Falls back to NEWS_LOCAL while no category has been set; both tap handlers pass this value
     * on.
     */
    public Category getCategory() {
        return category == null ? Category.NEWS_LOCAL : category;
    }

    @Override
    public int getItemCount() {
        // The total is the content rows plus one for each ad key below the running count, so an ad
        // counts only once enough rows exist to reach it. With 5 rows and ads at 2 and 9: 5 > 2
        // gives 6, then 6 > 9 fails, so the result is 6. An empty list gives 0 even when ads are
        // registered.
        if (list != null && list.size() > 0) {
            int count = list.size();
            Set<Integer> keys = adsholder.keySet();
            for (int pos : keys)
                if (count > pos) count++;
            return count;
        }
        return 0;
    }

    @Override
    public AdsHolder getItem(int position) {
        // Maps an adapter position back to a list index by subtracting the ad keys that lie before
        // it. With an ad at 2, position 4 has offset 1 and reads list index 3. Indexes outside
        // list return null.
        Set<Integer> keys = adsholder.keySet();
        int offset = 0;
        for (int pos : keys) {
            if (position > pos) offset++;
        }
        position -= offset;
        if (position >= 0 && position < list.size()) {
            return getItemCount() > 0 ? list.get(position) : null;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad positions take their type from the ad entry and all other positions from the content
        // row, so getItem must find a row there.
        if (adsholder.containsKey(position))
            return ((AdsHolder) adsholder.get(position)).adType;
        return getItem(position).adType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created on first use and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (viewType == TYPE_DEFAULT) {
            View view = inflater.inflate(R.layout.item_grid_layout, parent, false);
            return new FeaturesViewHolder(view);
        } else if (viewType == TYPE_NEWS){
            View view = inflater.inflate(R.layout.adapter_topic_news, parent, false);
            return new TopicNewsViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.viewholder_adcontrol, parent, false);
            return new FirstCellViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder class follows the view type chosen in onCreateViewHolder, so the cast of the
        // row's object to Features or RalveVik matches the row built in setItems.
        if (holder instanceof FeaturesViewHolder) {
            final Features topic = (Features) getItem(position).getObject();
            FeaturesViewHolder viewHolder = (FeaturesViewHolder) holder;
            ImageLoader.with(getContext())
                    .load(topic.getBanner())
                    .into(viewHolder.news_poster);
            viewHolder.setText(R.id.news_text, topic.getName());
            viewHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleTopicFragment.Companion.start(getContext(), topic.getFeaturesId(), getCategory(), Reference.DEFAULT);
                }
            });
        } else if (holder instanceof TopicNewsViewHolder) {
            final RalveVik news = (RalveVik) getItem(position).getObject();
            TopicNewsViewHolder newsViewHolder = (TopicNewsViewHolder) holder;

            // Rows without a poster collapse the image; setting VISIBLE in the other branch
            // restores it on a recycled holder that had hidden it.
            if (news.hasPoster()) {
                ImageLoader.with(getContext())
                        .load(news.getPoster())
                        .into(newsViewHolder.news_poster);
                newsViewHolder.news_poster.setVisibility(View.VISIBLE);
            } else {
                newsViewHolder.news_poster.setVisibility(View.GONE);
            }

            // The checked title marks news already read according to Settings; both states are set
            // so a recycled holder does not keep the previous row's state.
            if (Settings.getInstance().isNewsRead(news.getNewsId())) {
                newsViewHolder.news_title.setChecked(true);
            }else{
                newsViewHolder.news_title.setChecked(false);
            }

            newsViewHolder.news_title.setText(news.getTitle());
            newsViewHolder.news_date.setText(news.getDiffString());

            newsViewHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen receives a list holding only this news id.
                    List<String> newslist = new ArrayList<>();
                    newslist.add(news.getNewsId());
                    NewsDetailsActivity.start(getContext(), news.getNewsId(), newslist, getCategory(), Reference.DEFAULT);
                }
            });
        } else {
            FirstCellViewHolder adsViewHolder = (FirstCellViewHolder) holder;
            // An ad entry is bound once per holder. The holder's tag keeps the entry it shows, so
            // rebinding it to the same entry skips bindData and a holder new to the entry loads it.
            AdsHolder item =  adsholder.get(position);
            if (adsViewHolder.itemView.getTag() != item) {
                adsViewHolder.bindData(item.getObject());
                adsViewHolder.itemView.setTag(item);
            }
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Only logs before the base class handles recycling.
        Log.e(TAG, "-188 , onViewRecycled :"+holder);
        super.onViewRecycled(holder);
    }

}
