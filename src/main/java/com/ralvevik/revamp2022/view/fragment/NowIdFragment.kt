/*
 * Hosts a web login page in a WebView and turns its final navigation into an activity result.
 * start opens FactoryActivity with the target URL under "url", and setupView loads it with a
 * client that sends every intercepted navigation to handleUrlIntercept. A URL ending in the
 * success marker asks the shared NMAFnowID instance to link the login. If that returns true, the
 * nowId goes back to the caller and the activity closes one second later. A URL ending in the
 * cancel marker closes it at once.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentSimpleWebviewBinding
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.view.activities.FactoryActivity
import com.obmemex.nowtv.nmaf.nowID.NMAFnowID
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NowIdFragment : Hilt_NowIdFragment(R.layout.fragment_simple_webview) {

    private var _binding: FragmentSimpleWebviewBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Nullable shared instance, so every use is null-guarded or smart-cast after the == true check
     * in handleSuccessTag.
     */
    private val nowId = NMAFnowID.getSharedInstance()


    companion object {
        // Matched with endsWith against the whole URL, so ".../done?r=SUCCESSTAG" matches but
        // ".../SUCCESSTAG?x=1" does not.
        private const val TAG_SUCCESS = "SUCCESSTAG"
        private const val TAG_CANCEL = "CANCELTAG"
        // Milliseconds between a successful link and setting the result and finishing.
        private const val DELAY_FINISH_TIME = 1_000L

        // The URL travels in the fragment arguments under "url", the key setupView reads back.
        fun start(context: Context?, url: String) {
            FactoryActivity.start(context, NowIdFragment::class.java, bundleOf("url" to url))
        }
    }

    @Inject
    lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSimpleWebviewBinding.bind(view)

        setupToolbar()
        setupView()
        fireEvent()
    }

    private fun setupToolbar() {
        (requireActivity() as? FragmentContainerActivity)?.apply {
            configureToolbar { toolbar, actionBar ->
                actionBar?.title = this@NowIdFragment.getString(R.string.cate_noweye)

                // The toolbar is hidden, so the title and close icon below stay invisible unless
                // something shows it again.
                toolbar.visibility = View.GONE
                // Set up the navigation icon
                toolbar.setNavigationIcon(R.drawable.baseline_close_white_24)

                // Set up the navigation icon click listener
                toolbar.setNavigationOnClickListener {
                    // Going through the back dispatcher lets any registered back callbacks run
                    // before the activity pops.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun setupView() {
        val sp = requireContext().getSharedPreferences(NMAFnowID::class.java.simpleName, Context.MODE_PRIVATE)
        val s_nowId = sp.getString("nowid", null)
        // With no argument the view loads about:blank, which matches neither marker.
        val url = arguments?.getString("url") ?: "about:blank"
        Timber.e("setupView: ${nowId?.userId}")
        Timber.e("setupView: ${nowId?.nowId}")
        Timber.e("setupView: ==${s_nowId}")
        binding.simpleWebView.apply {
            settings.javaScriptEnabled = true
            // Set before loadUrl so navigations from the first page already pass through
            // handleUrlIntercept.
            webViewClient = createWebViewClient()
            loadUrl(url)
        }
    }

    fun fireEvent(){
        analytics.fireEvent("now_page_view", "webview", "login", null, bundleOf("now_page_path" to "webview:login", "now_from_push" to "0", "now_login" to "0"))

    }
    /**
     * Returning true stops the WebView from loading the marker URL. Returning false lets it load
     * normally.
     */
    private fun handleUrlIntercept(view: WebView?, url: String): Boolean {
        Timber.d("handleUrlIntercept: $url")
        return when{
            url.endsWith(TAG_SUCCESS) -> {
                handleSuccessTag()
                true
            }
            url.endsWith(TAG_CANCEL) -> {
                handleCancelTag()
                true
            }
            else -> false
        }
    }


    private fun handleSuccessTag() {
        // Only an exact true continues. A null instance or a false result leaves the page open,
        // and an error passed to the callback is only logged.
        if (nowId?.linkLoginNowID { error ->
            if (error != null) {
                Timber.e("handleSuccessTag: ${error.message}")
            }
        } == true) {
            Timber.d("operationComplete: ${nowId.nowId} / 1111")
            val i = Intent()
            val bun = bundleOf("nowId" to nowId.nowId)
            i.putExtras(bun)
            // Posted on the WebView so it runs on the main thread after the delay. activity?.
            // tolerates the fragment having been detached by then.
            binding.simpleWebView.postDelayed({
                // Result code reported back to the caller after a successful link
                activity?.setResult(2026, i)
                finishActivitySafely()
            }, DELAY_FINISH_TIME)
        }
    }

    private fun handleCancelTag() {
        // Finishes without setting a result.
        activity?.finish()
    }


    private fun finishActivitySafely() {
        Timber.d("finishActivitySafely: ${nowId?.nowId} / 2222")
        activity?.finish()
    }


    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * A null URL becomes "", which ends in neither marker, so the load proceeds.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrlIntercept(view, url ?: "")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Timber.w("onPageFinished: $url")
                super.onPageFinished(view, url)
            }
        }
    }
}
