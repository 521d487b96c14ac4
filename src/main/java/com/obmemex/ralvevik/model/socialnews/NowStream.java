/*
 * Declares no fields or methods, so it holds no state or behaviour.
 */
package com.obmemex.ralvevik.model.socialnews;

public class NowStream {

}
