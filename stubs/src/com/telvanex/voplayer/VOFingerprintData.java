// Stand-in for the player SDK's fingerprint (watermark) data (com.telvanex.voplayer), absent from the
// tree: a payload buffer that the native engine fills, with the place to show it.
package com.telvanex.voplayer;

import java.nio.ByteBuffer;

public class VOFingerprintData {

    private ByteBuffer data;
    private int size;
    private int width;
    private int height;
    private int positionX;
    private int positionY;

    public void setPayload(ByteBuffer data, int size) {
        this.data = data;
        this.size = size;
    }

    /** Replaces the payload and clears the place. */
    public void update(ByteBuffer data, int size) {
        setPayload(data, size);
        width = 0;
        height = 0;
        positionX = 0;
        positionY = 0;
    }

    public ByteBuffer getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }
}
