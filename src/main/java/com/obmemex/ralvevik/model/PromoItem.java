/*
 * Promotional banner entry decoded by GsonParser, optionally nesting more entries in data. It
 * carries an is_ad flag and a list position that setIndex stores for getSlotId.
 */
package com.obmemex.ralvevik.model;

import com.obmemex.ralvevik.utils.GsonParser;

import java.util.List;

public class PromoItem {
    private String image;
    private String title;
    private String app_link;
    private String type_name;
    private List<PromoItem> data;

    private boolean is_ad;  // true:ad
    private int index;      // used by getSlotId

    public static PromoItem fromJSON(String object) {
        try {
            return GsonParser.fromJson(object, PromoItem.class);
        } catch (Exception e) {
            // A decoding error yields a non-ad item with all other fields null instead of null, so
            // callers need no null check.
            return new PromoItem(false);
        }
    }

    public PromoItem(boolean is_ad) {
        this.is_ad = is_ad;
    }

    public boolean isAd() {
        return is_ad;
    }

    public List<PromoItem> getData() {
        return data;
    }

    public String getApp_link() {
        return app_link;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getType_name() {
        return type_name;
    }

    public String getSlotId() {
        // Slot names are one-based: index 0 gives "Slot1".
        return String.format("Slot%s", (index + 1));
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return String.format("%s-%s", title, is_ad);
    }
}
