/*
 * Shows a comment page in a WebView whose URL arrives as an intent extra through start. onCreate
 * enables third-party cookies on Lollipop and later, turns on JavaScript, sets a 200% initial
 * scale and loads the URL. The WebViewClient watches finished pages: when the close-popup page
 * loads, it follows that page's "reload" parameter if it is an http or https address, and clears
 * the history flag. While that flag is set, back steps through WebView history; afterwards it
 * falls through to the base class's home handling. The options menu opens a terms page, and
 * onDestroy tears the WebView down.
 */
package com.obmemex.ralvevik.view.activities;

import com.ralvevik.revamp2022.view.ui.WebViewActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseActivity;

public class FBCommentActivity extends BaseActivity {

    protected static final String TAG = "FBCommentActivity";
    private WebView mWebView ;
    private String Url ;
    /**
     * Starts true and is only ever set to false, after following a close-popup redirect. From then
     * on, back leaves instead of stepping back into the popup pages.
     */
    private boolean history =true;

    /**
     * The link is passed as the "com.obmemex.ralvevik.URL" extra, which onCreate reads back. Both keys
     * must stay identical.
     */
    public static void start(Context context, String link) {
        Log.e(TAG, "-38 , start :" + link) ;
        Intent intent = new Intent(context, FBCommentActivity.class);
        intent.putExtra("com.obmemex.ralvevik.URL", link);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web) ;
        Url = getIntent().getStringExtra("com.obmemex.ralvevik.URL") ;
        mWebView = (WebView) findViewById(R.id.webView2);
        CookieManager cookieManager = CookieManager.getInstance();
        // setAcceptThirdPartyCookies exists only from API 21, so older versions skip the call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        final WebSettings ws = mWebView.getSettings();
        // 200 means 200 percent zoom when the page first shows.
        mWebView.setInitialScale(200);
        //允许运行JS
        ws.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.loadUrl(Url);
        Log.e(TAG, "-61 , onCreate :" + Url) ;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.facebook_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_terms){
            // Returning true consumes the menu event, so the base handling does not also run.
            WebViewActivity.Companion.start(getContext(), "https://news.example/images/html/service/fb_login_statement.html", null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    WebChromeClient mWebChromeClient = new WebChromeClient() {
    };
    WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Logs the view's current URL, not the requested one. The default return lets the
            // WebView load the request itself.
            Log.e(TAG, "-75 , shouldOverrideUrlLoading :" + view.getUrl()) ;
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // the comment popup closes by redirecting to close_popup.php with the target in "reload"
            if (url != null && url.contains("/plugins/close_popup.php")) {
                // The value comes back URL-decoded, or null when the parameter is absent.
                String redirectUrl = getRedirectURL(url);
                Log.v(TAG, "redirectUrl=>"+redirectUrl);

                // Only http or https schemes, in any case, are followed. A null value or any other
                // scheme leaves the close-popup page displayed.
                if (isWebUrl(redirectUrl)) {
                    view.loadUrl(redirectUrl);
                    history=false ;
                }
            } else {
                // The base callback runs only for pages other than the close-popup page.
                super.onPageFinished(view, url);
                Log.e(TAG, "-97 , onPageFinished :" + url) ;
            }
        }
    };

    public String getRedirectURL(String url) {
        return Uri.parse(url).getQueryParameter("reload");
    }

    /**
     * Parses the string as a Uri and compares its scheme case-insensitively.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onHomePressed() {
        // Home is routed to back handling. The back fallback calls super.onHomePressed, not this
        // override, so the two never loop.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
         // Goes back only when history exists and no redirect has been followed.
         if(mWebView.canGoBack()&& history)
             mWebView.goBack();
         else
            super.onHomePressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches children and clears history before destroy. After destroy, the WebView must not
        // be used.
        if (mWebView != null) {
            mWebView.setFocusable(false);
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
        }

        super.onDestroy();
        Log.e("webview", "-126 , onDestroy :3") ;
    }

}
