/*
 * Ties a broadcast receiver to an activity's lifecycle: actions gather into one filter, setting a
 * listener registers the receiver, and onDestroy from an observed lifecycle clears the listener
 * and unregisters. The builder methods return this, so call addFilter for each action before
 * setListener.
 */
package com.ralvevik.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class BroadcastReceiverObserver(val activity: Activity) : BroadcastReceiver(), DefaultLifecycleObserver {

    private var listener: ((Intent?) -> Unit)? = null

    private val intentFilter = IntentFilter()

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("-32 , onDestroy : %s", 4)
        listener = null
        activity.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Once onDestroy has nulled the listener, any intent that still arrives is ignored.
        listener?.invoke(intent)
    }

    fun addFilter(action: String): BroadcastReceiverObserver {
        intentFilter.addAction(action)
        Timber.d("-45, addFilter: %s", action)
        return this
    }

    fun setListener(listener: (Intent?) -> Unit): BroadcastReceiverObserver {
        // The filter is read at registration, so actions added after this call are not received.
        activity.registerReceiver(this, intentFilter)
        this.listener = listener
        return this
    }

}
