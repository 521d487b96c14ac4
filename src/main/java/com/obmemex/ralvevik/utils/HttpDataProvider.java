/*
 * Lazily creates and hands out one shared AsyncHttpClient, which the live chat screen uses for its
 * POST request.
 */
package com.obmemex.ralvevik.utils;

import com.loopj.android.http.AsyncHttpClient;

public class HttpDataProvider extends AsyncHttpClient {
	private final static String TAG = Logger.makeTag("http");
    private static boolean DEBUG = false;
    private static HttpDataProvider HTTP_CLIENT = null;
    
	public static HttpDataProvider getInstance() {
		if (HTTP_CLIENT == null) {
			HTTP_CLIENT = new HttpDataProvider();
		}
		return HTTP_CLIENT;
	}

	public HttpDataProvider (){
		// Ports 80 and 443 serve HTTP and HTTPS; DEBUG stays false here.
		super(DEBUG, 80, 443);
	}

}
