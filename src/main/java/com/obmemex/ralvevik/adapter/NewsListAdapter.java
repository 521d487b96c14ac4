/*
 * Feeds a RecyclerView news feed that mixes News items with ad and widget cells, which are kept in
 * the inherited adsholder map keyed by adapter position. setList numbers the news and appends it,
 * and getItemCount adds the ad slots to the news count. getItem maps an adapter position back to a
 * list index by skipping the ad slots before it. getItemViewType picks a layout code from the
 * focus flag, the ad map or the news itself, and onCreateViewHolder turns that code into a holder.
 * onBindViewHolder fills news rows or hands ad payloads to their holders, and the ad control views
 * bound along the way are kept so onDestroy can release them.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.banner.AdControlView;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.model.core.NewsPhoto;
import com.obmemex.ralvevik.utils.AppInfo;
import com.obmemex.ralvevik.view.activities.NewsDetailsActivity;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.AdsHolder;
import com.obmemex.ralvevik.viewholder.newslist.CustomHeaderViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.CustomTitleViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.FirstCellViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.ListViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.NewsViewHolder;
import com.obmemex.ralvevik.viewholder.widget.BreakingViewHolder;
import com.obmemex.ralvevik.viewholder.widget.LiveWidgetViewHolder;
import com.obmemex.ralvevik.viewholder.widget.NewsTagFromUserViewHolder;
import com.obmemex.ralvevik.viewholder.widget.NewsTagRecommendViewHolder;
import com.obmemex.ralvevik.viewholder.widget.PromoWidgetViewHolder;
import com.obmemex.ralvevik.viewholder.widget.TrackerWidgetViewHolder;
import com.obmemex.ralvevik.viewholder.widget.WeatherWidgetViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter<News, BaseViewHolder>implements ImageLoader.ImageFactory{
    private static final String TAG = "NewsListAdapter";
    private Category category;
    /**
     * When true, position 0 is forced to the large focus layout (view type 1), whatever the item's
     * own type is.
     */
    private boolean hasFocusNews = false;

    /**
     * Created on the first onCreateViewHolder call from the adapter context, then reused.
     */
    private LayoutInflater inflater;

    /**
     * Ranking mode caps the counted news at 99 and shows each item's index as its rank.
     */
    private boolean isRanking =false;

    /**
     * Switches view types 1 and 3 to the deluxe layouts, and lets the first row use the second
     * photo as its poster.
     */
    private boolean isDeluxe = false;

    public NewsListAdapter(Context context) {
        super(context);
    }

    /**
     * Running rank counter that only news with an id advance, and it carries over across appended
     * pages until a reset. Example: a reset load of A (id), B (no id) and C (id) gives A 1 and C
     * 2; a later append of D (id) gives D 3.
     */
    private int index =0;
    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public Category getCategory() {
        // A null category falls back to NEWS_LOCAL, so callers of this getter never see null.
        return this.category == null?Category.NEWS_LOCAL : this.category;
    }

    public void setHasFocusNews(boolean hasFocusNews) {
        this.hasFocusNews = hasFocusNews;
    }

    private boolean startLivePlayer;
    public void setLivePlayer(boolean start){

        // LiveWidgetViewHolder.load reads this flag during binding; the full refresh makes visible
        // live widgets rebind with the new value.
        startLivePlayer = start;

        notifyDataSetChanged();
    }

    public void setDeluxe(boolean deluxe) {
        isDeluxe = deluxe;
    }

    /**
     * Ad control views bound by FirstCellViewHolder, kept so onDestroy can call destroy on each
     * one.
     */
    private List<AdControlView> adframes = new ArrayList<>();

    @Override
    public void setList(List<News> list, boolean reset) {
        // A reset clears every ad holder's loaded flag so ad cells bind again, and restarts
        // numbering before the new items replace the old ones; calls without reset append to the
        // current list.
        if(reset){
            for(Integer key : adsholder.keySet()){
                adsholder.get(key).loaded = false;
            }
            index =0;
            this.list.clear();
        }

        for(News news : list){

            if(news.getNewsId() != null)
                news.setIndex(++index);

            this.list.add(news);
        }
        notifyDataSetChanged();


    }

    public void setIsRanking(boolean isRanking) {
        this.isRanking = isRanking;
    }

    public List<String> getNewsIds(){
        // Entries without an id are skipped, so this list can be shorter than the adapter; it is
        // the paging list handed to the detail screen.
        List<String> newsIds = new ArrayList<>();
        for(News news : this.list){
            if(news.getNewsId()!=null){
                newsIds.add(news.getNewsId());
            }
        }

        // debug builds put fixed sample ids in front
        if(AppInfo.isDebug()){
            newsIds.add(0,"197624");
            newsIds.add(0,"197178");
            newsIds.add(0,"206573");
            newsIds.add(0,"241568");
            newsIds.add(0,"238664");
            newsIds.add(0,"234574");
        }

        Log.e(TAG,"list"+newsIds);
        return newsIds;
    }

    @Override
    public News getItem(int location) {

        // korg keeps the original position so each ad key is compared against it, not against the
        // already shifted value. Example: with ads at 2 and 5, position 6 gives 6 - 2 = 4, and
        // position 3 gives 2.
        int korg = location;
        // every ad slot before this position shifts the list index back by one
        for(int key : adsholder.keySet()){
            if(korg > key){
                location = --location;
            }
        }
        // Positions outside the list, or an empty adapter, give null, which the callers treat as
        // nothing to show.
        if(location >= 0 && location < list.size() && getItemCount() > 0) {
            return list.get(location);
        }
        else
            return null;
    }

    @Override
    public int getItemCount() {
        int listsize = 0;
        if(list != null && list.size()>0){
            // A null or empty list gives 0 even when ad slots exist. In ranking mode a 150-item
            // list with 2 ad slots reports 99 + 2 = 101.
            listsize = ((isRanking)?Math.min(list.size(), 99) + adsholder.size() : list.size() + adsholder.size());
        }
        return  listsize;
    }

    @Override
    public int getItemViewType(int position) {
        News news = getItem(position);

        int viewType =0;

        // The null check comes before the ad lookup, so a position gets its ad type only when
        // getItem also resolves a news item there; otherwise type 0 falls to the empty placeholder
        // holder.
        if(news== null) return viewType;

        // Focus wins over an ad keyed at position 0, and the forced type is written back into the
        // News object.
        if (hasFocusNews && position == 0) {
            news.setViewType(1);
            viewType = news.getViewType();
        } else if(adsholder.containsKey(position)){
            viewType = adsholder.get(position).adType;

        }else
            viewType = news.getViewType();
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(inflater== null)
            inflater = LayoutInflater.from(context);
        // Codes 12 to 15 all build the same ad control cell, 11 and 21 to 27 are widgets, 1 to 4
        // are news layouts, and any other code gets an empty View.
        switch (viewType) {
            case 12:
                return new FirstCellViewHolder(inflater.inflate(R.layout.viewholder_adcontrol, parent, false));
            case 13:
                return new FirstCellViewHolder(inflater.inflate(R.layout.viewholder_adcontrol, parent, false));
            case 14:
                return new FirstCellViewHolder(inflater.inflate(R.layout.viewholder_adcontrol, parent, false));
            case 15:
                return new FirstCellViewHolder(inflater.inflate(R.layout.viewholder_adcontrol, parent, false));
            case 23:
                return new CustomHeaderViewHolder(inflater.inflate(R.layout.adapter_custom_header, parent, false));
            case 24:
                return new CustomTitleViewHolder(inflater.inflate(R.layout.adapter_custom_title, parent, false));
            case 27:
                return new WeatherWidgetViewHolder(R.layout.viewholder_widget_weather,parent,this);
            case 22:
                return new LiveWidgetViewHolder(inflater.inflate(R.layout.viewholder_widget_broadcast,parent,false));
            case 11:
                return new PromoWidgetViewHolder(inflater.inflate(R.layout.adapter_recycleview, parent, false));
            case 21:
                return new BreakingViewHolder(inflater.inflate(R.layout.adapter_breaking_news, parent, false));
            case 25:
                return new TrackerWidgetViewHolder(R.layout.adapter_recycleview, parent);
            case 26:
                // The user-tag check runs when the holder is created, so a recycled holder keeps
                // whichever widget variant it was built with.
                if(Settings.getInstance().hasUserTags())
                    return new NewsTagFromUserViewHolder(inflater.inflate(R.layout.viewholder_widget_usertags,parent,false));
                else
                    return new NewsTagRecommendViewHolder(inflater.inflate(R.layout.viewholder_widget_newstag,parent,false));
            case 1: // focus
                return (isDeluxe) ?
                        new NewsViewHolder(inflater.inflate(R.layout.deluxe_large_news, parent, false)) :
                        new NewsViewHolder(inflater.inflate(R.layout.adapter_important_news, parent, false));
            case 2:
                return new NewsViewHolder(inflater.inflate(R.layout.adapter_focus_news, parent, false));
            case 3: // normal
                return (isDeluxe) ?
                        new NewsViewHolder(inflater.inflate(R.layout.deluxe_small_news, parent, false)) :
                        new NewsViewHolder(inflater.inflate(R.layout.adapter_normal_news, parent, false));
            case 4: // ranking
                return new NewsViewHolder(inflater.inflate(R.layout.adapter_ranking_news, parent, false));
            default:
                return new SimpleViewHolder(new View(getContext()));
        }


    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        final News news = getItem(position);
        // Null covers positions past the data, including ad slots that don't resolve to a list
        // item.
        if (news == null)
            return;

        if (getCategory() != null)
            news.setIsExtra(getCategory().isExtra());

        // Marks the tapped title as read at once, then opens the detail screen with the whole id
        // list so it can page between stories.
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View textv = v.findViewById(R.id.news_title);
                if(textv instanceof CheckedTextView)
                    ((CheckedTextView)textv).setChecked(true);
                NewsDetailsActivity.start(getContext(), news.getNewsId(),getNewsIds(),getCategory());
            }
        };

        if (viewHolder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;

            if(isRanking) {
                Log.e(TAG, "-254 , onBindViewHolder :" + newsViewHolder.news_rank);

                newsViewHolder.news_rank.setText(news.getIndex());
                newsViewHolder.news_rank.setVisibility(View.VISIBLE);

            }
            else {
                newsViewHolder.news_rank.setVisibility(View.GONE);
            }

            newsViewHolder.news_title.setText(news.getTitle());

            String date;
            // Editor picks show the news category before the age text, extra categories show
            // getCPName before it, and all others show only the age.
            if(Category.NEWS_EDITOR.equals(getCategory())){
                date = String.format("%s   %s", news.getCategory(), news.getDiffString());
            }else if(getCategory().isExtra()){
                date = String.format("%s   %s", news.getCPName(), news.getDiffString());
            } else {
                date = news.getDiffString();
            }

            newsViewHolder.news_date.setText(date);

            // Read state comes from Settings and is set both ways, so a recycled row never keeps
            // the previous item's checked title.
            if(Settings.getInstance().isNewsRead(news.getNewsId())){
                newsViewHolder.news_title.setChecked(true);
            } else
                newsViewHolder.news_title.setChecked(false);

            if (news.hasPoster()) {
                newsViewHolder.news_poster.setVisibility(View.VISIBLE);
                String poster = news.getPoster();

                // On the deluxe first row with more than one photo, the second photo replaces the
                // default poster.
                if(isDeluxe && position == 0 && news.getNewsPhoto() != null && news.getNewsPhoto().size()>1){
                    poster = ((NewsPhoto) news.getNewsPhoto().get(1)).getPoster();
                }

                ImageLoader.with(this).load(poster).into(newsViewHolder.news_poster);
            } else {
                newsViewHolder.news_poster.setVisibility(View.GONE);
            }

            newsViewHolder.setOnClickListener(onclick);

        } else if (viewHolder instanceof LiveWidgetViewHolder) {
            ((LiveWidgetViewHolder) viewHolder).load(adsholder.get(position).getObject(),startLivePlayer);
        } else if (viewHolder instanceof FirstCellViewHolder){
            FirstCellViewHolder cellViewHolder = (FirstCellViewHolder)viewHolder;
            AdsHolder holder = adsholder.get(position);
            // Ad payloads bind only while their holder is unloaded; loaded() reports whether
            // binding took, so a failed load is tried again on the next bind, and each attempt
            // records the ad control view for onDestroy.
            if(!holder.loaded) {
                cellViewHolder.bindData(holder.getObject());
                holder.loaded = cellViewHolder.loaded();

                adframes.add(cellViewHolder.adControl);
            }
        } else if(viewHolder instanceof ListViewHolder) {
            ListViewHolder cellViewHolder = (ListViewHolder)viewHolder;
            AdsHolder holder = adsholder.get(position);
            // Same bind-until-loaded rule as the ad control cells, without keeping the view.
            if(!holder.loaded) {
                cellViewHolder.bindData(holder.getObject());
                holder.loaded = cellViewHolder.loaded();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Live widget holders get attach and detach callbacks forwarded from here.
        if(viewHolder instanceof LiveWidgetViewHolder){
            ((LiveWidgetViewHolder) viewHolder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder viewHolder) {
        if(viewHolder instanceof LiveWidgetViewHolder){
            ((LiveWidgetViewHolder) viewHolder).onViewDetachedFromWindow();
        }
        super.onViewDetachedFromWindow(viewHolder);
    }

    public void onDestroy() {

        // Afterwards the list field is null, so getItemCount returns 0, and every collected ad
        // control view has been destroyed.
        this.list.clear();

        this.list = null;

        for(AdControlView view:adframes){
            view.destroy();
        }
        Log.e(TAG, "onDestroy" + getCategory() + adframes);
    }
}
