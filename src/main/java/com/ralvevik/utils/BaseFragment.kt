/*
 * Holds a subclass-supplied view binding from onCreateView until onDestroyView, so views are
 * reached only while they exist. binding throws when read outside that span, while rootView
 * returns null instead.
 */
package com.ralvevik.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    protected var _binding: VB? = null
    protected val binding: VB
        get() = _binding!!

    protected val rootView: VB?
        get() = _binding

    /**
     * Turns true in onStart and is not reset anywhere in this class.
     */
    var isInitialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isInitialized = true
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
