/*
 * Builds a settings screen from a preference XML resource and handles taps and value changes on a
 * fixed set of keys. onViewCreated sets this fragment as the click listener for the navigation
 * entries and as the change listener for the two list settings. Every later callback therefore
 * arrives in onPreferenceClick or onPreferenceChange and is routed by key through a when
 * expression. Clicks open other screens or web pages and send analytics; changes send analytics
 * and, for the theme, switch the process-wide night mode and then start ActivityHelper.
 */
package com.obmemex.ralvevik.view.fragment.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.ui.CustomizeNewsActivity
import com.ralvevik.revamp2022.view.ui.main.SettingsFragmentCompat
import com.ralvevik.utils.ActivityHelper
import com.ralvevik.utils.GoogleTracker
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.view.activities.FactoryActivity
import com.obmemex.ralvevik.view.activities.LiveChatActivity
import com.obmemex.ralvevik.view.activities.WebViewActivity
import com.obmemex.ralvevik.view.fragment.NotificationOptionsFragment
import com.obmemex.ralvevik.view.fragment.settings.FragmentNowEyes

import timber.log.Timber

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dividers are cleared only once the preference list view exists.
        if (listView != null) {
            setDivider(null)
        }
        // A key missing from the XML makes findPreference return null, and the safe call skips it,
        // so that entry gets no listener and its taps never reach onPreferenceClick.
        listOf(
            "pref_news_alert",
            "pref_customize_news",
            "pref_now_eye",
            "pref_live_chat",
            "pref_copyright",
            "pref_tnc",
            "pref_privacy"
        ).forEach { findPreference<Preference>(it)?.onPreferenceClickListener = this }

        listOf(
            "pref_autoplay_mode",
            "pref_theme_mode",
        ).forEach {
            val preference = findPreference<Preference>(it)
            if (preference != null) {
                preference.onPreferenceChangeListener = this
                // A ListPreference shows the label of its stored value as its summary at view
                // creation; for example, a stored "NIGHT" shows the label paired with "NIGHT" in
                // its entries.
                if (preference is ListPreference) {
                    preference.summary = preference.entry
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // These run on every onStart, so returning from an activity launched below counts as
        // another view.
        TrackerHelper.sendView("SettingMain")
        GoogleTracker.send("setting")
    }

    override fun onPreferenceClick(preference: Preference?): Boolean {
        Timber.d("-138, onPreferenceClick:%s", preference?.key)
        // Only the seven keys wired in onViewCreated can arrive here; any other key matches no
        // branch and does nothing.
        when (preference?.key) {
            "pref_news_alert" -> {
                // Which screen opens depends on the API level and whether notifications are
                // enabled; see appNotificationSettings.
                appNotificationSettings()
            }
            "pref_customize_news" -> {
                CustomizeNewsActivity.start(requireContext())
            }
            "pref_now_eye" -> {
                FactoryActivity.start(context, FragmentNowEyes::class.java)
            }
            "pref_live_chat" -> {
                LiveChatActivity.start(context)
                GoogleTracker.send("settings", null, "在線查詢")
            }
            "pref_copyright" -> {
                WebViewActivity.start(
                    context,
                    "https://media.example/images/html/service/cp_copyright.html",
                    "SETTING",
                    getString(R.string.back)
                )
                GoogleTracker.send("settings", null, "免責及著作聲明")
            }
            "pref_tnc" -> {
                WebViewActivity.start(
                    context,
                    "https://media.example/images/html/service/tnc.html",
                    "SETTING",
                    getString(R.string.back)
                )
                GoogleTracker.send("settings", null, "使用條款")
            }
            "pref_privacy" -> {
                Tools.startIntentView(
                    context,
                    "https://www.corp.example/privacy-statement/for-customers/index.page?locale=zh"
                )
                GoogleTracker.send("settings", null, "私穩政策")
            }
        }
        // Returns false for every key, including handled ones, so the click is reported as not
        // consumed and the preference's default handling may still run.
        return false
    }

    /**
     * The listener runs before the new value is stored; returning true for every key lets each
     * change be persisted after the side effects below.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        Timber.d("-140, onPreferenceChange:%s == %s", preference?.key, newValue)
        when (preference?.key) {
            "pref_autoplay_mode" -> {
                // A null newValue becomes the string "null" and falls to the else branch, so it is
                // tracked as AutoPlay_Wifi.
                when (newValue.toString()) {
                    "ON" -> TrackerHelper.sendEvent("ui_action", "click", "AutoPlay_Both")
                    "OFF" -> TrackerHelper.sendEvent("ui_action", "click", "AutoPlay_NO")
                    else -> TrackerHelper.sendEvent("ui_action", "click", "AutoPlay_Wifi")
                }
                ((parentFragment as? SettingsFragmentCompat)?.apply {
                    // replaceFragment runs only when the parent fragment is a
                    // SettingsFragmentCompat; with any other parent, the safe cast gives null and
                    // nothing happens.
                    replaceFragment()
                })
            }
            "pref_theme_mode" -> {
                // "DAY" maps to MODE_NIGHT_NO and "NIGHT" to MODE_NIGHT_YES; any other value,
                // including null as "null", maps to following the system. The host activity must
                // be an AppCompatActivity, or the cast throws.
                setNightMode(
                    activity as AppCompatActivity, when (newValue.toString()) {
                        "DAY" -> AppCompatDelegate.MODE_NIGHT_NO
                        "NIGHT" -> AppCompatDelegate.MODE_NIGHT_YES
                        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                )
            }
        }
        return true
    }

    private fun setNightMode(activity: AppCompatActivity, newDefaultNightMode: Int) {
        // Re-selecting the mode that is already the default does nothing: it is not applied again
        // and ActivityHelper is not started.
        if (AppCompatDelegate.getDefaultNightMode() != newDefaultNightMode) {
            AppCompatDelegate.setDefaultNightMode(newDefaultNightMode)
            // Make sure the local night mode is ready
            activity.delegate.applyDayNight()
            ActivityHelper.start(
                activity,
                bundleOf("pageId" to "15")
            )
        }
    }

    private fun appNotificationSettings() {
        // From API 26 on, enabled notifications open the in-app options screen, and disabled ones
        // open the system's per-app notification page for this package. Below API 26, where that
        // settings action does not exist, the app details screen is opened through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                FactoryActivity.start(
                    context,
                    NotificationOptionsFragment::class.java
                )
            } else {
                val intent = Intent().apply {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
                }
                startActivity(intent)
            }
        } else {
            val intent = Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.parse("package:" + requireContext().packageName)
            }
            startActivity(intent)
        }
    }
}
