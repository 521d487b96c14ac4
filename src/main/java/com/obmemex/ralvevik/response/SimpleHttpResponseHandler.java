package com.obmemex.ralvevik.response;

import com.loopj.android.http.TextHttpResponseHandler;
import com.obmemex.ralvevik.utils.Logger;

import cz.msebera.android.httpclient.Header;

/**
 * Reduces TextHttpResponseHandler callbacks to body-only onSuccess and onFailure, which subclasses
 * override.
 */
public class SimpleHttpResponseHandler extends TextHttpResponseHandler{
	private static final String TAG = Logger.makeTag("HttpDataProvider");

	public void onFailure(int statusCode,  Header[] headers,  String responseString, Throwable throwable) {
		// The status code and headers are dropped, so overrides see only the body and the cause.
		onFailure(throwable, responseString);
	}

	public void onSuccess(int statusCode,  Header[] headers,  String responseString) {
		onSuccess(responseString);
	}

	/**
	 * Fired when a request returns successfully.
	 * Override to handle in your own code.
	 * @param responseString the body of the HTTP response from the server
	 */
	public void onSuccess(final String responseString) {
		// The default only logs, so an un-overridden response is otherwise ignored.
		Logger.v(TAG, "-34, onSuccess(int, Header[], String) was not overriden, but callback was received");
	}

	/**
	 * Fired when a request fails and couldn't be recovered with retry handler.
	 * Override to handle in your own code.
	 * @param throwable the underlying cause of the failure
	 * @param responseString the response string data
	 */
	public void onFailure(final Throwable throwable, final String responseString) {
		// The throwable is dereferenced, so it must be non-null whenever this default runs.
		Logger.e(TAG, "-48, responseString =>" + responseString + "," + throwable.getMessage());
	}
}
