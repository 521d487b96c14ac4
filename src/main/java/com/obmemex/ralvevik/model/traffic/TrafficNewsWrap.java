/*
 * Pairs a district name with its list of traffic news items; only getters exist, and nothing here
 * assigns the fields.
 */
package com.obmemex.ralvevik.model.traffic;

import com.obmemex.ralvevik.model.TrafficNews;

import java.util.List;

public class TrafficNewsWrap {
    private String district_name;
    private List<TrafficNews> news_list;

    public String getDistrictName(){
        return this.district_name;
    }

    public List<TrafficNews> getNewslist(){
        return this.news_list;
    }
}
