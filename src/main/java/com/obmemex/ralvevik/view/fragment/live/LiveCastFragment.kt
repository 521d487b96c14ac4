/*
 * Hosts three live tabs and swaps a child fragment into R.id.container on each selection: a video
 * fragment for channel 331, a video fragment for channel 332, and LiveAudioFragment for radio. The
 * first tab shown is the radio tab when a MediaService instance exists; otherwise it comes from
 * the "tagId" argument built by newInstance. The companion holds process-wide state (adaptiveUrl,
 * channelId, tutorial), which child fragments write through setCurrent. onDestroyView reads it to
 * hand the current stream to FloatingPlayerService when the screen goes away. A first visit shows
 * a tutorial dialog until it is tapped, and later visits show a splash ad instead.
 */
package com.obmemex.ralvevik.view.fragment.live

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.banner.SplashAd
import com.obmemex.ralvevik.base.BaseFragment
import com.obmemex.ralvevik.helpers.FaceBookLogger
import com.obmemex.ralvevik.helpers.PreferencesHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.response.NewsAppBundle
import com.obmemex.ralvevik.services.FloatingPlayerService
import com.obmemex.ralvevik.services.MediaService
import com.obmemex.ralvevik.view.activities.MainActivity
import com.obmemex.ralvevik.view.fragment.UserDialogFragment
import timber.log.Timber

class LiveCastFragment : BaseFragment() {

  private var defaultTabId: String? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    MainActivity[context, R.string.live]
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // A running MediaService puts the screen on the radio tab; otherwise the argument is used, and
    // a missing argument (null) falls through to tab 0.
    defaultTabId = if (MediaService.getInstance() != null) {
      CHANNEL_RADIO_ID
    } else {
      arguments?.getString("tagId")
    }
    FaceBookLogger.with(context).send("Livecast")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_live_cast, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val layout = view.findViewById<TabLayout>(R.id.tab_layout)
    // The listener is added before the tabs, so when addTab auto-selects the first tab it already
    // fires onTabSelected and loads the channel 331 fragment.
    layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        // Maps position to content: 2 is radio, 1 is channel 332, and any other position is
        // channel 331.
        when (tab.position) {
          2    -> {
            replaceFragment(LiveAudioFragment())
          }
          1    -> {
            replaceFragment(LiveVideoFragment.newInstance(CHANNEL_332_ID))
          }
          else -> {
            replaceFragment(LiveVideoFragment.newInstance(CHANNEL_331_ID))
          }
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
      }

      override fun onTabReselected(tab: TabLayout.Tab) {
      }
    })
    layout.run {
      addTab(layout.newTab(R.drawable.ic_tab_channel, R.string.channel_331))
      addTab(layout.newTab(R.drawable.ic_tab_channel, R.string.channel_332))
      addTab(layout.newTab(R.drawable.ic_tab_audio, R.string.channel_332))
    }
    Timber.d("-71 , onViewCreated : defaultTabId=%s", defaultTabId)
    // For example, "332a" selects 2 and "332" selects 1. "331" or null picks 0, which is already
    // selected, so only the empty onTabReselected runs.
    layout.selectIndex(
      when (defaultTabId) {
        "332"  -> 1
        "332a" -> 2
        else   -> 0
      }
    )
    super.onViewCreated(view, savedInstanceState)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The guide preference defaults to true, so the first visit shows the tutorial; the splash ad
    // appears only once the guide has been dismissed.
    if (PreferencesHelper.getInstance(context).getBoolean("pref_live_guide", true)) {
      showTutorial()
    } else {
      SplashAd.getInstance().show(activity, true)
    }
  }

  override fun onDestroyView() {
    // Runs only when a child fragment has stored a stream URL through setCurrent.
    adaptiveUrl?.let {
      Settings.getInstance().apply {
        val isMiniPlayerEnabled = isMiniPlayerEnabled
        Timber.e("-94 , onDestroyView : %s == %s", isMiniPlayerEnabled, it)
        // canDrawOverlays needs API 23, so below that the floating player is never started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (isMiniPlayerEnabled && android.provider.Settings.canDrawOverlays(context)) {
            // Passes the stored URL and channel id, so the floating player continues whatever
            // stream was last recorded.
            FloatingPlayerService.start(context, it, 8, channelId)
          }
        }
      }
    }

    super.onDestroyView()
  }

  /**
   * Builds a tab whose custom view is inflated from R.layout.tablive, with the given icon and text
   * set on it.
   */
  private fun TabLayout.newTab(@DrawableRes icon: Int, @StringRes title: Int): TabLayout.Tab {
    LayoutInflater.from(context).inflate(R.layout.tablive, null).let { view ->
      val textView = view.findViewById<TextView>(R.id.tab_text)
      val iconView = view.findViewById<ImageView>(R.id.tab_icon)
      textView.setText(title)
      iconView.setImageResource(icon)
      return newTab().setCustomView(view)
    }
  }

  private fun showTutorial() {
    layoutInflater.inflate(R.layout.view_tutorial, null).let { view ->
      tutorial = false
      UserDialogFragment(context).let { dialogFragment ->
        dialogFragment.setCancelable(false)
        dialogFragment.setView(view)
        // The dialog is not cancelable, so this tap is the only way to close it; it also saves the
        // preference as false so the guide does not return.
        view.findViewById<View>(R.id.image_view)?.setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            PreferencesHelper.getInstance(dialogFragment.context).putBoolean("pref_live_guide", false)
            tutorial = true
            dialogFragment.dismiss()
          }
        })
        dialogFragment.show()
      }
    }
  }

  private fun replaceFragment(fragment: Fragment) {
    with(childFragmentManager.beginTransaction()) {
      // replace removes the previous child fragment, and commit applies the change asynchronously.
      replace(R.id.container, fragment)
      commit()
    }
  }

  private fun TabLayout.selectIndex(index: Int) {
    // An index with no tab gives null, and then nothing is selected.
    getTabAt(index)?.select()
  }

  companion object {

    const val CHANNEL_331_ID = "331"
    const val CHANNEL_332_ID = "332"
    const val CHANNEL_RADIO_ID = "332a"
    /**
     * False while the tutorial dialog is showing, true otherwise.
     */
    var tutorial = true
    /**
     * Stream URL and channel recorded by setCurrent; onDestroyView starts the floating player only
     * when the URL is non-null.
     */
    var adaptiveUrl: String? = null
    var channelId = CHANNEL_332_ID

    @JvmStatic fun newInstance(appBundle: NewsAppBundle?): LiveCastFragment {
      // TAB_LIVE331 maps to "331"; any other category, or a null bundle, maps to "332", which
      // selects tab 1.
      val tagId = if (appBundle?.category == Category.TAB_LIVE331) CHANNEL_331_ID else CHANNEL_332_ID
      return LiveCastFragment().apply {
        arguments = Bundle().apply {
          putString("tagId", tagId)
        }
      }
    }

    /**
     * Overwrites both values together; LiveAudioFragment calls it with a null URL to stop the
     * floating player from resuming.
     */
    fun setCurrent(url: String?, id: String) {
      adaptiveUrl = url
      channelId = id
    }
  }
}
