/*
 * Likes block of a post; getCount reads the total from the summary, which must be non-null.
 */
package com.obmemex.ralvevik.model.socialnews;

public class FacebookLike {

    protected static final String TAG = "FacebookLike";
	private FacebookSummary summary;

	public FacebookSummary getSummary() {
		return summary;
	}

	public int getCount() {
		return summary.getTotalCount();
	}
}
