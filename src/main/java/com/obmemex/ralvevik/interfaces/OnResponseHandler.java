package com.obmemex.ralvevik.interfaces;

/**
 * The result of an asynchronous request: onSuccess with its data (which may be null), or
 * onFailure.
 */
public interface OnResponseHandler<T> {
    void onSuccess(T data);

    void onFailure();
}
