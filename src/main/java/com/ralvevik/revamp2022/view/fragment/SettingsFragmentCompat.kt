/*
 * Shows a settings screen: it inflates a frame layout, makes its toolbar the support action bar,
 * and swaps a PreferenceFragment into the frame through the child fragment manager. When the
 * arguments carry pageId "14", it also starts NowEyeFragment and removes that key.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvolin.newsapp.R
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.view.fragment.main.PreferenceFragment
import timber.log.Timber

class SettingsFragmentCompat : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_framelayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBar(view.findViewById(R.id.toolbar)) {
            this?.title = "設定"
        }

        replaceFragment()

        Timber.d("onViewCreated: %s", arguments)
        when (arguments?.getString("pageId")) {
            "14" -> {
                NowEyeFragment.start(requireContext())
                // The arguments bundle stays with the fragment when its view is recreated, so
                // dropping the key stops a later onViewCreated from starting NowEyeFragment again.
                arguments?.remove("pageId")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the toolbar call in onViewCreated, so this view's toolbar is no longer passed
        // on once the view is gone.
        setSupportActionBar(null)
    }

    /**
     * It uses replace rather than add, so calling it again swaps in a fresh PreferenceFragment
     * instead of stacking one, and commit applies it asynchronously.
     */
    fun replaceFragment() {
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, PreferenceFragment())
            .commit()
    }
}
