/*
 * Holds app start behind a remote config load: the system splash stays up until appConfig has a
 * value. The observer then opens a maintenance page, shows an update dialog, or runs the consent
 * check, an interstitial ad and the main or tutorial launch. onNewIntent, also called from
 * onCreate, stores the launch data, cancels pending work and reloads the config. dialogMessage,
 * initializationJob and resumeInitialization are shared by onPause and onResume, so a dialog or an
 * interrupted ad wait is restored on return.
 */
package com.ralvevik.revamp2022.view.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivitySplashBinding
import com.ralvevik.revamp2022.view.fragment.NowIdFragment
import com.ralvevik.revamp2022.viewmodel.SplashActivityViewModel
import com.ralvevik.utils.GoogleCmpManager
import com.ralvevik.utils.InterstitialAdManager
import com.ralvevik.utils.UserSettings
import com.ralvevik.utils.startMarket
import com.ralvevik.utils.toBundle
import com.ralvevik.widget.NewsWidgetProvider
import com.obmemex.ralvevik.view.activities.FactoryActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private val viewModel: SplashActivityViewModel by viewModels()
    private val binding: ActivitySplashBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private var alertDialog: AlertDialog? = null
    private var initializationJob: Job? = null
    /**
     * Resource id of the dialog to rebuild on resume; cleared when the dialog was already gone at
     * pause and on each new intent.
     */
    private var dialogMessage: Int? = null
    /**
     * Set in onPause when the ad job was still running, so onResume restarts initialization once.
     */
    private var resumeInitialization = false

    private var launchBundle: Bundle = bundleOf()

    @Inject lateinit var userSettings: UserSettings

    @Inject lateinit var googleCmpManager: GoogleCmpManager

    /**
     * Going through a Provider with lazy get delays creating the ad manager until
     * initializeApplication first uses it.
     */
    @Inject lateinit var splashAdProvider: Provider<InterstitialAdManager>
    private val splashAd: InterstitialAdManager by lazy {
        splashAdProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splashScreen = installSplashScreen()
        setContentView(binding.root)
        // The splash stays while this returns true, so any result, success or failure, releases
        // it.
        splashScreen.setKeepOnScreenCondition {
            viewModel.appConfig.value == null
        }
        title = ""


        viewModel.appConfig.observe(this) {
            if (it.isSuccess) {
                val appConfig = it.getOrThrow()
                // Only a non-empty URL starting with "http" counts as maintenance; any other value
                // falls through to the version check.
                if (appConfig.maintenanceUrl.isNotEmpty() && appConfig.maintenanceUrl.startsWith("http")) {
                    FactoryActivity.start(
                        this,
                        NowIdFragment::class.java,
                        bundleOf("url" to appConfig.maintenanceUrl)
                    )
                    finish()
                } else if (appConfig.isVersionUpdated()) {
                    // The forced dialog's cancel finishes the app, while the optional one's cancel
                    // carries on to initializeApplication.
                    launchDialog(if (appConfig.isForceUpdate) R.string.force_message else R.string.update_message)
                } else {
                    checkAndRequestConsent()
                }
            } else {
                launchDialog(R.string.connection_fail_message)
            }
        }
        // Sends the starting intent through the same path as later ones, which is where the config
        // load begins.
        onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: %s", viewModel.appConfig.value)
        // Rebuilds a dialog that onPause dismissed; the null check avoids showing a second copy.
        dialogMessage?.let { if (alertDialog == null) launchDialog(it) }
        if (resumeInitialization) {
            resumeInitialization = false
            initializeApplication()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // log the launch extras
        intent.extras?.let(viewModel::logEvent)

        // URI data takes precedence over extras; with neither, launchBundle becomes an empty
        // bundle.
        launchBundle = (if (intent.data != null) {
            intent.data?.toBundle()
        } else if (intent.extras != null) {
            intent.extras
        } else null) ?: bundleOf()

        // A new intent drops the pending ad wait and any stale dialog, so only the fresh config
        // result decides the next step.
        initializationJob?.cancel()
        resumeInitialization = false
        dialogMessage = null
        viewModel.loadAppConfig()
    }

    override fun onPause() {
        super.onPause()
        // A dialog closed by one of its buttons is no longer showing, so its message is cleared
        // and it is not rebuilt on resume.
        if (alertDialog?.isShowing != true) dialogMessage = null
        alertDialog?.dismiss()
        alertDialog = null
        if (initializationJob?.isActive == true) resumeInitialization = true
        initializationJob?.cancel()
    }

    private fun checkAndRequestConsent() {
        googleCmpManager.checkAndRequestConsent(this, false) {
            Timber.d("initializeApplication: %s", it)
            // The consent result is only logged; initialization runs whatever it is.
            initializeApplication()
        }
    }

    private fun initializeApplication() {
        // Loading starts before the delay, so the 500 ms pause and waitForAdLoad overlap with the
        // load.
        splashAd.load(bundleOf("Now_app_action" to "app_open"))
        initializationJob = lifecycleScope.launch {
            delay(500)
            splashAd.apply {
                waitForAdLoad()
                // The main launch runs only in the show callback, so cancelling the job before
                // then also skips it.
                show(this@SplashActivity) {
                    launchMainActivity()
                }
            }
        }
    }

    private fun launchMainActivity() {
        NewsWidgetProvider.update(this@SplashActivity)
        Timber.v("launchActivity : %s", launchBundle)
        if (viewModel.shouldShowUserGuide) {
            // The tutorial is started without launchBundle; only MainActivity receives the launch
            // data.
            startActivity(Intent(this, TutorialActivity::class.java))
        } else {
            MainActivity.start(this, launchBundle)
        }
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    private fun downloadApp() {
        startMarket()
        finish()
    }

    private fun createAlertDialog(message: Int): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(message)
        dialogBuilder.setCancelable(false)

        if (message == R.string.force_message) {
            dialogBuilder.setTitle(R.string.update_hints)
            dialogBuilder.setNegativeButton(R.string.download) { _, _ ->
                downloadApp()
            }
            dialogBuilder.setPositiveButton(R.string.cancel) { _, _ ->
                // User cancelled the dialog
                finish()
            }
        } else if (message == R.string.update_message) {
            dialogBuilder.setTitle(R.string.update_hints)
            dialogBuilder.setNegativeButton(R.string.download) { _, _ ->
                downloadApp()
            }
            dialogBuilder.setPositiveButton(R.string.update_cancel) { _, _ ->
                // User cancelled the dialog
                initializeApplication()
            }
        } else if (message == R.string.connection_fail_message) {
            dialogBuilder.setTitle(R.string.error)
            dialogBuilder.setNegativeButton(R.string.retry) { _, _ ->
                viewModel.loadAppConfig()
            }
            dialogBuilder.setPositiveButton(R.string.cancel) { _, _ ->
                // User cancelled the dialog
                finish()
            }
        }

        return dialogBuilder.create()
    }

    private fun launchDialog(message: Int) {
        // Stored before showing so onResume can rebuild the dialog after a pause.
        dialogMessage = message
        alertDialog = createAlertDialog(message)
        alertDialog?.show()
    }
}
