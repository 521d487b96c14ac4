/*
 * Drives a list screen that combines local weather, breaking news, district tabs, a traffic header
 * and traffic news rows, along with ad cells and an error row. Setters store the weather, the
 * breaking news, a location message and the traffic list. The screen stays empty until both local
 * weather and a traffic district name are present. onCreateViewHolder maps view types to layouts
 * and onBindViewHolder fills them, and each bind of the weather header rebuilds the district tabs
 * from Settings. currentDistrict is shared by the tabs, the district listener, getWeather and the
 * weather detail tap.
 */
package com.obmemex.ralvevik.adapter.weather;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.Storage;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.interfaces.OnChangeListener;
import com.obmemex.ralvevik.interfaces.OnTabSelectedListener;
import com.obmemex.ralvevik.model.BreakingNews;
import com.obmemex.ralvevik.model.TrafficNews;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.traffic.TrafficNewsWrap;
import com.obmemex.ralvevik.model.weather.Weather;
import com.obmemex.ralvevik.model.weather.WeatherWarn;
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity;
import com.obmemex.ralvevik.view.activities.DistrictManageActivity;
import com.obmemex.ralvevik.view.activities.FactoryActivity;
import com.obmemex.ralvevik.view.activities.WeatherDetailsActivity;
import com.obmemex.ralvevik.view.activities.WeatherExplainActivity;
import com.obmemex.ralvevik.view.fragment.TrafficNewsFragment;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.AdsHolder;
import com.obmemex.ralvevik.viewholder.newslist.FirstCellViewHolder;
import com.obmemex.ralvevik.viewholder.newslist.WeatherReporterVH;

import java.util.ArrayList;
import java.util.List;

public class WeatherTrafficAdapter extends BaseAdapter<TrafficNews, BaseViewHolder> {
    private static final String TAG = "WeatherTrafficAdapter";

    /**
     * District whose tab is selected; it stays null until the first header bind, when
     * setupTabLayout takes the first saved location.
     */
    private District currentDistrict;
    private String districtName;
    private BreakingNews breakingNews;
    private Weather localWeather;
    private List<Weather> districtWeather;
    /**
     * Views of the weather header, replaced on each bind of that row; setupTabLayout works on the
     * most recent tablayout.
     */
    private TabLayout tablayout;
    private ImageView moreButton;
    private List<District> districtList;
    private OnChangeListener<District> districtListener;

    private String mLocationMessage;

    public WeatherTrafficAdapter(Context context) {
        super(context);
    }

    /**
     * The message is shown in the header's info panel, and notifying rebinds the header so it
     * appears.
     */
    public void setLocationEvent(String message) {
        mLocationMessage = message;
        Log.e(TAG, "-88 , setLocationEvent :" + 1);
        notifyDataSetChanged();
    }

    /**
     * The district name is kept for the traffic header text and for getItemCount; the news list
     * and the append flag go to the base setList.
     */
    public void setTrafficNews(TrafficNewsWrap wrap, boolean append) {
        districtName = wrap.getDistrictName();
        super.setList(wrap.getNewslist(), append);
    }

    public void setOnDistrictListener(OnChangeListener<District> districtListener) {
        this.districtListener = districtListener;
    }
    public void setBreakingNews(BreakingNews news) {
        Log.e(TAG, "-40 , setBreakingNews :" + news);
        breakingNews = news;
        notifyDataSetChanged();
    }
    public void setLocalWeather(Weather weather) {
        Log.e(TAG, "-45 , setLocalWeather :" + weather);
        localWeather = weather;
        notifyDataSetChanged();
    }
    /**
     * Unlike the other setters this does not notify, so new district weather appears only on the
     * next rebind.
     */
    public void setDistrictWeather(List<Weather> weather) {
        Log.e(TAG, "-94 , setDistrictWeather :" + weather);
        districtWeather = weather;
    }

    @Override
    public int getItemCount() {
        // Nothing is shown until both local weather and a district name exist; after that at least
        // 3 rows are reported, so the leading rows are shown even without news.
        if (localWeather == null || districtName == null)
            return 0;
        return Math.max(3, super.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Position 2 becomes the error row (type 7) when getItem returns null for it, so the third
        // slot is still filled.
        if (position == 2 && getItem(position) == null)
            return 7;
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 4 also receives this adapter. Types 11 to 14 all get the same ad cell layout, and
        // any unlisted type falls through to the related-title layout.
        if (viewType == 2)
            return new SimpleViewHolder(R.layout.viewholder_traffic_weather, parent);
        else if (viewType == 3)
            return new SimpleViewHolder(R.layout.viewholder_traffic_header, parent);
        else if (viewType == 4)
            return new WeatherReporterVH(R.layout.viewholder_weather_reporter, parent, this);
        else if (viewType == 7)
            return new SimpleViewHolder(R.layout.viewholder_traffic_error, parent);
        else if(viewType==1)
            return new SimpleViewHolder(R.layout.viewholder_traffic_item, parent);
        else if(viewType==11)
            return new FirstCellViewHolder(R.layout.viewholder_adcontrol, parent);
        else if(viewType==12)
            return new FirstCellViewHolder(R.layout.viewholder_adcontrol, parent);
        else if(viewType==13)
            return new FirstCellViewHolder(R.layout.viewholder_adcontrol, parent);
        else if(viewType==14)
            return new FirstCellViewHolder(R.layout.viewholder_adcontrol, parent);            
        else
            return new SimpleViewHolder(R.layout.adapter_related_title, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Type 1 rows are traffic news items.
        if (type == 1) {
            final TrafficNews news = getItem(position);
            final CheckedTextView text = (CheckedTextView) holder.findViewById(R.id.title);
            holder.setVariable(2, news);
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap marks the title read, then opens the news fragment with the tapped
                    // news and a copy of the whole current list.
                    if (text != null) {
                        text.setChecked(true);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.obmemex.ralvevik.NEWS", news);
                    bundle.putParcelableArrayList("com.obmemex.ralvevik.NEWSLIST", new ArrayList<>(list));
                    FactoryActivity.start(getContext(), TrafficNewsFragment.class, bundle, "\u8fd4\u56de");
                }
            });
        } else if (type == 2) {
            holder.setVariable(6, localWeather);
            holder.setVariable(2, getWeather(currentDistrict));
            holder.setVariable(3, breakingNews);
            holder.setVariable(4, this);

            final View info = holder.findViewById(R.id.info);
            final TextView messageView = (TextView) holder.findViewById(R.id.message);
            // The info panel needs both the stored notify_available flag, true by default, and a
            // location message.
            if (Storage.get("notify_available", true) && mLocationMessage != null) {
                info.setVisibility(View.VISIBLE);
                messageView.setText(mLocationMessage);
            } else {
                info.setVisibility(View.GONE);
            }
            holder.setOnClickListener(R.id.cancel_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This hides the panel in the view only; mLocationMessage stays set, so a
                    // later bind shows the panel again.
                    info.setVisibility(View.GONE);
                }
            });

