package com.obmemex.ralvevik.interfaces;

import com.obmemex.ralvevik.banner.AdItem;

/**
 * A news page of the main pager: its title and the banner ad shown while it is on screen.
 */
public interface NewsPageObserver {
    String getTitle();

    AdItem getAdItem();
}
