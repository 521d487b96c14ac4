/*
 * A keyword entry with its event id and total count, read by fromJson from a JSON array. Empty
 * input or a parse error gives null.
 */
package com.obmemex.ralvevik.model.socialnews;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralvevik.AppConstants;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NowKeyword {

    private String event_id;
    private String sum_total;
    private String kw;

    public static ArrayList<NowKeyword> fromJson(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        Type type = new TypeToken<ArrayList<NowKeyword>>() {
        }.getType();
        Gson gson = new Gson();
        try {
            ArrayList<NowKeyword> news = gson.fromJson(json, type);
            return news;
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getEventId() {
        return event_id;
    }

    public String getTitle() {
        return kw;
    }

    /**
     * Shows the total in brackets with grouping: "1500" gives "(1,500)" where the locale groups
     * with commas, and a missing total gives the placeholder "xx".
     */
    public String getTotal() {
        return (sum_total == null) ? "xx" : String.format(AppConstants.DEFAULT_LOCALE, "(%,d)",
                Integer.parseInt(sum_total));
    }

    @Override
    public String toString() {
        return (new Gson().toJson(this));
    }

}
