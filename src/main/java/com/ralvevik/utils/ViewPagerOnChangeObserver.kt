/*
 * Passes each page selection of a ViewPager2 to a callback, and ties that registration to the
 * lifecycle of the owner taken from the context. The constructor registers both the page callback
 * and the lifecycle observer. On ON_DESTROY both are removed, so the pager stops calling back once
 * the owner is destroyed.
 */
package com.ralvevik.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import timber.log.Timber

class ViewPagerOnChangeObserver(
        context: Context,
        val viewPager2: ViewPager2,
        val callback: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback(), LifecycleObserver {

    var lifecycle: Lifecycle

    init {
        // Any other context type throws, so lifecycle is always assigned before init uses it.
        when(val owner: Any = context){
            is FragmentActivity->lifecycle=owner.lifecycle
            is Fragment->lifecycle = owner.lifecycle
            else-> throw NullPointerException("context is null")
        }
        lifecycle.addObserver(this)
        viewPager2.registerOnPageChangeCallback(this)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        callback.invoke(position)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy(){
        Timber.d("onDestroy:%s",lifecycle)
        viewPager2.unregisterOnPageChangeCallback(this)
        lifecycle.removeObserver(this)
    }
}
