// Stand-in for the player SDK's decoder performance point (com.telvanex.voplayer), absent from the
// tree: a size and a frame rate.
package com.telvanex.voplayer;

public class VOPerformancePoint {

    private final int width;
    private final int height;
    private final int frameRate;

    public VOPerformancePoint(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }
}
