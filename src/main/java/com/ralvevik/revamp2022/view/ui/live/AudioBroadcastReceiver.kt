/*
 * Lifecycle-bound receiver for player state broadcasts. Constructing it attaches it as an observer
 * of the fragment's lifecycle. It then registers with the fragment's activity on start,
 * unregisters on stop and detaches itself on destroy, so the owner never registers it by hand.
 * Matching intents hand their extras to onSuccess, and the companion send builds those intents
 * with a state string and an item list.
 */
package com.ralvevik.revamp2022.view.ui.live

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

class AudioBroadcastReceiver(
    val fragment: Fragment,
    val onSuccess: (Bundle) -> Unit
) :
    BroadcastReceiver(), LifecycleObserver {

    private val lifecycle: Lifecycle
        get() = fragment.lifecycle

    private val activity: Activity?
        get() = fragment.activity

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            if (intent.action == ACTION_CHANGED) {
                // A broadcast without extras still reaches the callback, as an empty bundle.
                onSuccess(intent.extras ?: bundleOf())
            }
        }
    }

    init {
        lifecycle.addObserver(this)
        Timber.d("-28, onAttach:%s", 1)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        activity?.registerReceiver(this, IntentFilter(ACTION_CHANGED))
        Timber.d("-39, onStart:%s", 2)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        activity?.unregisterReceiver(this)
        Timber.d("-37, onStop:%s==%s", 3, activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        Timber.d("-37, onDestroy:%s", 4)
        lifecycle.removeObserver(this)
    }

    companion object {
        const val ACTION_CHANGED = "PLAYER.STATE.CHANGED"

        const val EXTRA_ITEMS = "STATE_ITEMS"
        const val EXTRA_STATE = "STATE_READY"

        /**
         * Items are copied into an ArrayList because the string-list extra takes that type. With
         * the default argument they arrive as an empty list rather than being absent.
         */
        fun send(context: Context?, playerState: String, items: List<String> = emptyList()) {
            context?.sendBroadcast(Intent(ACTION_CHANGED).apply {
                putExtra(EXTRA_STATE, playerState)
                putStringArrayListExtra(EXTRA_ITEMS, ArrayList(items))
            })
        }
    }


}
