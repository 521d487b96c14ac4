/*
 * Shows one message in a fragment, taken from the "message" argument, or the error_message string
 * resource when there are no arguments or no such key.
 */
package com.ralvevik.chipmunk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLivePreviewBinding
import com.ralvevik.utils.BaseFragment

class LivePreviewFragment : BaseFragment<FragmentLivePreviewBinding>() {
    /**
     * Passes false so the view is not attached to container here; the fragment framework adds the
     * returned root itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLivePreviewBinding {
        return FragmentLivePreviewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.message.text = arguments?.getString("message") ?: getString(R.string.error_message)
    }

  }
