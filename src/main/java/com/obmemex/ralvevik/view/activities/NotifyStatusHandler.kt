/*
 * Counts notifications that are latest, unread and newer than the observer's access time, and puts
 * that count on the activity's badge. The mapped date strings are used only in the log.
 */
package com.obmemex.ralvevik.view.activities

import com.obmemex.ralvevik.model.data.NotifyItem
import timber.log.Timber

internal class NotifyStatusHandler(val observer: NotifyStatusObserver) :
    Function1<List<NotifyItem>, Unit> {
    override operator fun invoke(model: List<NotifyItem>) {
        val list = model
            .filter { it.isLatest && !it.hasRead && it.timestamp > observer.accessTime }
            .map { it.dateDiffString }
        Timber.d("-158 , checkNotificationStatus : %s", list)
        observer.activity.updateBadgeText(list.size)
        return
    }
}
