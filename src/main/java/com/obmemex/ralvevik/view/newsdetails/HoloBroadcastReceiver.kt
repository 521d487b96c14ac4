/*
 * Forwards selected broadcast actions to the onSuccess callback and ties the receiver's
 * registration to the given fragment's lifecycle. The constructor adds the receiver as an
 * observer; each resume registers it with the fragment's activity for four actions, and each pause
 * unregisters it. Destroy removes the observer, so register and unregister calls alternate through
 * the resume and pause pairing.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import timber.log.Timber

class HoloBroadcastReceiver(
    val fragment: Fragment,
    val onSuccess: (String?, Bundle?) -> Unit
) : BroadcastReceiver(), LifecycleObserver {

    companion object {
        const val ACTION_PLAYER_CLICKED = "PLAYER.STATE.CLICKED"
        const val ACTION_PLAYER_CHANGED = "PLAYER.STATE.CHANGED"
        const val ACTION_MINIPLAYER = "MINIPLAYER.STATE.CLICKED"
        const val ACTION_FONTSIZE_CHANGED = "FONTSIZE.STATE.CHANGED"
        const val ACTION_COMMENT_LOADED = "COMMENT.STATE.LOADED"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The action and extras are passed on unchanged, or as null when the intent is null;
        // callers tell events apart by comparing the action with the constants above.
        onSuccess(intent?.action, intent?.extras)
    }

    private val lifecycle: Lifecycle
        get() = fragment.lifecycle
    /**
     * This is read from the fragment on each access rather than stored, so it is null while the
     * fragment is detached, and the register and unregister calls are then skipped.
     */
    private val activity: Activity?
        get() = fragment.activity

    init {
        lifecycle.addObserver(this)
        Timber.d("-28, onAttach:%s", 1)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleStart() {
        activity?.registerReceiver(this, IntentFilter().apply {
            addAction(ACTION_PLAYER_CLICKED)
            addAction(ACTION_FONTSIZE_CHANGED)
            addAction(ACTION_COMMENT_LOADED)
            addAction(ACTION_MINIPLAYER)
        })
        Timber.d("-39, onStart:%s", 2)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecycleStop() {
        activity?.unregisterReceiver(this)
        Timber.d("-37, onStop:%s==%s", 3, activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        Timber.d("-37, onDestroy:%s", 4)
        lifecycle.removeObserver(this)
    }
}
