/*
 * Models one event record read from a JSON array by Gson and shown in the Social stream, with name
 * as its message and shares as its check-in count. fromJson(json, id) parses the whole array and
 * returns the first extra event with a matching id. A Parcel carries the event as one JSON string:
 * writeToParcel writes it with Gson and CREATOR reads it back. get builds a fixed sample event
 * from hard-coded JSON.
 */
package com.obmemex.ralvevik.model.socialnews;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralvolin.newsapp.R;
import com.ralvevik.AppConstants;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.utils.GsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class NowEvent extends Social implements Parcelable {

    /**
     * Gson uses the default constructor, so a JSON object that leaves out these keys keeps id "0"
     * and the fixed default name.
     */
    protected String id = "0";
    private String hotness;
    private String page_id;
    private String shares;
    private String name = "全部話題";
    protected String link;
    private String img;
    private String from_time;
    private String latitude;
    private String longitude;
    private String status;
    protected String is_extra_event;
    protected String type;

    /**
     * Gives null for empty or invalid JSON, and also when no entry is an extra event with the
     * given id.
     */
    public static NowEvent fromJson(String json, String id) {
        try {
            ArrayList<NowEvent> events = NowEvent.fromJson(json);
            if (events == null) {
                return null;
            }
            for (NowEvent event : events) {
                if (event.isExtraEvent() && event.getId().equals(id)) {
                    return event;
                }
            }
        } catch (JsonParseException e) {
            return null;
        }
        return null;
    }

    public static ArrayList<NowEvent> fromJson(String json) {
        // Empty input and Gson parse errors both give null, so callers must check before looping.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeToken<ArrayList<NowEvent>>() {
        }.getType();
        Gson gson = new Gson();
        try {
            ArrayList<NowEvent> list = gson.fromJson(json, type);
            return list;
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public String getProviderName() {
        return Tools.getString(R.string.now_com_news);
    }

    @Override
    public String getMessage() {
        return name;
    }

    @Override
    public String getImage() {
        return img;
    }

    @Override
    public String getLikeString() {
        // shares is numeric text, so shares "19" fills the facebook_checkin template with 19; text
        // that is not a number throws NumberFormatException.
        if (shares == null) {
            return "";
        } else
            return String.format(AppConstants.DEFAULT_LOCALE, Tools.getString(R.string.facebook_checkin), Integer.parseInt(shares));

    }

    @Override
    public Date getDate() {
        return parseDateString(from_time);
    }

    @Override
    public String getLink() {
        return link;
    }

    public boolean isExtraEvent() {
        return "y".equals(is_extra_event);
    }

    /**
     * Coordinates that are not numbers give null instead of a LatLng.
     */
    public LatLng getLatLng() {
        try {
            return new LatLng(Double.parseDouble(latitude),
                    Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getCount() {
        // Formats hotness with grouping: "12345" becomes "12,345" where the locale groups with
        // commas, and a missing value gives "0".
        return hotness == null ? "0" : String.format(AppConstants.DEFAULT_LOCALE, "%,d", Integer.parseInt(hotness));
    }

    public void setMessage(String s) {
        this.name = s;
    }

    public String getPageId() {
        return (this.page_id == null) ? "" : this.page_id;
    }

    public String getStatus() {
        return (this.status == null) ? "" : this.status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole event is written as a single JSON string, and createFromParcel reads exactly
        // one string back to match.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public String toString() {
        return (new Gson().toJson(this));
    }

    public static NowEvent get() {
        String str = "{\"from_time\":\"2014-05-21T00:00:00+0800\"" +
                ",\"id\":\"1\"" +
                ",\"img\":\"http://media.example/pctv/upload/5cf1cd42e819d56a40015ddb517b95d8.jpg\"" +
                ",\"is_extra_event\":\"y\"" +
                ",\"latitude\":\"22.337135794108708\"" +
                ",\"link\":\"\"" +
                ",\"longitude\":\"114.1727864742279\"" +
                ",\"name\":\"地圖測試\"" +
                ",\"page_id\":\"1425818731013462\"" +
                ",\"shares\":\"19\"" +
                ",\"status\":\"【now 新聞 App】測試\"" +
                ",\"type\":\"location\"}";
        try {
            // Any failure while parsing the sample gives null.
            NowEvent event = GsonParser.fromJson(str, NowEvent.class);
            return event;
        } catch (Exception e) {
            return null;
        }
    }

    public static final Parcelable.Creator<NowEvent> CREATOR = new Parcelable.Creator<NowEvent>() {
        @Override
        public NowEvent createFromParcel(Parcel source) {
            // Undoes writeToParcel by parsing the single JSON string into a new NowEvent.
            NowEvent event = new Gson().fromJson(source.readString(), NowEvent.class);
            return event;
        }

        @Override
        public NowEvent[] newArray(int size) {
            return null;
        }
    };

}
