/*
 * Base for ad list items: each subclass names a banner slot, and the constructor resolves that
 * slot's ad item under the NEWS_DELUXE category once.
 */
package com.obmemex.ralvevik.presenter;

import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.data.Banner;

public abstract class CellAd {

    private AdItem adItem;

    public CellAd() {
        // getBanner runs from this constructor, before subclass fields are initialised, so
        // implementations must not rely on them.
        adItem = Category.NEWS_DELUXE.getAdItem(getBanner());
    }

    public abstract Banner getBanner();

    public AdItem getAdItem() {
        return adItem;
    }
}
