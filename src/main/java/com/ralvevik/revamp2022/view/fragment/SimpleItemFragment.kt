/*
 * Shows a title on the error button and adds a back button that pops navigation back to the
 * menu_live destination. newInstance stores the title in the arguments, and onViewCreated reads it
 * back.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentSimpleBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimpleItemFragment : Hilt_SimpleItemFragment() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSimpleBinding = FragmentSimpleBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.errorButton) {
            isVisible = true
            // Falls back to "TITLE" when there are no arguments or no "title" key, as when the
            // fragment is not built through newInstance.
            text = arguments?.getString("title") ?: "TITLE"
        }

        // The button is added as the last child of the root only when the root is a ViewGroup.
        // Otherwise it is never shown.
        val backButton = Button(context).apply {
            setText(R.string.back)
            setOnClickListener {
                // With inclusive set to false, this pops every destination above menu_live and
                // keeps menu_live itself.
                findNavController()
                    .popBackStack(R.id.menu_live, false)
            }
        }

        (view as? ViewGroup)?.addView(backButton)
    }

    companion object {
        fun newInstance(title: String) = SimpleItemFragment().apply {
            arguments = bundleOf("title" to title)
        }
    }
}
