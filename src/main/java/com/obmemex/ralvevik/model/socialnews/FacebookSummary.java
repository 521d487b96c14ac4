/*
 * Summary block of a likes object, holding the total like count.
 */
package com.obmemex.ralvevik.model.socialnews;

public class FacebookSummary {

    protected static final String TAG = "FacebookSummary";
    private int total_count;

    public int getTotalCount() {
        return total_count;
    }
}
