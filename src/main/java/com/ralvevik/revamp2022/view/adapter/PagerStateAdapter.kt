/*
 * Pages through a fixed list of TrafficNews, one TrafficNewsFragment2 per item, hosted by the
 * activity. Each created fragment is recorded by position as a weak reference. getFragment can
 * then reach a live page without keeping it in memory. It returns null for positions not created
 * yet or whose fragment has been collected.
 */
package com.ralvevik.revamp2022.view.adapter

import android.util.SparseArray

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralvevik.revamp2022.model.TrafficNews
import com.ralvevik.revamp2022.view.fragment.BaseNewsFragment
import com.ralvevik.revamp2022.view.fragment.TrafficNewsFragment2

import java.lang.ref.WeakReference

class PagerStateAdapter(
    fragmentActivity: FragmentActivity,
    val items: List<TrafficNews>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = items.size
    /**
     * Creating a position again replaces its entry. Access is synchronized so that creation and
     * lookup do not interleave.
     */
    private val fragmentReferences = SparseArray<WeakReference<BaseNewsFragment>>()

    override fun createFragment(position: Int): BaseNewsFragment {
        val item = items[position]
        return TrafficNewsFragment2.newInstance(item).also {
            synchronized(fragmentReferences) {
                fragmentReferences.put(position, WeakReference(it))
            }
        }
    }

    fun getFragment(position: Int): BaseNewsFragment? {
        synchronized(fragmentReferences) {
            return fragmentReferences[position]?.get()
        }
    }

}
