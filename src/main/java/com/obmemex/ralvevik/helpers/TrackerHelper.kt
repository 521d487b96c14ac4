package com.obmemex.ralvevik.helpers

import com.obmemex.ralvevik.helpers.EasyTracker.Dimen
import com.obmemex.ralvevik.helpers.EasyTracker.Event
import com.ralvevik.utils.ContextProvider

/**
 * Static entry for screen views and UI events; each call builds one EasyTracker hit and sends it.
 */
object TrackerHelper {

    /**
     * title and referer are added only when given.
     */
    @JvmStatic
    @JvmOverloads
    fun sendView(screenName: String, title: String? = null, referer: String? = null) {
        EasyTracker.Builder(ContextProvider.applicationContext)
            .type(Event.TYPE_SCREEN)
            .add(Dimen.EVENT_SCREEN, screenName)
            .apply {
                title?.let { add(Dimen.TITLE, it) }
                referer?.let { add(Dimen.REFERER, it) }
            }
            .send()
    }

    @JvmStatic
    fun sendEvent(category: String, action: String, label: String) {
        EasyTracker.Builder(ContextProvider.applicationContext)
            .type(Event.TYPE_ACTION)
            .add(Dimen.EVENT_CATEGORY, category)
            .add(Dimen.EVENT_ACTION, action)
            .add(Dimen.EVENT_LABEL, label)
            .send()
    }

    /**
     * A tap on a news video's play control, sent as a click with the news id.
     */
    @JvmStatic
    fun vodOnClick(action: String, newsId: String) {
        EasyTracker.Builder(ContextProvider.applicationContext)
            .type(Event.TYPE_ACTION)
            .add(Dimen.EVENT_CATEGORY, "ui_action")
            .add(Dimen.EVENT_ACTION, action)
            .add(Dimen.NEWS_ID, newsId)
            .send()
    }
}
