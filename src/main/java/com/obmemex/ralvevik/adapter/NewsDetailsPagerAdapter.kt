/*
 * Shows one NewsDetailsFragment per news id in a ViewPager, creating each page from the id at its
 * position. Only the current page is resumed. When a page leaves the pager, it is removed from the
 * fragment manager rather than only detached.
 */
package com.obmemex.ralvevik.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obmemex.ralvevik.view.newsdetails.NewsDetailsFragment

import timber.log.Timber

class NewsDetailsPagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var list = mutableListOf<String>()

    /**
     * Takes the caller's list object itself and does not notify the pager, so the caller must
     * trigger a refresh.
     */
    fun setList(list: ArrayList<String>) {
        this.list = list
    }

    fun getNewsId(position: Int): String = list[position]

    override fun getItem(position: Int): Fragment {
        val newsId = getNewsId(position)
        return NewsDetailsFragment.newInstance(newsId)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, fragment: Any) {

        if (fragment is Fragment) {
            try {
                // If the removal transaction fails, the exception is logged and the base class
                // still runs.
                fragmentManager.beginTransaction().remove(fragment).commit()
            } catch (e: Exception) {
                Timber.d(e, "-36, destroyItem:%s", e.message)
            }
        }

        super.destroyItem(container, position, fragment)

    }

}
