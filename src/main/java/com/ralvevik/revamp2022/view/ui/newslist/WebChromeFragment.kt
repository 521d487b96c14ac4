package com.ralvevik.revamp2022.view.ui.newslist

import androidx.core.os.bundleOf
import com.obmemex.ralvevik.helpers.Analytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A web page in a fragment: BaseWebFragment loads the "url" argument and keeps the
 * "com.obmemex.ralvevik.TITLE" one, the keys the deep links and the JavaScript bridge pass.
 */
@AndroidEntryPoint
class WebChromeFragment : Hilt_WebChromeFragment() {

    @Inject
    lateinit var analytics: Analytics

    companion object {
        fun newInstance(url: String, title: String) = WebChromeFragment().apply {
            arguments = bundleOf("url" to url, "com.obmemex.ralvevik.TITLE" to title)
        }
    }
}
