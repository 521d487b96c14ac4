/*
 * Shows a login page in an embedded WebView and closes the screen once the page navigates to a
 * cancel or success marker. The WebView client turns those marker URLs into a LoginEvent stored in
 * compose state. That state change starts a side effect, which on success asks the view model to
 * verify the token, then waits and calls onClose. While the effect runs, the WebView is swapped
 * for a spinner, and it is shown only if the view model supplies a login URL.
 */
package com.ralvevik.revamp2022.view.ui.compose

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.ralvevik.revamp2022.viewmodel.SettingsViewModel
import kotlinx.coroutines.delay
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun NowIdLoginScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    onClose: () -> Unit = {},
) {
    var webViewRef by remember { mutableStateOf<WebView?>(null) }
    val canGoBack = webViewRef?.canGoBack() == true

    // While the WebView reports back history, back presses step back through its pages instead of
    // leaving the screen.
    BackHandler(enabled = canGoBack) {
        webViewRef?.goBack()
    }

    // 获取登录 URL
    val loginUrl = viewModel.loginUrl

    // 登录状态（null 表示尚未收到登录事件）
    var loginStatus by remember { mutableStateOf<LoginEvent?>(null) }

    // WebView 的自定义客户端
    val customWebViewClient = remember {
        // Remembered so one client instance survives recompositions; its callback writes
        // loginStatus, which drives both the effect and the UI branch below.
        createLoginWebViewClient { event ->
            loginStatus = event
        }
    }

    // 响应登录状态的副作用
    LaunchedEffect(loginStatus) {
        Timber.e("shouldOverrideUrlLoading, %s", loginStatus)
        when (loginStatus) {
            LoginEvent.Cancel -> {
                delay(100L)
                onClose()
            }
            LoginEvent.Success -> {
                // The close comes after a fixed one-second delay, not after any result from this
                // call.
                viewModel.verifyToken()
                delay(1000L)
                onClose()
            }
            else -> {}
        }
    }

    // 页面恢复时记录事件
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        // Runs on every resume, not just the first display.
        viewModel.fireEvent("webview", "login")
    }

    // UI 主体
    Scaffold(
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        when {
            // 如果登录 URL 为空，显示错误提示
            loginUrl == null -> {
                ErrorScreen(modifier = Modifier.padding(innerPadding))
            }

            // 如果已经获得登录状态，显示加载中
            loginStatus != null -> {
                // A non-null status removes the AndroidView from composition, so onRelease
                // destroys the WebView while the spinner waits for onClose.
                LoadingScreen(modifier = Modifier.padding(innerPadding))
            }

            // 正常加载登录 WebView
            else -> {
                // The factory runs once per entry into this branch; update keeps webViewRef
                // pointing at the live instance for the back handler.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            // Settings are applied before loadUrl so the first page already runs
                            // with JavaScript and DOM storage.
                            configureSettings(this)
                            webViewClient = customWebViewClient
                            webViewRef = this
                            loadUrl(loginUrl)
                        }
                    },
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    onRelease = { it.destroy() },
                    update = {
                        webViewRef = it
                    },
                )
            }
        }
    }
}

// 创建自定义的 WebView 客户端，处理登录事件
private fun createLoginWebViewClient(onEvent: (LoginEvent) -> Unit) =
    object : WebViewClient() {
        // Matches on the path suffix only, e.g. "/auth/SUCCESSTAG" gives Success; returning true
        // stops the WebView from loading the marker URL. A null request gives an empty path and
        // returns false, so loading proceeds.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            val path = request?.url?.path.orEmpty()
            return when {
                path.endsWith("CANCELTAG") -> {
                    onEvent(LoginEvent.Cancel)
                    true
                }
                path.endsWith("SUCCESSTAG") -> {
                    onEvent(LoginEvent.Success)
                    true
                }
                else -> false
            }
        }
    }

// 设置 WebView 的配置
private fun configureSettings(webView: WebView) {
    with(webView.settings) {
        javaScriptEnabled = true
        domStorageEnabled = true
        loadWithOverviewMode = true
        // Wide viewport with overview mode lays pages out zoomed to fit the screen width.
        useWideViewPort = true
    }
}

// 显示错误时的界面
@Composable
private fun ErrorScreen(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "Unable to load login page. Please try again later.")
    }
}

// 显示加载时的界面
@Composable
private fun LoadingScreen(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
