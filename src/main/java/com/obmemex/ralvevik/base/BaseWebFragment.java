/*
 * Shows a web page inside a fragment. The URL comes from the fragment arguments and gets an extra
 * query parameter in onCreate; onViewCreated then configures the WebView's settings, user agent
 * and clients before loading the URL with a Referer header. While a page loads, a progress bar is
 * shown. It is hidden when a page finishes, when progress reaches 100, when a WebViewEvent arrives
 * on the main thread, or by a handler message ten seconds after loading starts. Swipe-to-refresh
 * reloads the page, link clicks with a close or app scheme are handled in the app instead of being
 * loaded, and onDestroy tears the WebView down.
 */
package com.obmemex.ralvevik.base;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvolin.newsapp.R;
import com.ralvevik.widget.NestedWebView;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.interfaces.OnResponseHandler;
import com.obmemex.ralvevik.response.WebViewEvent;
import com.obmemex.ralvevik.utils.AppInfo;
import com.obmemex.ralvevik.utils.IncomingHandler;
import com.obmemex.ralvevik.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseWebFragment extends BaseFragment implements IncomingHandler.MessageListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = Logger.makeTag("webview");

    public NestedWebView mWebView;

    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * onCreate overwrites this with the title argument, which is null for fragments built by
     * newInstance because it stores only the url.
     */
    public String mTitle = "";
    /**
     * The default survives only when getArguments is null, because the null bundle throws inside
     * the try before mURL is reassigned.
     */
    public String mURL = "about:blank";
    /**
     * Passed only to the loadUrl call in goHome; onViewCreated fills it just before that call.
     */
    private Map<String, String> mHeader = new HashMap<>();
    /**
     * Created in the constructor with this fragment as its listener, so the delayed message from
     * showProgressBar reaches handleMessage.
     */
    private IncomingHandler handler;
    private View.OnClickListener mListener;

    public static BaseWebFragment newInstance(String url) {
        Logger.d(TAG, "newInstance=>"+url);
        Bundle args = new Bundle();
        args.putString("url", url);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BaseWebFragment() {
        handler = new IncomingHandler(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 is the ten-second fallback posted by showProgressBar, and it hides the bar
        // even if the page is still loading.
        if (msg.what == 1) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        try {
            mTitle = bundle.getString("com.obmemex.ralvevik.TITLE");
            mURL = bundle.getString("url");
        }
        catch (Exception e) {
            Logger.e(TAG, "-81 , onCreate :"+e.getMessage());
        }

        // Appends ralvevik=1 to the URL, so a URL ending in /a?x=2 becomes /a?x=2&ralvevik=1.
        mURL = addQueryParameter(mURL);

        Logger.v(TAG, "onCreate=>"+mURL);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWebView = view.findViewById(R.id.webView);
        mProgressBar = view.findViewById(R.id.progressBar);
        mRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh gestures are routed to onRefresh on this fragment.
        mRefreshLayout.setOnRefreshListener(this);

        mHeader.put("Referer", "http://newsportal.example");
        mWebView.setBackgroundColor(Tools.getColor(getContext(), R.color.bg_news));

        String userAgent = mWebView.getSettings().getUserAgentString();
        if (userAgent != null) {
            // Keeps the WebView's default agent and appends an app token and the version name, so
            // servers can recognise requests from this app.
            userAgent = String.format("%s NOWNEWSAPP/%s", userAgent, AppInfo.getVersionName());

            mWebView.getSettings().setUserAgentString(userAgent);
            Log.v(TAG, "-118 , onActivityCreated :" + userAgent);
        }

        // An initial scale of 1, together with overview mode and a wide viewport, renders the page
        // zoomed out to fit the screen width.
        mWebView.setInitialScale(1);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);

        if (AppInfo.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView.setWebViewClient(new CustomViewClient());
        mWebView.setWebChromeClient(new CustomChromeClient());

        // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Third-party cookie acceptance is set per WebView, so it must be applied to this
        // instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        // goHome runs last so that the first load already uses the configured settings, the
        // clients and the Referer header.
        goHome();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the progress bar can be changed
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent event) {
        Logger.e(TAG, "-159 , onEvent :" + event.isLoading());

        mProgressBar.setVisibility(event.isLoading() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // mWebView is null if the view was never created. The WebView is destroyed only after its
        // children and history are cleared.
        if (mWebView != null) {
            mWebView.setFocusable(false);
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
        }

        if (mRefreshLayout != null) {
            // Removes the listener so the refresh layout no longer refers to this fragment.
            mRefreshLayout.setOnRefreshListener(null);
        }

        super.onDestroy();
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);

        // The fallback fires 10 * 1000 ms later and hides the bar in handleMessage, even if no
        // finish callback has arrived. Each call posts another message, and earlier messages are
        // not removed.
        handler.sendEmptyMessageDelayed(1, 10 * 1000);
    }

    private void goHome() {
        Logger.v(TAG, "goHome=>"+mURL);

        showProgressBar();
        // mHeader is passed only here, so the Referer is sent with this first request.
        mWebView.loadUrl(mURL, mHeader);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    public void onRefresh() {
        Logger.e(TAG, "-227 , onRefresh :" + mURL);

        // Reloads the page currently shown, which can differ from mURL after navigation.
        // onPageFinished stops the refresh spinner.
        mWebView.reload();

        // This check only logs and changes no state.
        if (mURL != null && mURL.contains("targetId")) {
            Logger.v(TAG, "-238 , onRefresh :1" );
        }
    }

    class CustomViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // A page whose URL contains the close-popup path is not shown; its reload parameter is
            // loaded instead, so .../plugins/close_popup.php?reload=X loads X. The bar and the
            // spinner stay as they are until that next page finishes.
            if (url != null && url.contains("/plugins/close_popup.php")) {
                String redirectUrl = getRedirectURL(url);

                Logger.v(TAG, "redirectUrl=>"+redirectUrl);
                view.loadUrl(redirectUrl);
            }
            else {
                super.onPageFinished(mWebView, url);

                mProgressBar.setVisibility(View.GONE);
                mRefreshLayout.setRefreshing(false);

                Logger.v(TAG, "onPageFinished=>" + url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The toast appears only in debug builds, while the error is logged in every build.
            if (error != null && AppInfo.isDebug()) {
                Toast.makeText(getContext(), "-319, " + error.toString(), Toast.LENGTH_SHORT).show();
            }

            Logger.e(TAG, "-292 , onReceivedError :"+error);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handler cancels the load, so a page with an SSL error is not shown and
            // the error is only logged.
            super.onReceivedSslError(view, handler, error);

            Log.e(TAG, "-304 , onReceivedSslError :"+error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both overloads route to handleUri. Returning true stops the WebView from loading the
            // URL itself.
            return handleUri(Uri.parse(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(request.getUrl());
        }

        private boolean handleUri(final Uri uri) {
            final String host = uri.getHost();
            final String scheme = uri.getScheme();
            final String url = uri.toString();
            Logger.e(TAG, "-317 , host="+host+",scheme="+scheme+",uri="+url);

            if (url.contains("close://")) {
                if (mListener != null)
                    mListener.onClick(null);
                return true;
            }
            else if (url.startsWith("nownewsapp://")) {
                Tools.startIntentView(getContext(), url);
                return true;
            }

            // Every other URL loads in this WebView.
            return false;
        }
    }

    class CustomChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(final WebView view, int newProgress) {
            String ul = view.getUrl();

            Logger.v(TAG, "newProgress=>" + newProgress + ", ul==>" + ul);
            // Progress from the excluded hosts leaves the bar as it is. For other pages any value
            // below 100 shows the bar and 100 hides it, so 40 shows it and 100 hides it.
            if (isValid(view.getUrl())) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }

        // Pages from these hosts don't drive the progress bar
        private boolean isValid(String url) {
            // A null URL counts as valid, so progress reported before a URL is set still drives
            // the bar.
            boolean valid = true;

            if (url != null) {
                Uri uri = Uri.parse(url);

                if ("203.0.113.10".equals(uri.getHost())) {
                    valid = false;
                }
                else if ("cdn-backup.example".equals(uri.getHost())) {
                    valid = false;
                }
            }

            return valid;
        }
    }

    public String getRedirectURL(String data) {
        Uri uri = Uri.parse(data);
        // Returns the decoded value of the reload parameter, or null when the URL has none.
        String url = uri.getQueryParameter("reload");

        return url;
    }

    /**
     * If parsing throws, for example on a null url, the input is returned unchanged.
     * appendQueryParameter adds to rather than replaces an existing ralvevik parameter, so calling
     * this twice adds it twice.
     */
    public String addQueryParameter(String url) {
        String result = url;

        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("ralvevik", "1");

            result = builder.build().toString();
        }
        catch (Exception e) {
        }

        return result;
    }

    /**
     * On success this reloads the start URL through goHome, which also shows the progress bar
     * again; a failure does nothing.
     */
    private OnResponseHandler<String> callback = new OnResponseHandler<String>() {
        @Override
        public void onSuccess(String data) {
            goHome();
        }

        @Override
        public void onFailure() {

        }
    };
}
