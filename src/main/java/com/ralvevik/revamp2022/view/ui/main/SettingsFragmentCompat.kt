/*
 * Hosts SettingsFragment in a frame layout under its own toolbar. The toolbar is the support
 * action bar while the view exists and is released in onDestroyView. When the view is created, it
 * sets the toolbar title and swaps a fresh SettingsFragment into R.id.frameLayout through the
 * child fragment manager. If the pageId argument is "14", it also opens FragmentNowEyes through
 * FactoryActivity.
 */
package com.ralvevik.revamp2022.view.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ralvolin.newsapp.R
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.view.activities.FactoryActivity
import com.obmemex.ralvevik.view.fragment.main.SettingsFragment
import com.obmemex.ralvevik.view.fragment.settings.FragmentNowEyes
import timber.log.Timber

/**
 * Hosts [SettingsFragment] inside a FrameLayout with its own toolbar.
 */
class SettingsFragmentCompat : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_framelayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBar(view.findViewById<Toolbar>(R.id.toolbar)) { actionBar ->
            actionBar?.title = "設定"
        }

        replaceFragment()

        Timber.d("-34, onViewCreated: %s", arguments)

        // The pageId is removed after launching, so a later onViewCreated on this fragment does
        // not open FragmentNowEyes a second time.
        if (arguments?.getString("pageId") == "14") {
            FactoryActivity.start(context, FragmentNowEyes::class.java)
            arguments?.remove("pageId")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the action bar set in onViewCreated, because that toolbar belonged to the view
        // being destroyed.
        setSupportActionBar(null)
    }

    /**
     * Replace current [Fragment] to given [SettingsFragment].
     */
    fun replaceFragment() {
        val fragment = SettingsFragment()

        // Replace removes whatever fragment is already in frameLayout, so each call leaves exactly
        // one new SettingsFragment there.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, fragment)
            commit()
        }
    }
}
