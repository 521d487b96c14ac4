/*
 * Shows a web page under a toolbar whose navigation icon closes the screen. The URL and title come
 * from WebViewViewModel. The URL arrives as LiveData and is loaded into the WebView when it is
 * emitted, and the progress bar is hidden once a page finishes. The start helpers put the URL and
 * title in extras and launch the activity in a new task.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityWebBinding
import com.ralvevik.revamp2022.viewmodel.WebViewViewModel
import com.ralvevik.utils.makeText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {
    private val viewModel: WebViewViewModel by viewModels()
    /**
     * Inflation is deferred until onCreate first reads binding.
     */
    private val binding by lazy { ActivityWebBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)


        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
            // The title is set only when an action bar exists.
            title = viewModel.title
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        val webView = binding.webView2
        webView.settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Nothing here shows the progress bar again, so later navigations run without it.
                binding.progressBar.isVisible = false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {}

        // Observation follows the activity lifecycle. A null URL shows the error message, and a
        // page is loaded only for non-null values.
        viewModel.url.observe(this) { url ->
            if (url == null) {
                makeText(R.string.error_message)
            } else {
                binding.webView2.loadUrl(url)
            }
        }

    }

    companion object {
        fun start(context: Context?, url: String, title: String? = null) {
            // A null title is stored as a null value under the title key.
            start(context, bundleOf("url" to url, "com.obmemex.ralvevik.TITLE" to title))
        }

        fun start(context: Context?, extras: Bundle) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtras(extras)
            // Assigning flags replaces any existing flags. FLAG_ACTIVITY_NEW_TASK lets a
            // non-activity context start this screen.
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
    }
}
