/*
 * Displays paged items from a fragment-scoped view model in the inherited newsAdapter, and clears
 * a notification count held by the activity-shared MainViewModel once the view exists.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotifyCentreFragment : Hilt_NotifyCentreFragment() {

    override val viewModel: NotifyCentreViewModel by viewModels()

    private val mainModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed even if
        // the fragment itself survives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }

        mainModel.clearNotificationCount()
    }

    override fun onResume() {
        super.onResume()
        // Analytics is sent on every resume, not only on first creation.
        viewModel.googleAnalytics()
    }
}
