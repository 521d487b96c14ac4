package com.obmemex.ralvevik.view.fragment.main

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ralvevik.revamp2022.view.fragment.AwsTopicFragment
import com.ralvevik.revamp2022.view.fragment.CustomizeNewsFragment
import com.ralvevik.revamp2022.view.ui.ComposeViewActivity
import com.ralvevik.revamp2022.view.ui.WebViewActivity
import com.ralvevik.revamp2022.view.ui.navigation.Screen
import com.ralvevik.revamp2022.viewmodel.SettingsViewModel
import com.ralvevik.utils.DeepLinkHandler
import com.ralvevik.utils.isSDK26
import com.ralvevik.utils.onClick
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.view.OthersSettingPreferenceCategory
import com.ralvolin.newsapp.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PreferenceFragment : Hilt_PreferenceFragment(), Preference.OnPreferenceChangeListener {

	private val viewModel: SettingsViewModel by viewModels()

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		addPreferencesFromResource(R.xml.preferences_settings)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		listView?.run {
			setDivider(null)
		}

		view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBackground))
		// Seeds each list's summary with its selected entry label; later, only autoplay's summary
		// is refreshed in onPreferenceChange.
		arrayOf("pref_autoplay_mode", "pref_theme_mode").forEach { it ->
			findPreference<Preference>(it)?.run {
				onPreferenceChangeListener = this@PreferenceFragment
				if (this is ListPreference) {
					summary = this.entry
				}
			}
		}

		findPreference<OthersSettingPreferenceCategory>("pref_version")?.run {
			companyName = viewModel.companyName
		}

		// Collects for as long as lifecycleScope is active, so every login state the view model
		// emits rewrites the login row.
		lifecycleScope.launch {
			viewModel.isLoggedIn.collect { loggedIn ->
				Timber.d("onViewCreated: %s", loggedIn)
				updateLoginUi(loggedIn)
			}
		}

		findPreference<Preference>("pref_news_alert")?.onClick {
			appNotificationSettings()
		}

		findPreference<Preference>("pref_customize_news")?.apply {
			onClick {
				CustomizeNewsFragment.start(context)
			}
		}



		findPreference<Preference>("pref_now_eye")?.apply {
			// Sets an intent rather than a click handler, so tapping the row makes the preference
			// framework launch ComposeViewActivity with the NowEye route.
			findPreference<Preference>(key)?.intent = getComposeIntent(Screen.NowEye.route)
		}

		findPreference<Preference>("pref_copyright")?.apply {
			onClick {
				viewModel.stopAll()
				WebViewActivity.start(context, viewModel.copyrightUrl, getString(R.string.back))
				viewModel.googleAnalytics(null, "免責及著作聲明")
			}
		}
		findPreference<Preference>("pref_tnc")?.apply {
			onClick {
				viewModel.stopAll()
				WebViewActivity.start(
					context,
					viewModel.tncUrl,
					getString(R.string.back)
				)
				viewModel.googleAnalytics(null, "使用條款")
			}
		}
		findPreference<Preference>("pref_privacy")?.apply {
			onClick {
				Tools.startIntentView(context, viewModel.privacyUrl)
				viewModel.googleAnalytics(null, "私穩政策")
			}
		}
		findPreference<Preference>("pref_ump_reset")?.apply {
			// Hidden from the start. Its summary shows both consent flags and is recomputed after
			// reset so that the new values appear.
			isVisible = false
			summary =
				"canRequestAds=" + viewModel.canRequestAds() + ", isPrivacyOptionsRequired=" + viewModel.isPrivacyOptionsRequired
			onClick {
				viewModel.reset()
				summary =
					"canRequestAds=" + viewModel.canRequestAds() + ", isPrivacyOptionsRequired=" + viewModel.isPrivacyOptionsRequired
			}
		}
		findPreference<Preference>("pref_ump_agreement")?.apply {
			// Shown only when the view model reports that privacy options are required. The toast
			// appears only when the form reports success.
			isVisible = viewModel.isPrivacyOptionsRequired
			onClick {
				viewModel.showPrivacyOptionsForm(requireActivity()) { isSuccess ->
					if (isSuccess) {
						Toast.makeText(context, "私隱權與訊息設定已更新", Toast.LENGTH_SHORT).show()
					}
				}
			}
		}
	}

	/**
	 * Packs a navigation route into the extra_screen extra; every Compose-backed row here picks
	 * its screen this way.
	 */
	fun getComposeIntent(route: String): Intent {
		return Intent(context, ComposeViewActivity::class.java).apply {
			putExtra("extra_screen", route)
		}
	}

	/**
	 * When logged in, the row shows the user id and opens NowId. When logged out, it clears the
	 * summary and opens NowLogin.
	 */
	private fun updateLoginUi(isLogin: Boolean) {
		findPreference<Preference>("pref_now_id")?.apply {
			if (isLogin) {
				title = getString(R.string.now_id)
				summary = viewModel.userId
				intent = getComposeIntent(Screen.NowId.route)
			} else {
				title = getString(R.string.now_login)
				summary = ""
				intent = getComposeIntent(Screen.NowLogin.route)
			}
		}
	}

	override fun onStart() {
		super.onStart()
		viewModel.fireEvent("setting")
	}

	/**
	 * Always returns true, so the new value is stored. For autoplay, a value not found in
	 * entryValues gives index -1 and leaves the summary unchanged.
	 */
	override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
		// Theme changes apply only outside picture-in-picture. DAY maps to MODE_NIGHT_NO, NIGHT to
		// MODE_NIGHT_YES, and any other value to -1, which AppCompatDelegate defines as
		// MODE_NIGHT_FOLLOW_SYSTEM.
		when (preference?.key) {
			"pref_autoplay_mode" -> if (preference is ListPreference) {
				val index = preference.findIndexOfValue(newValue.toString())
				if (index >= 0) {
					preference.summary = preference.entries[index]
				}
			}

			"pref_theme_mode" -> if (!isInPictureInPictureMode()) setNightMode(
				activity as AppCompatActivity,
				when (newValue.toString()) {
					"DAY" -> AppCompatDelegate.MODE_NIGHT_NO
					"NIGHT" -> AppCompatDelegate.MODE_NIGHT_YES
					else -> -1
				}
			)
		}
		return true
	}

	private fun isInPictureInPictureMode(): Boolean {
		// When isSDK26() is false, this returns false without asking the view model.
		return if (isSDK26()) viewModel.isInPictureInPictureMode() else false
	}

	private fun setNightMode(appCompatActivity: AppCompatActivity, mode: Int) {
		val currentMode = AppCompatDelegate.getDefaultNightMode()
		// Does nothing when the mode is unchanged, so picking the same theme again neither
		// reapplies day/night nor builds the deep link.
		if (currentMode != mode) {
			AppCompatDelegate.setDefaultNightMode(mode)
			appCompatActivity.delegate.applyDayNight()
			DeepLinkHandler.with(requireContext()).setBundle(
				bundleOf("pageId" to "15")
			).build()
		}
	}

	private fun appNotificationSettings() {
		// With notifications enabled, this opens the topic screen. Otherwise it opens the system
		// notification settings, where EXTRA_APP_PACKAGE selects this app.
		if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
			AwsTopicFragment.start(requireContext())

		} else {
			startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
				putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
			})
		}
	}
}
