/*
 * Hosts the live section: a tab strip built from the configured live menu swaps a video, audio or
 * preview child fragment into one frame. When the menu is empty the strip is hidden and the
 * preview is shown at once; otherwise tabs are added, then the selection listener, then an initial
 * tab is chosen from the page argument, radio mode or the menu's default. Every content change,
 * initial or user-driven, ends in replaceFragment. When the view is torn down, the shared playing
 * state in the companion can hand playback to a floating player before the bindings and listener
 * are released.
 */
package com.ralvevik.chipmunk

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveCastBinding
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.LiveMenu
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.isSDK23
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.sharePref
import com.obmemex.ralvevik.isInRadioMode

import kotlinx.coroutines.Job

import timber.log.Timber

class LiveCastFragment : Fragment(R.layout.fragment_live_cast) {

    private var _binding: FragmentLiveCastBinding? = null
    /**
     * Throws once _binding is cleared in onDestroyView, so use it only between onViewCreated and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private var job1: Job? = null

    private val pageId: String? get() = arguments?.getString("pageId")

    private var firstTime: Boolean = true
    /**
     * Returns true on the first call only, then resets the flag so every later call returns false.
     */
    fun isFirstTime(): Boolean = firstTime.also { firstTime = false }

    private val menuItems: List<LiveMenu> by lazy { AppConfig.get().liveList }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLiveCastBinding.bind(view)

        setSupportActionBar(binding.toolbar) { bar ->
            bar?.setTitle(R.string.tab_livecast)
        }

        if (menuItems.isEmpty()) {
            binding.tabLayout.visibility = View.GONE
            replaceFragment(0)
        } else {
            setupTabLayout()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val inMiniPlayerMode = sharePref.getBoolean("pref_mini_player", true)
        // The overlay service starts only when playback is on, the mini player preference is set
        // (true if absent) and, on API 23 or later, the app may draw overlays.
        if (isPlaying && inMiniPlayerMode && isSDK23() && Settings.canDrawOverlays(requireContext())) {
            FloatingPlayerService.start(context, currentId)
        }

        setSupportActionBar(null)
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        binding.tabLayout.removeAllTabs()
        job1?.let {
            it.cancel()
            job1 = null
        }
        // Cleared last, because the listener and tab cleanup above still read binding.
        _binding = null
    }

    private fun setupTabLayout() = binding.tabLayout.let { tabLayout ->
        menuItems.forEach { menu ->
            Timber.d("-76 , onViewCreated : %s ===> %s", menu.id, menu)
            tabLayout.addTab(tabLayout.newTab(menu.tabId, menu.tabIcon, menu.tabTitle))
        }

        tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        val tabId = when {
            // Page ids "2" and "8" pick their video tab only if the menu contains it; otherwise
            // selection falls through to radio mode or the default.
            pageId == "2" && menuItems.any { it.tabId == 31 } -> 31
            pageId == "8" && menuItems.any { it.tabId == 32 } -> 32
            isInRadioMode() -> 33
            else -> getDefaultTabId()
        }.also {
            Timber.e(
                "-98, onViewCreated: tabId=%s, id=%s, text=%s",
                it, tabLayout.getSelectedTab()?.id, tabLayout.getSelectedTab()?.text
            )
        }

        // Adding the first tab already selects it, and that happens before the listener is
        // attached, so selecting it again would only count as a reselect; call the listener
        // directly so content is still loaded.
        if (tabId == tabLayout.getSelectedTabId()) {
            onTabSelectedListener.onTabSelected(tabLayout.getSelectedTab())
        } else {
            tabLayout.setSelectedTabId(tabId)
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            Timber.d("-28 , onTabSelected : %s == %s", tab?.text, tab?.id)
            // A null tab falls back to 2, which matches no case and shows the preview.
            replaceFragment(tab?.id ?: 2)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun replaceFragment(tabId: Int) {
        Timber.d("-55 , replaceFragment : %s/%s", tabId, isInRadioMode())

        // 31 and 32 are video channels, 33 is the audio channel, anything else shows the preview
        val fragment = when (tabId) {
            31 -> {
                GoogleTracker.send("live", "331")
                LiveVideoFragment.newInstance("331")
            }
            32 -> {
                GoogleTracker.send("live", "332")
                LiveVideoFragment.newInstance("332")
            }
            33 -> {
                GoogleTracker.send("live", "332a")
                LiveAudioFragment.newInstance("332a")
            }
            else -> {
                GoogleTracker.send("live")
                LivePreviewFragment()
            }
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment)
            .commit()
    }

    /**
     * The first item marked default wins, else the first item; for tab ids 31, 32, 33 with only 32
     * marked, the result is 32. This runs only from setupTabLayout, so the list is non-empty.
     */
    private fun getDefaultTabId(): Int = menuItems.firstOrNull { it.default }?.tabId ?: menuItems.first().tabId

    private fun TabLayout.getSelectedTab(): TabLayout.Tab? {
        // Falls back to the first tab when no valid position is selected, for example -1.
        return getTabAt(selectedTabPosition) ?: getTabAt(0)
    }

    private fun TabLayout.setSelectedTabId(tabId: Int) {
        (0 until tabCount).forEach { i ->
            getTabAt(i)?.let { tab ->
                if (tab.id == tabId) {
                    tab.select()
                }
            }
        }
    }

    private fun TabLayout.getSelectedTabId(): Int {
        // Returns 0 when there are no tabs.
        return getSelectedTab()?.id ?: 0
    }

    private fun TabLayout.newTab(id: Int, @DrawableRes icon: Int, @StringRes title: Int): TabLayout.Tab {
        val view = LayoutInflater.from(context).inflate(R.layout.tablive, null)
        val text = view.findViewById<TextView>(R.id.tab_text)
        val img = view.findViewById<ImageView>(R.id.tab_icon)
        text.setText(title)
        img.setImageResource(icon)
        // The id and text are set on the tab as well as shown in the custom view, because the
        // listener and logs read tab.id and tab.text.
        return newTab().setCustomView(view).setId(id).setText(title)
    }

    companion object {
        /**
         * Companion fields are shared by all instances and read here when the view is destroyed.
         */
        var isPlaying = false
        var currentId: String = "332"
    }
}
