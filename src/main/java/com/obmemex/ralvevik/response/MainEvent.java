/*
 * Carries no data; only its type distinguishes it from other objects.
 */
package com.obmemex.ralvevik.response;

public class MainEvent {

	public MainEvent() {
	}
}
