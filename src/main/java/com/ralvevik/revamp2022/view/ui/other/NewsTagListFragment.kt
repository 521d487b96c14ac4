/*
 * Reuses the NewsListFragment screen but supplies a TagNewsViewModel. It is created lazily on
 * first access through a ViewModelFactory built from the fragment's arguments, or from an empty
 * bundle when none were set, and it is scoped to this fragment.
 */
package com.ralvevik.revamp2022.view.ui.other

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.ralvevik.revamp2022.view.ui.newslist.NewsListFragment
import com.ralvevik.revamp2022.viewmodel.TagNewsViewModel
import com.obmemex.ralvevik.ViewModelFactory

import timber.log.Timber

class NewsTagListFragment : NewsListFragment() {

    override val viewModel: TagNewsViewModel by lazy {
        val bundle = arguments ?: bundleOf()
        val factory = ViewModelFactory(bundle)
        ViewModelProvider(this, factory)[TagNewsViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        Timber.d("-23, onResume: %s", 1)
    }
}
