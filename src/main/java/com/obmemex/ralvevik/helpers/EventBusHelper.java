package com.obmemex.ralvevik.helpers;

import com.obmemex.ralvevik.interfaces.NewsPageObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on the default EventBus.
 */
public class EventBusHelper {

    /** A news page came on screen; the main screen shows that page's banner ad. */
    public static void setOnPageChenged(NewsPageObserver page) {
        EventBus.getDefault().post(page);
    }
}
