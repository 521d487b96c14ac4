/*
 * Connects layout resource ids, root-view tag strings and binding classes, and turns binding
 * variable ids into names. getDataBinder takes a resource id and converts it through
 * INTERNAL_LAYOUT_ID_LOOKUP to an internal number from 1 to 24. It then checks that the root
 * view's tag matches the one string expected for that layout before it builds the binding. An
 * unknown id returns null, while a missing or mismatched tag throws. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. Every table is static and filled once, and a layout must appear in both tables
 * and in the switch for the lookups to agree.
 */
package com.ralvolin.newsapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.databinding.ActivityWeatherDetailsBindingImpl;
import com.ralvolin.newsapp.databinding.AdapterItemBindingImpl;
import com.ralvolin.newsapp.databinding.AdapterWeatherItemBindingImpl;
import com.ralvolin.newsapp.databinding.AdapterWeatherTrafficBindingImpl;
import com.ralvolin.newsapp.databinding.AdapterWeatherWidgetBindingImpl;
import com.ralvolin.newsapp.databinding.DataBknewsHeaderBindingImpl;
import com.ralvolin.newsapp.databinding.DataBknewsItemBindingImpl;
import com.ralvolin.newsapp.databinding.FragmentTasknewsBindingV26Impl;
import com.ralvolin.newsapp.databinding.Item1BindingImpl;
import com.ralvolin.newsapp.databinding.ItemWeatherExplainBindingImpl;
import com.ralvolin.newsapp.databinding.LiveAudioPlayerBindingImpl;
import com.ralvolin.newsapp.databinding.LiveCurrentItemBindingImpl;
import com.ralvolin.newsapp.databinding.LiveNextItemBindingImpl;
import com.ralvolin.newsapp.databinding.LiveVideoPlayerBindingImpl;
import com.ralvolin.newsapp.databinding.PagerItem2BindingImpl;
import com.ralvolin.newsapp.databinding.PagerTrafficDetailsBindingImpl;
import com.ralvolin.newsapp.databinding.ViewholderBknewsInfoBindingImpl;
import com.ralvolin.newsapp.databinding.ViewholderTrafficHeaderBindingImpl;
import com.ralvolin.newsapp.databinding.ViewholderTrafficItemBindingImpl;
import com.ralvolin.newsapp.databinding.ViewholderWeatherWarningBindingImpl;
import com.ralvolin.newsapp.databinding.WeatherForecastBindingImpl;
import com.ralvolin.newsapp.databinding.WeatherInfoBindingImpl;
import com.ralvolin.newsapp.databinding.WeatherOutlookBindingImpl;
import com.ralvolin.newsapp.databinding.WeatherWarningLargeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances share the same static tables and behave
 * identically.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 24 with no zero. SparseIntArray.get reports a missing
   * key as 0, and getDataBinder treats only values above 0 as known. A new layout should take the
   * next unused number, 25, and never 0.
   */
  private static final int LAYOUT_ACTIVITYWEATHERDETAILS = 1;

  private static final int LAYOUT_ADAPTERITEM = 2;

  private static final int LAYOUT_ADAPTERWEATHERITEM = 3;

  private static final int LAYOUT_ADAPTERWEATHERTRAFFIC = 4;

  private static final int LAYOUT_ADAPTERWEATHERWIDGET = 5;

  private static final int LAYOUT_DATABKNEWSHEADER = 6;

  private static final int LAYOUT_DATABKNEWSITEM = 7;

  /**
   * The fragment_tasknews layout is the one whose accepted tag starts with layout-v26 instead of
   * layout, and it builds FragmentTasknewsBindingV26Impl rather than a plain BindingImpl.
   */
  private static final int LAYOUT_FRAGMENTTASKNEWS = 8;

  private static final int LAYOUT_ITEM1 = 9;

  private static final int LAYOUT_ITEMWEATHEREXPLAIN = 10;

  private static final int LAYOUT_LIVEAUDIOPLAYER = 11;

  private static final int LAYOUT_LIVECURRENTITEM = 12;

  private static final int LAYOUT_LIVENEXTITEM = 13;

  private static final int LAYOUT_LIVEVIDEOPLAYER = 14;

  private static final int LAYOUT_PAGERITEM2 = 15;

  private static final int LAYOUT_PAGERTRAFFICDETAILS = 16;

  private static final int LAYOUT_VIEWHOLDERBKNEWSINFO = 17;

  private static final int LAYOUT_VIEWHOLDERTRAFFICHEADER = 18;

  private static final int LAYOUT_VIEWHOLDERTRAFFICITEM = 19;

  private static final int LAYOUT_VIEWHOLDERWEATHERWARNING = 20;

  private static final int LAYOUT_WEATHERFORECAST = 21;

  private static final int LAYOUT_WEATHERINFO = 22;

  private static final int LAYOUT_WEATHEROUTLOOK = 23;

  private static final int LAYOUT_WEATHERWARNINGLARGE = 24;

  /**
   * Keyed by R.layout resource id, with the internal numbers above as values. The initial capacity
   * of 24 equals the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // The order of these puts does not matter. A layout left out here makes getDataBinder return
    // null for it, even if its switch case exists, because the lookup yields 0 and the switch is
    // skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_details, LAYOUT_ACTIVITYWEATHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item, LAYOUT_ADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_weather_item, LAYOUT_ADAPTERWEATHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_weather_traffic, LAYOUT_ADAPTERWEATHERTRAFFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_weather_widget, LAYOUT_ADAPTERWEATHERWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_bknews_header, LAYOUT_DATABKNEWSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_bknews_item, LAYOUT_DATABKNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasknews, LAYOUT_FRAGMENTTASKNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item1, LAYOUT_ITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_explain, LAYOUT_ITEMWEATHEREXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_audio_player, LAYOUT_LIVEAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_current_item, LAYOUT_LIVECURRENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_next_item, LAYOUT_LIVENEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_player, LAYOUT_LIVEVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item2, LAYOUT_PAGERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_traffic_details, LAYOUT_PAGERTRAFFICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_bknews_info, LAYOUT_VIEWHOLDERBKNEWSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_traffic_header, LAYOUT_VIEWHOLDERTRAFFICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_traffic_item, LAYOUT_VIEWHOLDERTRAFFICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_weather_warning, LAYOUT_VIEWHOLDERWEATHERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_forecast, LAYOUT_WEATHERFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_info, LAYOUT_WEATHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_outlook, LAYOUT_WEATHEROUTLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_warning_large, LAYOUT_WEATHERWARNINGLARGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table, such as a layout id this class does not list, get returns 0.
    // That skips the tag check and the switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of unknown layouts may have no
      // tag. For a known layout a null tag throws RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag and compares it with String.equals, so a tag that is not
      // a String never matches. For example, internal number 9 (item1) builds Item1BindingImpl
      // only for the tag layout/item1_0. Any other tag throws IllegalArgumentException, and the
      // message includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEATHERDETAILS: {
          if ("layout/activity_weather_details_0".equals(tag)) {
            return new ActivityWeatherDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEM: {
          if ("layout/adapter_item_0".equals(tag)) {
            return new AdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWEATHERITEM: {
          if ("layout/adapter_weather_item_0".equals(tag)) {
            return new AdapterWeatherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_weather_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWEATHERTRAFFIC: {
          if ("layout/adapter_weather_traffic_0".equals(tag)) {
            return new AdapterWeatherTrafficBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_weather_traffic is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWEATHERWIDGET: {
          if ("layout/adapter_weather_widget_0".equals(tag)) {
            return new AdapterWeatherWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_weather_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_DATABKNEWSHEADER: {
          if ("layout/data_bknews_header_0".equals(tag)) {
            return new DataBknewsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_bknews_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DATABKNEWSITEM: {
          if ("layout/data_bknews_item_0".equals(tag)) {
            return new DataBknewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_bknews_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKNEWS: {
          // Only the layout-v26 tag is accepted here. A view tagged layout/fragment_tasknews_0
          // would throw, because no case builds a binding from a plain layout folder for this
          // layout.
          if ("layout-v26/fragment_tasknews_0".equals(tag)) {
            return new FragmentTasknewsBindingV26Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasknews is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM1: {
          if ("layout/item1_0".equals(tag)) {
            return new Item1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHEREXPLAIN: {
          if ("layout/item_weather_explain_0".equals(tag)) {
            return new ItemWeatherExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEAUDIOPLAYER: {
          if ("layout/live_audio_player_0".equals(tag)) {
            return new LiveAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECURRENTITEM: {
          if ("layout/live_current_item_0".equals(tag)) {
            return new LiveCurrentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_current_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVENEXTITEM: {
          if ("layout/live_next_item_0".equals(tag)) {
            return new LiveNextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_next_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEVIDEOPLAYER: {
          if ("layout/live_video_player_0".equals(tag)) {
            return new LiveVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERITEM2: {
          if ("layout/pager_item2_0".equals(tag)) {
            return new PagerItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERTRAFFICDETAILS: {
          if ("layout/pager_traffic_details_0".equals(tag)) {
            return new PagerTrafficDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_traffic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERBKNEWSINFO: {
          if ("layout/viewholder_bknews_info_0".equals(tag)) {
            return new ViewholderBknewsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_bknews_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRAFFICHEADER: {
          if ("layout/viewholder_traffic_header_0".equals(tag)) {
            return new ViewholderTrafficHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_traffic_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRAFFICITEM: {
          if ("layout/viewholder_traffic_item_0".equals(tag)) {
            return new ViewholderTrafficItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_traffic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERWEATHERWARNING: {
          if ("layout/viewholder_weather_warning_0".equals(tag)) {
            return new ViewholderWeatherWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_weather_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERFORECAST: {
          if ("layout/weather_forecast_0".equals(tag)) {
            return new WeatherForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERINFO: {
          if ("layout/weather_info_0".equals(tag)) {
            return new WeatherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHEROUTLOOK: {
          if ("layout/weather_outlook_0".equals(tag)) {
            return new WeatherOutlookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_outlook is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWARNINGLARGE: {
          if ("layout/weather_warning_large_0".equals(tag)) {
            return new WeatherWarningLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_warning_large is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every id that is in the
    // table maps to one of the 24 cases, and each case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // None of these layouts is bound from an array of views. For a known id, a null tag on the
    // first view still throws, and otherwise the method returns null whether or not the id is
    // known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so 0 stands for no matching layout.
    // For example, layout/weather_info_0 returns R.layout.weather_info, while
    // layout/weather_info_1 returns 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an absent key. The null check comes before unboxing, because
    // returning tmpVal directly in that case would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 6 or -1, so callers can
    // receive null. For example, 2 gives localWeather.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. A new list and a new mapper instance are
    // built on each call, so callers may change the list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids from 0 to 5, each mapped to its name, and the capacity of 6 equals the
   * number of puts. As a nested class, its static block runs on the first access to sKeys, not
   * when the outer class is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "localWeather");
      sKeys.put(3, "location");
      sKeys.put(4, "presenter");
      sKeys.put(5, "weatherType");
    }
  }

  /**
   * Maps tags back to resource ids. Each key must be the same string that the matching switch case
   * in getDataBinder accepts, or getLayoutId and getDataBinder would disagree about that layout.
   * The map is written only in the static block and only read afterwards.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_weather_details_0", R.layout.activity_weather_details);
      sKeys.put("layout/adapter_item_0", R.layout.adapter_item);
      sKeys.put("layout/adapter_weather_item_0", R.layout.adapter_weather_item);
      sKeys.put("layout/adapter_weather_traffic_0", R.layout.adapter_weather_traffic);
      sKeys.put("layout/adapter_weather_widget_0", R.layout.adapter_weather_widget);
      sKeys.put("layout/data_bknews_header_0", R.layout.data_bknews_header);
      sKeys.put("layout/data_bknews_item_0", R.layout.data_bknews_item);
      // This is the only key in the layout-v26 folder, and it matches the sole tag accepted by the
      // fragment_tasknews case. Adding a layout/fragment_tasknews_0 key here would let getLayoutId
      // resolve a tag that getDataBinder rejects.
      sKeys.put("layout-v26/fragment_tasknews_0", R.layout.fragment_tasknews);
      sKeys.put("layout/item1_0", R.layout.item1);
      sKeys.put("layout/item_weather_explain_0", R.layout.item_weather_explain);
      sKeys.put("layout/live_audio_player_0", R.layout.live_audio_player);
      sKeys.put("layout/live_current_item_0", R.layout.live_current_item);
      sKeys.put("layout/live_next_item_0", R.layout.live_next_item);
      sKeys.put("layout/live_video_player_0", R.layout.live_video_player);
      sKeys.put("layout/pager_item2_0", R.layout.pager_item2);
      sKeys.put("layout/pager_traffic_details_0", R.layout.pager_traffic_details);
      sKeys.put("layout/viewholder_bknews_info_0", R.layout.viewholder_bknews_info);
      sKeys.put("layout/viewholder_traffic_header_0", R.layout.viewholder_traffic_header);
      sKeys.put("layout/viewholder_traffic_item_0", R.layout.viewholder_traffic_item);
      sKeys.put("layout/viewholder_weather_warning_0", R.layout.viewholder_weather_warning);
      sKeys.put("layout/weather_forecast_0", R.layout.weather_forecast);
      sKeys.put("layout/weather_info_0", R.layout.weather_info);
      sKeys.put("layout/weather_outlook_0", R.layout.weather_outlook);
      sKeys.put("layout/weather_warning_large_0", R.layout.weather_warning_large);
    }
  }
}
