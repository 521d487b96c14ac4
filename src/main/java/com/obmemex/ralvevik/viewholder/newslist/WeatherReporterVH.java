/*
 * Shows a weather web page inside a list row, but only after the latest-reporter-news request
 * returns an item with an id. bindData starts that request through loadDataFromUrl when getTime()
 * has moved past lastUpdated, and a successful result calls initView to reveal the container and
 * load the page. The WebChromeClient moves HTML5 full-screen video into a full-screen landscape
 * Dialog through enterFullScreen. It leaves through exitFullScreen or the dialog's back key, and
 * all of these share mDialog and mCustomViewCallback. Cookies are written to storage when the row
 * is recycled.
 */
package com.obmemex.ralvevik.viewholder.newslist;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.ralvevik.utils.JavaScriptInterface;
import com.obmemex.ralvevik.utils.NewsApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class WeatherReporterVH extends BaseViewHolder {
    private static final String TAG = "WeatherReporterVH";
    /**
     * Starts at 0, so the first bind triggers a load whenever getTime() returns a positive value.
     */
    private long lastUpdated = 0;
    private JavaScriptInterface mJavaScriptInterface;

    private View mContainer;
    private WebView mWebView;
    private boolean loaded;
    /**
     * Set by enterFullScreen and dismissed by exitFullScreen or the dialog's back handler.
     */
    private Dialog mDialog;
    /**
     * Supplied by the WebView when video goes full screen; the dialog's back handler calls it to
     * tell the WebView the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    public WeatherReporterVH(@LayoutRes int layoutRes, ViewGroup parent, BaseAdapter adapter) {
        super(layoutRes, parent, adapter);

        mContainer = findViewById(R.id.container);
        mWebView = (WebView) findViewById(R.id.webView);

        // Links to other hosts are not loaded in this WebView; links on the page's own host keep
        // the WebView's default link handling.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView loading the URL, so any other host is blocked,
                // including a URL with no host, where getHost() is null and equals() is false.
                return !"cdn.example".equals(Uri.parse(url).getHost());
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e(TAG, "-54 , onPageFinished :" + url);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Below API 21 this check is skipped and every request falls through to the
                // default handling.
                if (Build.VERSION.SDK_INT >= 21) {
                    Log.e(TAG, "-61 , shouldOverrideUrlLoading :" + request.getUrl());
                    if (!"cdn.example".equals(request.getUrl().getHost())) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // Stored before the dialog is created because the dialog's back handler calls this
                // callback.
                mCustomViewCallback = callback;
                enterFullScreen(view);
                super.onShowCustomView(view, callback);
                Log.e(TAG, "-32 , onShowCustomView :1");
            }

            @Override
            public void onHideCustomView() {
                exitFullScreen();
                super.onHideCustomView();
                Log.e(TAG, "-38 , onHideCustomView :2");
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // A 10x10 ARGB_8888 bitmap starts fully transparent, so no visible poster is drawn
                // before a video plays.
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            }
        });

        if (mWebView.getSettings() != null) {
            // Scripts must run both for the page itself and for it to call the NewsApp bridge.
            mWebView.getSettings().setJavaScriptEnabled(true);
        }

        mJavaScriptInterface = new JavaScriptInterface(getContext());

        // Page scripts reach mJavaScriptInterface through a global object named NewsApp; this only
        // works with JavaScript enabled above.
        mWebView.addJavascriptInterface(mJavaScriptInterface, "NewsApp");

        CookieManager cookieManager = CookieManager.getInstance();
        // From API 21, third-party cookies are allowed for this WebView only; older devices just
        // turn on cookie acceptance globally.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

    }

    @Override
    public void onViewRecycled() {
        Log.e(TAG, "-61 , onViewRecycled :1");
        if (Build.VERSION.SDK_INT >= 21) {
            // flush writes in-memory cookies to persistent storage; below API 21,
            // CookieSyncManager.sync does the same job.
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    public void bindData() {
        Log.e(TAG, "-110 , bindData :" + getTime());
        // With lastUpdated 0 and getTime() 5, the page loads and 5 is stored; a later bind with
        // getTime() still 5 skips the request.
        if (lastUpdated < getTime()) {
            loadDataFromUrl();
            // Recorded as soon as the request starts, not when it succeeds, so a failed request is
            // not retried until getTime() grows again.
            lastUpdated = getTime();
        }
    }

    private void initView() {
        mContainer.setVisibility(View.VISIBLE);
        // The container stays in its layout state until a reporter news item confirms there is
        // content to show.
        mWebView.loadUrl("https://cdn.example/weather2018/index?mobile=1");
    }

    private void loadDataFromUrl() {
        Timber.d("-124, :%s", 1);
        NewsApiClient.getNewsApi()
                .getLatestReporterNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(news -> {
                    // A null item or a null id leaves the row as it was, and no page is loaded.
                    if (news != null && news.getNewsId() != null) {
                        initView();
                    }
                }, e -> {
                    // Errors are only logged; the container and WebView are left unchanged.
                    Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                });
    }


    private void enterFullScreen(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // The dialog is sized to fill the screen, and the video view is centred vertically within
        // it.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Landscape is requested before the dialog is shown, so the video opens already rotated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                // Dismisses the dialog, returns to portrait, then tells the WebView its custom
                // view was hidden so the page leaves full-screen mode.
                mDialog.dismiss();
                WeatherReporterVH.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mCustomViewCallback.onCustomViewHidden();
                super.onBackPressed();
            }
        };
        mDialog.addContentView(view, layoutParams);
        mDialog.show();
    }

    private void exitFullScreen() {
        // Undoes enterFullScreen when the WebView itself ends full screen, for example when the
        // page exits video full screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mDialog.dismiss();
    }

    private void setRequestedOrientation(int requestedOrientation) {
        // The holder's context must be the hosting Activity; if it is null, the orientation is
        // left as it is.
        Activity activity = (Activity) getContext();
        if (activity != null) {
            activity.setRequestedOrientation(requestedOrientation);
        }
    }

}
