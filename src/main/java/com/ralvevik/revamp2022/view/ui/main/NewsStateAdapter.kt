/*
 * ViewPager2 adapter that creates one page fragment per AppMenu, using the host fragment's child
 * fragment manager and view lifecycle. Each item's id is matched to a Category by enum name, and
 * that category picks the fragment type.
 */
package com.ralvevik.revamp2022.view.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvevik.chipmunk.LivePreviewFragment
import com.ralvevik.revamp2022.model.AppMenu
import com.ralvevik.revamp2022.view.ui.newslist.NewsListFragment
import com.ralvevik.revamp2022.view.ui.newslist.WebChromeFragment
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class NewsStateAdapter(fragment: Fragment, var items: List<AppMenu>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    /**
     * items is mutable, so the count follows whatever list is currently assigned.
     */
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        Timber.d("-25, createFragment: %s", position)

        // For example, id "NEWS_SPORTS" maps to Category.NEWS_SPORTS and gives a NewsListFragment.
        // An id matching no enum name gives null and falls to LivePreviewFragment.
        return when (getItem(position)) {
            Category.TAB_SEARCH,
            Category.NEWS_SPORTS,
            Category.NEWS_EDITOR,
            Category.NEWS_INTER,
            Category.NEWS_LOCAL,
            Category.NEWS_ENTERTAINMENT,
            Category.NEWS_FINANCE,
            Category.NEWS_ENGLISH,
            Category.TAB_LIFETECH,
            Category.TOPIC_OPINION,
            Category.TOPIC_FEATURE,
            Category.TOPIC_TRACKER,
            Category.NEWS_RANKING,
            Category.TAB_TRAFFIC -> NewsListFragment.newInstance(getItem(position)!!)
            // These two types are built from the menu item's url and title instead of the
            // category.
            Category.TAB_CUSTOMNEWS -> NewsListFragment.newInstance(items[position].url, items[position].title)
            Category.NEWS_WEBVIEW -> WebChromeFragment.newInstance(items[position].url, items[position].title)
            else -> LivePreviewFragment()
        }
    }

    fun getTitle(position: Int) = items[position].title

    /**
     * Linear search over all Category values on every call. Returns null when no name equals the
     * id.
     */
    fun getItem(position: Int) = Category.values().find { e -> e.name == items[position].id }
}
