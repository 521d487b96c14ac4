/*
 * Base for live fragments that share a LiveViewModel and a channelId. The view model is created
 * lazily on first access, through a factory given the fragment arguments or an empty bundle, and
 * channelId falls back to "332" when unset.
 */
package com.ralvevik.revamp2022.view.ui.live

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralvevik.revamp2022.viewmodel.LiveViewModel
import com.obmemex.ralvevik.ViewModelFactory

abstract class AbstractLiveFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    val viewModel: LiveViewModel by lazy {
        val args = arguments ?: bundleOf()
        val factory = ViewModelFactory(args)
        ViewModelProvider(this, factory)[LiveViewModel::class.java]
    }

    val channelId: String
        get() =
            arguments?.getString("channelId") ?: "332"
}
