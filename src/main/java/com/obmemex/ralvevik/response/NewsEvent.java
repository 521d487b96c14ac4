/*
 * Immutable holder for one title string supplied at construction.
 */
package com.obmemex.ralvevik.response;

public class NewsEvent {

	private String title;
	public NewsEvent(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

}
