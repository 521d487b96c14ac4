/*
 * Builds ViewPager2 detail pages from the news ids held by a VideoViewModel. The ids, category,
 * push title and refer value are read once, at construction. Each page gets a bundle with its id,
 * its position and those shared values, and the id's length decides which content fragment is
 * created. Created fragments are stored by position as weak references, so getFragment returns a
 * live page or null.
 */
package com.ralvevik.revamp2022.view.adapter

import android.util.SparseArray

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralvevik.revamp2022.view.fragment.BaseNewsFragment
import com.ralvevik.revamp2022.view.fragment.NewsContentFragment
import com.ralvevik.revamp2022.view.fragment.SportsContentFragment
import com.ralvevik.revamp2022.viewmodel.VideoViewModel
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference

import java.lang.ref.WeakReference

import timber.log.Timber

class SmartStateAdapter(
    fragmentActivity: FragmentActivity,
    viewModel: VideoViewModel
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * The view model is read only here, so reassigning its properties later does not reach this
     * adapter.
     */
    private val items: List<String> = viewModel.newsList
    private val category: Category = viewModel.getCategory()
    private val pushTitle: String? = viewModel.pushTitle
    private val refer: Reference = viewModel.getRefer()

    private val fragmentReferences = SparseArray<WeakReference<BaseNewsFragment>>()

    init {
        Timber.d("savedStateHandle: refer==%s", refer)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): BaseNewsFragment {
        val newsId = items[position]
        // The receiving fragments must read these exact key strings. pushTitle may be null and is
        // stored as null.
        val bundle =
            bundleOf(
                "newsId" to newsId,
                "com.obmemex.ralvevik.POSITION" to position,
                "pushTitle" to pushTitle,
                "com.obmemex.ralvevik.CATEGORY" to category.name,
                "refer" to refer.name
            )
        // Short ids are regular news, longer ones are sports news
        return when {
            // An id of 8 characters opens NewsContentFragment. An id of 9 or more opens
            // SportsContentFragment.
            newsId.length < 9 -> {

                NewsContentFragment.newInstance(bundle)
            }

            else -> SportsContentFragment.newInstance(bundle)
        }.also {
            // A later creation for the same position replaces the entry, and the lock keeps this
            // in step with getFragment.
            synchronized(fragmentReferences) {
                fragmentReferences.put(
                    position,
                    WeakReference(it)
                )
            }
        }
    }

    fun getFragment(position: Int): BaseNewsFragment? {
        synchronized(fragmentReferences) {
            return fragmentReferences[position]?.get()
        }
    }
}
