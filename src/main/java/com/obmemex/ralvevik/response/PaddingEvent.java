package com.obmemex.ralvevik.response;

/**
 * The height of the bottom ad bar, posted so pages can pad for it (0 when it is gone).
 */
public class PaddingEvent {

	private int height;
	public PaddingEvent(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

}
