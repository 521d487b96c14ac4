/*
 * Broadcast receiver tied to a fragment's lifecycle. It registers on the fragment's activity at
 * ON_START, unregisters at ON_STOP, and stops observing at ON_DESTROY. Senders use the companion
 * send, which puts a serializable PlayerState extra on an ACTION_CHANGED intent. onReceive passes
 * that state to onSuccess. The receiver is not exported, so broadcasts from other apps are not
 * delivered.
 */
package com.obmemex.ralvevik.view.fragment.live

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.obmemex.ralvevik.utils.event.PlayerState

import timber.log.Timber

class AudioBroadcastReceiver(val fragment: Fragment, val onSuccess: (state: PlayerState) -> Unit) : BroadcastReceiver(), LifecycleObserver {


    companion object {
        const val ACTION_CHANGED = "PLAYER.STATE.CHANGED"
        const val EXTRA_STATE = "STATE_READY"

        fun send(context: Context?, playerState: PlayerState) {
            context?.sendBroadcast(Intent(ACTION_CHANGED).apply {
                putExtra(EXTRA_STATE, playerState)
            })
        }
    }

    /**
     * If the fragment is already started when this is built, the lifecycle replays ON_START at
     * once, so the receiver still registers.
     */
    init {
        lifecycle.addObserver(this)
        Timber.d("-28, onAttach:%s", 1)
    }

    private val lifecycle: Lifecycle
        get() = fragment.lifecycle

    private val activity: Activity?
        get() = fragment.activity

    override fun onReceive(context: Context?, intent: Intent?) {
        // Returns early when the intent is null or the extra is missing or is not a PlayerState.
        val state = intent?.getSerializableExtra(EXTRA_STATE) as? PlayerState ?: return
        if (intent?.action == ACTION_CHANGED) {
            onSuccess(state)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        activity?.let { ContextCompat.registerReceiver(it, this, IntentFilter(ACTION_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED) }
        Timber.d("-39, onStart:%s", 2)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        // Does nothing if the fragment has no activity. The receiver must be unregistered from the
        // same activity it was registered with.
        activity?.unregisterReceiver(this)
        Timber.d("-37, onStop:%s==%s", 3, activity)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        Timber.d("-37, onDestroy:%s", 4)
        lifecycle.removeObserver(this)
    }
}
