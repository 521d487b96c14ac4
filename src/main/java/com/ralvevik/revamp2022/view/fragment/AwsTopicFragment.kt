/*
 * Notification settings screen with one switch per AWSTopic. Each switch shows whether the system
 * notification channel whose id is that topic's topicArn is enabled. Switches cannot be toggled in
 * place: tapping one opens the system channel settings through an activity-result launcher, and on
 * return the tapped topic's switch is re-read from NotificationManager. Categories and rows are
 * built in code in onViewCreated, after the XML resource loads. A debug-only category lists stored
 * token values.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.app.NotificationManager
import android.content.SharedPreferences
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.ralvolin.newsapp.R
import com.ralvevik.AppConstants
import com.ralvevik.arnKey
import com.ralvevik.enabledKey
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.utils.setTitle
import com.ralvevik.utils.sharePref
import com.obmemex.ralvevik.AWSTopic
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class AwsTopicFragment : Hilt_AwsTopicFragment() {

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Topics whose switches updateSwitchPreferenceStates refreshes; it starts as every topic and
     * is narrowed to the tapped one in topicPreference.
     */
    private var awsTopicList: List<AWSTopic> = AWSTopic.values().toList()

    /**
     * Registered at construction because activity-result launchers must be registered before the
     * fragment is created; the callback ignores the result code and just re-reads the channel
     * states.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        Timber.d(" : %s", result.resultCode)
        updateSwitchPreferenceStates()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_push)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.news_alert)

        // Categories appear in creation order: this one, then the next, then the debug one when
        // enabled.
        val categoryNewsAlert = buildCategory("新聞提示")
        val categoryEditPush = buildCategory("編輯推介")
        AWSTopic.values().forEach { topic ->
            val switchPreference = topicPreference(topic)
            when (topic) {
                // Only BREAKING goes in the first category; every other topic goes in the second.
                AWSTopic.BREAKING -> categoryNewsAlert.addPreference(switchPreference)
                else -> categoryEditPush.addPreference(switchPreference)
            }
        }

        if (AppConstants.isDebugMode) {
            val categoryDebug = buildCategory("開發模式")
            // Each entry maps a shown title to the key that tokenPreference reads.
            mapOf(
                "Token" to "registrationId",
                "endPointArn" to "endpointArn",
            ).forEach { (title, key) ->
                categoryDebug.addPreference(tokenPreference(title, key))
            }
        }

        // Sets the initial switch states only after all switches exist, since it looks them up by
        // key.
        updateSwitchPreferenceStates()
        Timber.d("onViewCreated : %s", sharedPreferences)
    }

    private fun configure(
        preference: Preference,
        text: String,
        block: Preference.OnPreferenceClickListener? = null,
    ) {
        preference.title = text
        preference.isIconSpaceReserved = false
        // A null block clears any click listener.
        preference.onPreferenceClickListener = block
    }

    private fun buildCategory(text: String): PreferenceCategory {
        return PreferenceCategory(requireContext()).also { category ->
            configure(category, text) {
                Timber.d("onViewCreated : %s", 123)
                true
            }
            preferenceScreen.addPreference(category)
        }
    }

    private fun tokenPreference(title: String, key: String): Preference {
        return Preference(requireContext()).also { preference ->
            val value = sharePref.getString(key, "") ?: "-"

            // The value is read once, when the row is built, so it does not update while the
            // screen stays open.
            preference.summary = value
            configure(preference, title) {
                Timber.d("tokenPreference : %s", value)
                true
            }
        }
    }

    private fun topicPreference(topic: AWSTopic): SwitchPreference {
        return SwitchPreference(requireContext()).also { preference ->
            // Tapping opens the system channel settings; the switch itself is read-only
            configure(preference, topic.title) {
                // Narrows the refresh list so that, when the settings screen returns, only this
                // topic's switch is re-read.
                awsTopicList = listOf(topic)
                startActivity(topic.topicArn)
                true
            }

            // This key is how updateSwitchPreferenceStates finds the switch again.
            preference.key = topic.enabledKey
            // Rejecting every change keeps the switch from flipping on tap; only
            // updateSwitchPreferenceStates sets its checked state.
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
                false
            }

            if (AppConstants.isDebugMode) {
                preference.summary = sharePref.getString(topic.arnKey, "") ?: "-"
            }
        }
    }

    private fun updateSwitchPreferenceStates() {
        awsTopicList.forEach { notificationType ->
            val id = notificationType.topicArn
            var isOpen = false
            val channel = notificationManager.getNotificationChannel(id)
            // A channel counts as on only if it exists and its importance is not IMPORTANCE_NONE;
            // a blocked channel or one never created leaves the switch unchecked.
            if (channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE) {
                isOpen = true
            }
            Timber.d("updateSwitchPreferenceStates : %s => %s ", id, isOpen)
            val switchPreference =
                findPreference<Preference>(notificationType.enabledKey) as? SwitchPreference
            switchPreference?.isChecked = isOpen
        }
    }

    private fun startActivity(channelId: String) {
        // The action string matches Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS; the channel id
        // passed is the topic's topicArn.
        val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").also {
            it.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            it.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        }
        // Launched through the result launcher rather than started directly, so that returning
        // triggers the state refresh.
        resultLauncher.launch(intent)
    }

    companion object {
        /**
         * Opens this screen inside FragmentContainerActivity.
         */
        fun start(context: Context) {
            FragmentContainerActivity.start(context, AwsTopicFragment::class.java)
        }
    }
}
