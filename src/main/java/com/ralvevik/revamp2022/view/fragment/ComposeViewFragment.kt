/*
 * Fragment that shows a single Compose text label and is opened inside FragmentContainerActivity
 * through the companion start helper.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity

class ComposeViewFragment : Fragment() {
    companion object {
        /**
         * A null context is passed on unchanged to the container activity.
         */
        fun start(context: Context?) {
            FragmentContainerActivity.start(context, ComposeViewFragment::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view tree lifecycle is destroyed, so it
        // follows the fragment view's lifetime and not window attachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Text(text = "Hello Compose!!!")
        }
    }
}
