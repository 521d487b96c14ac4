/*
 * Shows a notice dialog every time the fragment starts, and pressing OK shows a progress bar and
 * POSTs a JSON profile request asking for a live chat URL. The HTTP callbacks hand their results
 * to IncomingHandler as messages, which come back to handleMessage. Message 1 carries the URL to
 * load into the web view, and message 2 shows an error toast. Failures while building the JSON,
 * network failures and unparseable responses all end in message 2.
 */
package com.obmemex.ralvevik.view.fragment.settings;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.base.BaseWebFragment;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.utils.AppInfo;
import com.obmemex.ralvevik.utils.HttpDataProvider;
import com.obmemex.ralvevik.utils.IncomingHandler;
import com.obmemex.ralvevik.view.fragment.UserDialogFragment;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class FragmentLiveChat extends BaseWebFragment implements IncomingHandler.MessageListener{
	protected final String TAG = "FragmentLiveChat";
	/**
	 * Built with this fragment as its MessageListener, so messages sent from the HTTP callbacks
	 * are delivered to handleMessage below.
	 */
	private final IncomingHandler handler = new IncomingHandler(this);

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// live chat URL received
			case 1:
				// The sender puts the URL string in obj, and any other object type would throw
				// ClassCastException at this cast.
				String chatUrl = (String)msg.obj;
				Log.d(TAG, "livechatUrl=>"+chatUrl);
				if (AppInfo.isDebug()) {
					mWebView.loadUrl(chatUrl);
				}else{
					mWebView.loadUrl(chatUrl);
				}
				break;
			// request failed
			case 2:
				Toast.makeText(Tools.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		TrackerHelper.sendView("OtherSubscribe");
	}

	private void getLiveChatUrl(){
		// Current epoch milliseconds serve as the caller reference, so two requests made in the
		// same millisecond would carry the same value.
		String callerReferenceNo = String.valueOf(Calendar.getInstance().getTimeInMillis());
		try {
			JSONObject params = new JSONObject();
			params.put("callerReferenceNo", callerReferenceNo);
			params.put("moduleName", "now TV_news_app");
			params.put("language", "zh");
			params.put("profileDeviceId", Tools.getDeviceId());
			params.put("profileVersion", "");
			params.put("profileId", "");
			params.put("profileType", "NOW");
			StringEntity se = null;
			try {
				se = new StringEntity(params.toString());
				se.setContentType(new BasicHeader("Content-Type", "application/json"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			HttpDataProvider.getInstance().post(getContext(), "https://webtvapi.example/09/1/getLiveChatUrl", se, "application/json", new TextHttpResponseHandler() {
				@Override
				public void onFailure(
						int statusCode, Header[] headers, String responseString, Throwable throwable) {
					Log.e(TAG, "-171, " + throwable.getMessage());
					handler.sendEmptyMessage(2);
				}

				@Override
				public void onSuccess(
						int statusCode, Header[] headers, String responseString) {
					try {
						Log.v(TAG, "response"+responseString);
						// A body that is not JSON, or that has no livechatUrl key, throws
						// JSONException and falls through to message 2.
						JSONObject jo = new JSONObject(responseString);
						String livechatUrl =  jo.getString("livechatUrl");
						handler.sendMessage(1, livechatUrl);
					} catch (JSONException e) {
						Log.e(TAG, "JSONException:"+e.toString());
						handler.sendEmptyMessage(2);
					}
				}
			});
		} catch (JSONException e1){
			// Reaching here means the parameters could not be built, so no request is sent and the
			// user gets the error toast instead.
			Log.e(TAG, "JSONException:"+e1.getMessage());
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// A new dialog is built on every onStart, so returning to the fragment shows the notice
		// again and, on OK, requests a fresh URL; it cannot be cancelled, so OK is the only way
		// out.
		UserDialogFragment dialog = new UserDialogFragment(getActivity());
		dialog.setCancelable(false);
		dialog.setMessage(R.string.live_chat_statment);
		dialog.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showProgressBar();
				getLiveChatUrl();
			}
		});
		dialog.show();
	}
}
