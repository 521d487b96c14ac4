/*
 * Backs the settings screen with config URLs, live-playback controls, consent-form handling and
 * analytics, each forwarded to an injected collaborator. Every INowIdManager member is delegated
 * to the injected NowIdHelper, and fireEvent reads isLoggedIn from that delegation.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.helper.NowIdHelper
import com.ralvevik.data.repository.INowIdManager
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.utils.GoogleCmpManager
import com.obmemex.ralvevik.helpers.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val liveRepository: LiveRepository,
    private val networkConfig: NetworkConfig,
    private val nowIdInstance: NowIdHelper, private val analytics: Analytics,
    private val googleCmpManager: GoogleCmpManager
) : ViewModel(), INowIdManager by nowIdInstance {

    /**
     * Custom getters read NetworkConfig on every access, so values are never cached here.
     */
    val companyName get() = networkConfig.companyName
    val copyrightUrl get() = networkConfig.copyrightUrl
    val tncUrl get() = networkConfig.tncUrl
    val privacyUrl get() = networkConfig.privacyUrl

    fun isInPictureInPictureMode(): Boolean {
        return liveRepository.isInPictureInPictureMode()
    }

    fun stopAll() {
        liveRepository.stopAll()
    }

    fun accountQuery(context: Context) {
        // Opens a fixed account page through whatever app handles ACTION_VIEW for the URL.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tv-portal.example/my-account")))
    }

    fun googleAnalytics(v2: String?, data: String?) {
        analytics.logEvent(
            eventName = "now_page_view",
            v1 = "setting",
            v2 = v2,
            data = data
        )
    }

    /**
     * Page path joins both levels, e.g. v1 "setting", v2 "about" gives "setting:about", while a
     * null v2 gives just "setting"; now_login is "1" or "0" from isLoggedIn at call time.
     */
    fun fireEvent(v1: String, v2: String? = null) {
        analytics.fireEvent(
            "now_page_view", v1, v2, extras = bundleOf(
                "now_page_path" to if (v2 == null) v1 else "$v1:$v2",
                "now_login" to if (isLoggedIn.value) "1" else "0"
            )
        )
    }

    /**
     * onComplete receives the Boolean result reported by the consent manager.
     */
    fun showPrivacyOptionsForm(activity: Activity, onComplete: (Boolean) -> Unit) =
        googleCmpManager.showPrivacyOptionsForm(activity, onComplete)
    fun reset() = googleCmpManager.reset()
    fun canRequestAds(): Boolean = googleCmpManager.canRequestAds()
    /**
     * Queried afresh on each read, not stored.
     */
    val isPrivacyOptionsRequired: Boolean get() = googleCmpManager.isPrivacyOptionsRequired()
}
