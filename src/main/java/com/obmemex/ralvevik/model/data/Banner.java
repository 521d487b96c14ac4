/*
 * Names each ad slot and ties it to a map from category id to AdItem, taken from Constants.
 * getAdItemFromCategoryId looks up a category and falls back to AdItem.LOCAL_BOTTOM when the
 * slot's map has no entry for it.
 */
package com.obmemex.ralvevik.model.data;

import com.obmemex.ralvevik.Constants;
import com.obmemex.ralvevik.banner.AdItem;

import java.util.HashMap;

public enum Banner {
    FIRST_CELLAD(Constants.SID_FIRST_CELLAD),
    SECOND_CELLAD(Constants.SID_SECOND_CELLAD),
    THIRD_CELLAD(Constants.SID_THIRD_CELLAD),
    FOURTH_CELLAD(Constants.SID_FOURTH_CELLAD),
    FRONTPAGE(Constants.SID_FRONTPAGE_BOTTOM),
    LISTING(Constants.SID_LISTING_BOTTOM),
    ARTICLE_CELL(Constants.SID_ARTICLE_CELLAD),
    ARTICLE(Constants.SID_ARTICLE_BOTTOM);

    private HashMap<String, AdItem> maps;

    Banner(HashMap<String, AdItem> map) {
        // Stores the map passed in without copying it, so later changes to that map are seen here.
        maps = map;
    }

    public AdItem getAdItemFromCategoryId(String categoryId) {
        if (maps.containsKey(categoryId))
            return maps.get(categoryId);
        else
            return AdItem.LOCAL_BOTTOM;
    }
}
