/*
 * Hosts a live chat page in a web view inside FragmentContainerActivity. Once the view exists, it
 * binds the layout, sets up the toolbar and web view, starts observing the view model, and then
 * shows a consent dialog. Tapping OK asks the view model for the chat URL, and the observer loads
 * that URL or shows an error. Both the back action and the toolbar close icon open an exit dialog,
 * and confirming it finishes the host activity.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentWebviewBinding
import com.ralvevik.revamp2022.view.ui.ExitConfirmable
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.viewmodel.LifeChatViewModel
import com.ralvevik.utils.makeText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveChatFragment : Hilt_LiveChatFragment(R.layout.fragment_webview),
    ExitConfirmable {

    private var _binding: FragmentWebviewBinding? = null

    /**
     * Throws if it is read before onViewCreated or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<LifeChatViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentWebviewBinding.bind(view)

        setupToolbar()
        setupWebView()
        observeViewModel()

        // The dialog can't be cancelled, so the URL is only requested after the user taps OK.
        showEnterConfirmationDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    /**
     * Always returns false, so the caller never gets a plain back action; only the exit dialog's
     * OK leaves, by finishing the activity.
     */
    override fun canBack(): Boolean {
        showExitConfirmationDialog()
        return false
    }

    private fun setupToolbar() {
        (requireActivity() as? FragmentContainerActivity)?.configureToolbar { toolbar, bar ->
            bar?.title = getString(R.string.cate_livechat)
            toolbar.isVisible = true
            toolbar.setNavigationIcon(R.drawable.baseline_close_white_24)
            toolbar.setNavigationOnClickListener { showExitConfirmationDialog() }
        }
    }

    private fun setupWebView() {
        binding.run {
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Uses the nullable _binding because the page can finish loading after the
                    // view is destroyed, and binding would throw then.
                    this@LiveChatFragment._binding?.progressBar?.visibility = View.GONE
                }
            }
            webView.webChromeClient = WebChromeClient()
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is valid inside the callback.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                binding.webView.loadUrl(result.getOrThrow().liveChatUrl)
            }
            if (result.isFailure) {
                context?.makeText(R.string.error_message)
            }
        }
    }

    private fun showExitConfirmationDialog() {
        // OK finishes the whole host activity, not just this fragment.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.hints)
            .setMessage(R.string.confirm_quit_livechat)
            .setPositiveButton(R.string.ok) { _, _ ->
                requireActivity().finish()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog?.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun showEnterConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.live_chat_statment)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.fetchLiveChatUrl()
            }
            .setCancelable(false)
            .show()
    }

    companion object {
        fun start(context: Context) {
            FragmentContainerActivity.start(context, LiveChatFragment::class.java)
        }
    }
}
