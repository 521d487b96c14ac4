/*
 * Immutable holder of one loading flag set at construction.
 */
package com.obmemex.ralvevik.response;

public class WebViewEvent {

	private boolean loading;
	public WebViewEvent(boolean loading) {
		this.loading = loading;
	}

	public boolean isLoading() {
		return loading;
	}
}
