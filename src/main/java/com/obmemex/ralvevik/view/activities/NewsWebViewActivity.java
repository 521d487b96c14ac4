/*
 * Shows a single web page in a WebView, opened through start() with the URL and a Reference name
 * as intent extras. onCreate reads those extras, adds a scheme when one is missing, tags the user
 * agent with the app version, enables JavaScript and loads the page. Every link the page follows
 * stays in the same WebView. Back walks the web history first and, when that runs out, may open
 * MainActivity instead of leaving the app. Custom views such as video go full screen in a
 * landscape dialog, and pages whose URL contains "weather2018" are refreshed by page script after
 * a pause.
 */
package com.obmemex.ralvevik.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.view.ui.MainActivity;
import com.obmemex.ralvevik.banner.AdControlView;
import com.obmemex.ralvevik.base.BaseActivity;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.utils.AppInfo;

public class NewsWebViewActivity extends BaseActivity {

	protected final static String TAG = NewsWebViewActivity.class.getSimpleName();
	private String mURL;
	private WebView mWebView;
	private AdControlView mAdControl;
	private Dialog mDialog;
	private boolean mReload = false;
	private Reference mRefer;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;

	/**
	 * refer must be non-null because its name() is what travels as the "refer" extra; onCreate
	 * turns it back into the enum with Reference.valueOf.
	 */
	public static void start(Context context, String url, Reference refer, boolean clear) {
		Log.e(TAG, "-38 , start :" + url);
		Intent starter = new Intent(context, NewsWebViewActivity.class);
		starter.putExtra("url", url);
		starter.putExtra("refer", refer.name());
		context.startActivity(starter);
	}

	public static void start(Context context, String url, Reference refer) {
		start(context, url, refer, false);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		Bundle extras = getIntent().getExtras();

		try {
			mURL = extras.getString("url", "");
			// mRefer comes from the "refer" extra, or DEFAULT when it is absent.
			mRefer = Reference.valueOf(extras.getString("refer", Reference.DEFAULT.name()));
		} catch (Exception e) {
			Log.e(TAG, "onCreate bundle" + e.getMessage());
		}

		if (!mURL.startsWith("http")) {
			mURL = String.format("http://%s", mURL);
		}
		Log.e(TAG, "-72 , onCreate :" + mURL);

		mWebView = (WebView) findViewById(R.id.webView2);
		WebSettings webSettings = mWebView.getSettings();

		// The app's token and version are appended to the WebView's default agent, so pages can
		// tell they are running inside this app.
		String userAgent = mWebView.getSettings().getUserAgentString();
		if (userAgent != null) {
			userAgent = String.format("%s NOWNEWSAPP/%s", userAgent, AppInfo.getVersionName());
			mWebView.getSettings().setUserAgentString(userAgent);
			Log.v(TAG, "-118 , onActivityCreated :" + userAgent);
		}
		webSettings.setJavaScriptEnabled(true);

		mWebView.setWebChromeClient(mWebChromeClient);
		mWebView.setWebViewClient(mWebViewClient);

		mWebView.loadUrl(mURL);
	}

	@Override protected void onResume() {
		super.onResume();
		// mReload is set only in onPause for weather pages, so other pages are never refreshed.
		// The call goes through post so it runs on the view's queue, and it relies on the page
		// defining reloadpage() and on JavaScript being enabled in onCreate.
		if (mReload) {
			mWebView.post(new Runnable() {
				@Override public void run() {
					mWebView.loadUrl("javascript:reloadpage()");
				}
			});
		}
	}

	@Override protected void onPause() {
		super.onPause();
		if (isWeather()) {
			mReload = true;
		}
	}

	@Override
	public void onHomePressed() {
		this.onBackPressed();
	}

	@Override public void onBackPressed() {
		if (mWebView.canGoBack() == true) {
			mWebView.goBack();
		} else {
			Log.v("onBackPressed", "mRefer=>" + mRefer + ", isOpened=>" + MainActivity.isOpened());
			// MainActivity is opened only when it is not already open and the Reference (or its
			// absence) does not allow going back. This keeps Back from leaving the user with no
			// screen; weather pages also pass pageId "26" in the bundle.
			if ((MainActivity.isOpened() == false) && (mRefer == null || mRefer.canBack() == false)) {
				if (isWeather()) {
					Bundle bundle = new Bundle();
					bundle.putString("pageId", "26");
					MainActivity.start(this, bundle);
				} else {
					MainActivity.start(this);
				}
				finish();
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * The match is a substring test anywhere in the URL, not only in the path, and a null URL
	 * counts as not weather.
	 */
	private boolean isWeather() {
		if (mURL != null && mURL.contains("weather2018")) {
			return true;
		}
		return false;
	}

	@Override protected void onDestroy() {
		if (mAdControl != null) {
			mAdControl.destroy();
		}

		// The WebView is torn down before super.onDestroy: history is cleared, then destroy() is
		// called, so the view must not be used after this point.
		if (mWebView != null) {
			mWebView.setFocusable(false);
			mWebView.removeAllViews();
			mWebView.clearHistory();
			mWebView.destroy();
		}
		super.onDestroy();
		Log.e("webview", "-126 , onDestroy :3");
	}

	/**
	 * When a page asks for a custom view, the callback is kept so the dialog's Back can later tell
	 * the WebView that the view was hidden.
	 */
	WebChromeClient mWebChromeClient = new WebChromeClient() {
		@Override public void onShowCustomView(View view, CustomViewCallback callback) {
			mCustomViewCallback = callback;
			enterFullScreen(view);
			super.onShowCustomView(view, callback);
		}

		@Override public void onHideCustomView() {
			exitFullScreen();
			super.onHideCustomView();
		}
	};

	private void enterFullScreen(View view) {
		FrameLayout.LayoutParams orientationParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		orientationParams.gravity = Gravity.CENTER_VERTICAL;
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Back in this dialog restores portrait, reports the custom view as hidden, and then lets
		// the dialog close itself.
		mDialog = new Dialog(this.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
			@Override public void onBackPressed() {
				exitFullScreen();
				if (mCustomViewCallback != null) {
					mCustomViewCallback.onCustomViewHidden();
				}
				super.onBackPressed();
			}
		};
		mDialog.addContentView(view, orientationParams);
		mDialog.show();
	}

	/**
	 * mDialog is set only in enterFullScreen, so this must not run before a custom view has been
	 * shown.
	 */
	private void exitFullScreen() {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mDialog.dismiss();
	}

	WebViewClient mWebViewClient = new WebViewClient() {
		// Returning true after loading the URL in this view keeps every navigation inside the
		// activity instead of passing it to another app.
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.e(TAG, "-97 , onPageFinished :" + url);
		}
	};
}
