/*
 * Exposes app actions to page scripts in a WebView: toasts, opening links externally or in the
 * in-app web screen, tracker views and events, sharing, opening a news story, and loading-state
 * signals posted as WebViewEvent on the default EventBus. Scripts can reach only the methods that
 * carry @JavascriptInterface, and those calls do not arrive on the UI thread. The context given at
 * construction serves every call until destroy drops it.
 */
package com.obmemex.ralvevik.interfaces;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.ralvevik.revamp2022.view.ui.newsdetails.NewsDetailsActivity;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.response.WebViewEvent;
import com.obmemex.ralvevik.view.activities.NewsWebViewActivity;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptInterface {

    private Context mContext;
    private static final String TAG = "JavaScriptInterface";
    private View mProgressBar;

    public JavaScriptInterface(Context c) {
        this.mContext = c;
    }

    /**
     * Releases the held context; any script call that arrives afterwards passes a null context on.
     */
    public void destroy() {
        this.mContext = null;
    }

    /**
     * Annotated so that a script calling toString on the bridge object gets this fixed name.
     */
    @Override
    @JavascriptInterface
    public String toString() {
        return "injectedObject";
    }

    @JavascriptInterface
    public void alert(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void open(String url) {
        Tools.startIntentView(mContext, url);
    }

    @JavascriptInterface
    public void browse(String url, String hideToolBar) {
        // Only the exact string "1" hides the toolbar; null, "true" and "0" all pass false.
        NewsWebViewActivity.start(mContext, url, Reference.WEBVIEW, "1".equals(hideToolBar));
    }

    @JavascriptInterface
    public void browse(String url) {
        NewsWebViewActivity.start(mContext, url, Reference.WEBVIEW);
    }

    @JavascriptInterface
    public void sendView(String view) {
        TrackerHelper.sendView(view);
    }

    @JavascriptInterface
    public void sendEvent(String category, String action, String label) {
        TrackerHelper.sendEvent(category, action, label);
    }
    @JavascriptInterface
    public void showloading() {
        Log.e("EventBus", "-71 , hideloading : WebViewEvent" + true);
        // Subscribers to WebViewEvent on the default bus receive true from this method and false
        // from hideloading.
        EventBus.getDefault().post(new WebViewEvent(true));
    }

    @JavascriptInterface
    public void hideloading() {
        Log.e("EventBus", "-75 , hideloading : WebViewEvent" + false);
        EventBus.getDefault().post(new WebViewEvent(false));
    }

    @JavascriptInterface
    public void share(String title, String url) {
        Tools.share(mContext, title, url);
    }

    @JavascriptInterface
    public void news(String newsId, String category) {
        // The page supplies both the news id and the category string, and the reference is always
        // PROMO.
        NewsDetailsActivity.start(mContext, newsId, category, Reference.PROMO);
    }

    @JavascriptInterface
    public void refreshAd() {

    }
}
