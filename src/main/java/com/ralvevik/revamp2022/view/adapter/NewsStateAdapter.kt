/*
 * Supplies the pages of a ViewPager2, one fragment for each AppMenu entry, kept in the given
 * fragment's child fragment manager and tied to its view lifecycle. Because the constructor reads
 * viewLifecycleOwner, it must run after that fragment has created its view. createFragment picks
 * the fragment class from the menu id. getItemId and containsItem give each page an id taken from
 * its menu, so the pager can keep or drop fragments as the list changes. setData replaces the list
 * and dispatches a DiffUtil result, while setList replaces it and marks every page as changed.
 */
package com.ralvevik.revamp2022.view.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralvevik.data.remote.model.AppMenu
import com.ralvevik.revamp2022.view.fragment.CustomNewsFragment
import com.ralvevik.revamp2022.view.fragment.EditorNewsFragment
import com.ralvevik.revamp2022.view.fragment.EnglishNewsFragment
import com.ralvevik.revamp2022.view.fragment.EnterNewsFragment
import com.ralvevik.revamp2022.view.fragment.FinanceNewsFragment
import com.ralvevik.revamp2022.view.fragment.InterNewsFragment
import com.ralvevik.revamp2022.view.fragment.LifeTechNewsFragment
import com.ralvevik.revamp2022.view.fragment.LocalNewsFragment
import com.ralvevik.revamp2022.view.fragment.SimpleItemFragment
import com.ralvevik.revamp2022.view.fragment.SportsNewsFragment
import com.ralvevik.revamp2022.view.fragment.TopicNewsFragment
import com.ralvevik.revamp2022.view.ui.newslist.WebChromeFragment
import com.obmemex.ralvevik.model.Category

class NewsStateAdapter(fragment: Fragment) : FragmentStateAdapter(
    fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle
) {
    /**
     * Starts empty, so the pager shows no pages until setData or setList is called.
     */
    private var dataList: List<AppMenu> = emptyList()

    override fun getItemCount(): Int = dataList.size

    /**
     * A page's id follows its menu (id and title, as AppMenu.equals), not its position, so a page
     * keeps its fragment when menus before it come or go, and a new menu gets a new one.
     */
    override fun getItemId(position: Int): Long =
        dataList[position].let { it.id + it.title }.hashCode().toLong()

    /**
     * The pager asks this whether a saved fragment still belongs to the list. It recomputes each
     * current id in a linear scan.
     */
    override fun containsItem(itemId: Long): Boolean = dataList.indices.any { getItemId(it) == itemId }

    /**
     * Ids are matched exactly. The three TOPIC ids share TopicNewsFragment with different
     * categories. The custom and webview pages take the menu's URL and title, and any unknown id
     * falls back to SimpleItemFragment.
     */
    override fun createFragment(position: Int): Fragment = when (dataList[position].id) {
        "TOPIC_FEATURE" -> TopicNewsFragment.newInstance(Category.TOPIC_FEATURE)
        "TOPIC_OPINION" -> TopicNewsFragment.newInstance(Category.TOPIC_OPINION)
        "TOPIC_TRACKER" -> TopicNewsFragment.newInstance(Category.TOPIC_TRACKER)
        "TAB_CUSTOMNEWS" -> CustomNewsFragment.newInstance(
            dataList[position].webUrl, dataList[position].title
        )
        "NEWS_ENTERTAINMENT" -> EnterNewsFragment()
        "NEWS_ENGLISH" -> EnglishNewsFragment()
        "NEWS_LOCAL" -> LocalNewsFragment()
        "NEWS_INTER" -> InterNewsFragment()
        "NEWS_EDITOR" -> EditorNewsFragment()
        "NEWS_FINANCE" -> FinanceNewsFragment()
        "TAB_LIFETECH" -> LifeTechNewsFragment()
        "NEWS_SPORTS" -> SportsNewsFragment()
        "NEWS_WEBVIEW" -> WebChromeFragment.newInstance(
            dataList[position].webUrl, dataList[position].title
        )
        else -> SimpleItemFragment()
    }

    fun getTitle(position: Int): String = dataList[position].title

    fun getCategoryFromId(position: Int) = Category.fromId(dataList[position].id)

    fun setData(newDataList: List<AppMenu>) {
        // The diff runs against the old list before it is replaced. The list is then swapped
        // before dispatching, because the pager reads getItemCount and item ids while it applies
        // the updates.
        val result = DiffUtil.calculateDiff(AppMenuDiffCallback(dataList, newDataList))
        this.dataList = newDataList
        result.dispatchUpdatesTo(this)
    }

    /**
     * Replaces the list without a diff, so pages are reported as changed but never as inserted or
     * removed. The range uses the new list's size, and an empty new list sends no notification.
     */
    fun setList(newDataList: List<AppMenu>) {
        dataList = newDataList

        if (itemCount > 0) {
            this.notifyItemRangeChanged(0, itemCount)
        }
    }

}
