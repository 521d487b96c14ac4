/*
 * Abstracts the few Fragment members that callers need, so code can observe a lifecycle, launch
 * coroutines and reach the activity or context without depending on Fragment itself. Implementers
 * supply lifecycle, requireActivity and requireContext. The default methods route observer changes
 * and coroutine launches through that lifecycle.
 */
package com.ralvevik.content

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * interface that abstracts from androidx.fragment.app.Fragment only
 * required methods of the androidx.fragment.app.Fragment class
 */
interface FragmentProvider  {

    val lifecycle: Lifecycle

    // required
    fun requireActivity(): FragmentActivity

    fun addObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun removeObserver(observer: LifecycleObserver) = lifecycle.removeObserver(observer)

    /**
     * Jobs run in the lifecycle's coroutineScope, so they are cancelled once the lifecycle is
     * destroyed.
     */
    fun launch(context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job =
            lifecycle.coroutineScope.launch(context, start, block)

    // required
    fun requireContext(): Context
}
