/*
 * Passes each Resource update to a NotifyStatusHandler through onSuccess. The handler reads this
 * observer's activity and accessTime to set the badge.
 */
package com.obmemex.ralvevik.view.activities

import androidx.lifecycle.Observer
import com.obmemex.ralvevik.Resource
import com.obmemex.ralvevik.model.data.NotifyItem

internal class NotifyStatusObserver(
    val activity: MainActivity,
    val accessTime: Long
) : Observer<Resource<List<NotifyItem>>> {
    override fun onChanged(resource: Resource<List<NotifyItem>>) {
        resource.onSuccess(NotifyStatusHandler(this))
    }
}