            // Captured on each bind so that setupTabLayout below uses the views of the holder just
            // bound.
            tablayout = (TabLayout) holder.findViewById(R.id.tablayout);
            moreButton = (ImageView) holder.findViewById(R.id.morebutton);

            holder.setOnClickListener(R.id.morebutton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DistrictManageActivity.start(getContext());
                }
            });
            holder.setOnClickListener(R.id.weather_entry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeatherDetailsActivity.start(getContext(), currentDistrict);
                }
            });
            holder.setOnClickListener(R.id.bknews_entry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BreakingNewsActivity.start(getContext());
                }
            });
            if (tablayout != null) {
                setupTabLayout();
            }
        } else if(type==3) {
            // The header text is the district name from setTrafficNews followed by a fixed suffix.
            holder.setVariable(2, String.format("%s交通消息", districtName));
        } else if (holder instanceof FirstCellViewHolder) {
            FirstCellViewHolder adViewHolder = (FirstCellViewHolder) holder;
            // Each ad entry carries a loaded flag. Binding is skipped once the flag is true, and
            // the flag takes the holder's loaded() result, so an ad that did not load is tried
            // again on its next bind.
            AdsHolder item = (AdsHolder) adsholder.get(position);
            if (!item.loaded) {
                adViewHolder.bindData(item.getObject());
                item.loaded = adViewHolder.loaded();
            }
        } else if (holder instanceof WeatherReporterVH) {
            ((WeatherReporterVH) holder).bindData();
        }
    }

    public void onWarningClick(List<WeatherWarn> warnings) {
        WeatherExplainActivity.start(getContext(), warnings);
    }

    /**
     * Same lookup as in WeatherDistrictAdapter: the matching district entry gets the local icon
     * code written into it and is returned. If nothing matches or any input is missing,
     * localWeather is returned.
     */
    public Weather getWeather(District district) {
        if (districtWeather != null && localWeather != null && district != null) {
            for (Weather w : districtWeather) {
                if (w.isDistrict(district.getDistrict())) {
                    w.setIconCode(localWeather.getIconCode());
                    return w;
                }
            }
        }
        return localWeather;
    }

    private void setupTabLayout() {
        Settings settings = Settings.getInstance();
        // Expects at least one saved location, since an unset currentDistrict is read from index
        // 0.
        List<District> localities = settings.getCustomLocation();

        if (currentDistrict == null) currentDistrict = localities.get(0);

        Log.v(TAG, "-258 , setupTabLayout :" + localities + ", currentDistrict=" + currentDistrict);
        // Tabs are rebuilt from scratch on every header bind, so they follow changes to the saved
        // locations.
        tablayout.removeAllTabs();
        // fewer than 3 districts fit side by side; more need a scrollable strip
        tablayout.setTabMode(localities.size() < 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        for (District district : localities) {
            TabLayout.Tab tab = tablayout.newTab();
            tablayout.addTab(tab);

            // GPS districts use the tabnear custom view and others use tabtext; the district is
            // stored as the tab's tag for the listener to read.
            if (district.isGPS()) {
                tab.setCustomView(R.layout.tabnear);
            } else {
                tab.setCustomView(R.layout.tabtext);
            }

            tab.setText(district.getLocality());
            tab.setTag(district);

            // The tab matching the current district is selected as it is added.
            if (district.equals(this.currentDistrict))
                tab.select();
        }

        // If the current district is GPS but GPS is no longer among the saved locations, the first
        // location becomes current and the listener is told. Without a listener, currentDistrict
        // stays GPS.
        if (District.GPS().equals(currentDistrict) && !localities.contains(District.GPS())) {
            if (districtListener != null) {
                currentDistrict = localities.get(0);
                districtListener.onSelected(currentDistrict);
            }
        }

        // Clearing first leaves a single listener, since this method runs on every header bind.
        tablayout.clearOnTabSelectedListeners();
        tablayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                District district = (District) tab.getTag();

                // Only a change of district reaches the listener, so reselecting the current
                // district does not fire it; currentDistrict is updated after the listener is
                // called.
                if (districtListener != null && district != null && !district.equals(currentDistrict)) {
                    districtListener.onSelected(district);
                    currentDistrict = district;
                }

                super.onTabSelected(tab);
            }
        });
    }
}
