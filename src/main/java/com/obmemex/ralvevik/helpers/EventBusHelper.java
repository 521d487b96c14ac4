package com.obmemex.ralvevik.helpers;

import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.NewsTags;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on the default EventBus.
 */
public class EventBusHelper {

    /** A news page came on screen; the main screen shows that page's banner ad. */
    public static void setOnPageChenged(NewsPageObserver page) {
        EventBus.getDefault().post(page);
    }

    /** A recommended tag was added; the news pager stores it with the user's tags and refreshes. */
    public static void setNewsTags(NewsTags tags) {
        EventBus.getDefault().post(tags);
    }
}
