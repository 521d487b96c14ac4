/*
 * Base fragment that turns splash-ad broadcasts into a single callback for subclasses. While the
 * view exists, a receiver registered on the host activity listens for five splash actions. The
 * closed, failed and expired actions call onSplashAdLoaded, and the other two are only logged. The
 * firstTime flag is passed into that call and then cleared, so subclasses can tell the first
 * splash end from later ones.
 */
package com.ralvevik.revamp2022.view.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import timber.log.Timber

abstract class SplashAdFragment(@LayoutRes resId: Int) : Fragment(resId) {

    /**
     * Stays true until the first closed, failed or expired action arrives, and is not reset when
     * the view is recreated, so a later view of the same instance receives false.
     */
    var firstTime = true
    abstract fun onSplashAdLoaded(firstTime: Boolean)

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.obmemex.ralvevik.action.ACTION_SPLASH_CLOSED",
                "com.obmemex.ralvevik.action.ACTION_SPLASH_FAILED",
                "com.obmemex.ralvevik.action.ACTION_SPLASH_EXPIRED" -> {
                    Timber.e("-21 , %s : %s", "onReceive", intent?.action)
                    onSplashAdLoaded(firstTime)
                    firstTime = false
                }
                else -> {
                    Timber.e("-63 , %s : %s", "onReceive", intent?.action)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val filter = IntentFilter().apply {
            addAction("com.obmemex.ralvevik.action.ACTION_SPLASH_CLOSED")
            addAction("com.obmemex.ralvevik.action.ACTION_SPLASH_OPENED")
            addAction("com.obmemex.ralvevik.action.ACTION_SPLASH_FAILED")
            addAction("com.obmemex.ralvevik.action.ACTION_SPLASH_EXPIRED")
            addAction("com.obmemex.ralvevik.action.ACTION_SPLASH_LOADING")
        }
        activity?.registerReceiver(broadcastReceiver, filter)
    }

    override fun onDestroyView() {
        activity?.unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }
}
