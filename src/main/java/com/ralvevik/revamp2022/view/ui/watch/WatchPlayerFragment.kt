/*
 * Shows the watch pager in a full-screen dialog by moving the one ViewPager2 instance between its
 * inline parent and this dialog. On view creation the pager goes from parentView into the dialog's
 * frame layout with the holder's fullscreen controls on. onDestroyView moves it back with those
 * controls off. While the fragment exists, the companion's instance lets other code set the
 * toolbar title and visibility, and the floating player is hidden. The menu offers sharing, which
 * needs withNewsDetails to have been called first. It also offers a speed picker, which stores the
 * speed in WatchVideoFragment.currentSpeed and pushes it to the player through the pager's
 * adapter.
 */
package com.ralvevik.revamp2022.view.ui.watch

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentFullScreenBinding
import com.ralvevik.chipmunk.FloatingPlayerService
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.view.ui.base.BaseDialogFragment
import com.ralvevik.revamp2022.view.ui.base.DialogInterface3
import com.ralvevik.utils.getWatchPlayerHolder
import com.ralvevik.utils.setActionBarIsVisible
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.shareText
import com.ralvevik.utils.viewLifecycle
import com.ralvevik.utils.GoogleTracker
import com.obmemex.ralvevik.isInPictureMode
import com.obmemex.ralvevik.helpers.ScreenHelper

import timber.log.Timber

class WatchPlayerFragment(
    val viewPager2: ViewPager2,
    val parentView: ViewGroup,
) : BaseDialogFragment(R.layout.fragment_full_screen), DialogInterface3 {

    /**
     * lateinit: selecting share before withNewsDetails throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsDetails: NewsDetails

    override var mode = 6
    var binding: FragmentFullScreenBinding by viewLifecycle()

    fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroyView; while null, setToolbar does nothing
         * because of the safe calls.
         */
        var instance: DialogInterface3? = null

        fun setToolbar(title: String, visible: Boolean) {
            instance?.setToolbarTitle(title)
            instance?.setToolbarVisibility(visible)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // The floating player is shown again in onDestroyView, so the two calls stay paired when
        // picture mode is on.
        if (isInPictureMode) FloatingPlayerService.hide(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.watch_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val menuItem = menu.findItem(R.id.action_speed)
        // With no action view, no click listener is set and speedText is not assigned here.
        menuItem.actionView?.let { actionView ->
            actionView.setOnClickListener {
                showSpeedDialog()
            }
            menuItem.actionView?.apply {
                findViewById<TextView?>(R.id.speed_text)?.run {
                    speedText = this
                    // Example: currentSpeed 1.5f gives the label "1.5x", which showSpeedDialog
                    // later passes as the selected option.
                    speedText.text = String.format("%sx", WatchVideoFragment.currentSpeed)
                }
            }
            Timber.d("-51, onPrepareOptionsMenu: %s", 2222)
        }
        Timber.d("-53, onPrepareOptionsMenu: %s", 111)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                Timber.d("-40, onOptionsItemSelected: %s", "share")
                context?.run {
                    shareText(
                        this,
                        newsDetails.title,
                        "https://portal.example/link.jsp?newsId=${newsDetails.newsId}&pageId=nowwatch",
                    )
                }
                GoogleTracker.share("watch", WatchVideoFragment.currentTitle, newsDetails)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFullScreenBinding.bind(view)
        this.binding = binding
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // outlineProvider only exists from Lollipop; clearing it removes the app bar's
            // elevation shadow.
            binding.appbarLayout.outlineProvider = null
        }
        setSupportActionBar(this, binding.toolbar) {
            this?.title = this@WatchPlayerFragment.title
            this?.setDisplayHomeAsUpEnabled(true)
        }
        viewPager2.getWatchPlayerHolder()?.setFullscreen(true)
        // Both containers are emptied before addView, because a view that still has a parent
        // cannot be added to another one.
        binding.frameLayout.removeAllViews()
        parentView.removeAllViews()
        binding.frameLayout.addView(viewPager2)
        Timber.d(
            "-34, onCreate: %s",
            ::speedText.isInitialized
        )
    }

    override fun onDestroyView() {
        // Reverses the move from onViewCreated before the view is torn down, so the pager returns
        // to parentView.
        binding.frameLayout.removeAllViews()
        parentView.removeAllViews()
        parentView.addView(viewPager2)
        viewPager2.getWatchPlayerHolder()?.setFullscreen(false)
        instance = null
        if (isInPictureMode) FloatingPlayerService.show(requireContext())
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ScreenHelper.hideSystemUi(activity)
        Timber.d("-78, onConfigurationChanged: %s", newConfig.orientation)
    }

    override fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
        // Reapplies the fullscreen controls each time the title is set from outside.
        viewPager2.getWatchPlayerHolder()?.setFullscreen(true)
    }

    override fun setToolbarVisibility(visible: Boolean) {
        setActionBarIsVisible(this, visible)
        if (!visible) {
            ScreenHelper.hideSystemUi(requireActivity())
        }
    }

    /**
     * Returns this so the details and title can be set in the same expression that creates the
     * fragment.
     */
    fun withNewsDetails(newsDetails: NewsDetails): WatchPlayerFragment {
        this.newsDetails = newsDetails
        title = newsDetails.title
        return this
    }

    private fun setPlayerSpeed() {
        (viewPager2.adapter as? WatchPagerAdapter)?.also {
            it.watchPlayer.mediumPlayer.setSpeed(WatchVideoFragment.currentSpeed)
        }
    }

    /**
     * Assigned in onPrepareOptionsMenu when the action view contains speed_text; showSpeedDialog
     * reads it to preselect the option.
     */
    lateinit var speedText: TextView

    private fun showSpeedDialog() {
        // Only the four "x" labels map to a distinct speed; any other choice, including the first
        // entry, falls to else and gives 1f.
        val optionls = listOf(
            "播放速度",
            "0.5x",
            "1.0x",
            "1.5x",
            "2.0x",
        )

        BottomOptionsDialog(
            requireContext(),
            optionls,
            selectedOption = speedText.text.toString(),
        ) {
            // Example: choosing "0.5x" stores 0.5f, setPlayerSpeed applies it, and the menu label
            // becomes "0.5x".
            WatchVideoFragment.currentSpeed = when (it) {
                "0.5x" -> 0.5f
                "1.0x" -> 1f
                "1.5x" -> 1.5f
                "2.0x" -> 2f
                else -> 1f
            }
            setPlayerSpeed()
            speedText.text = it.takeUnless { it == "選擇速度" } ?: "1.0x"
        }.show()
    }
}
