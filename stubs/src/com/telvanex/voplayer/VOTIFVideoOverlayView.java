// Stand-in for the player SDK's TV-input overlay view (com.telvanex.voplayer), absent from the tree.
// A plain view that keeps the layout settings it is given; it draws nothing.
package com.telvanex.voplayer;

import android.content.Context;
import android.view.View;

/**
 * Keeps video size, aspect ratio and display mode unread; refreshLayout only requests layout, and
 * the text, fingerprint and subtitle methods do nothing.
 */
public class VOTIFVideoOverlayView extends View {

    private int videoWidth;
    private int videoHeight;
    private float pixelAspectRatio = 1f;
    private int displayMode;

    public VOTIFVideoOverlayView(Context context) {
        super(context);
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void resize(int width, int height) {
        setVideoSize(width, height);
    }

    public void setVideoPixelAspectRatio(float ratio) {
        this.pixelAspectRatio = ratio;
    }

    public void applyDisplayMode(int displayMode, int videoWidth, int videoHeight) {
        configureLayout(displayMode, videoWidth, videoHeight);
    }

    public void configureLayout(int displayMode, int videoWidth, int videoHeight) {
        this.displayMode = displayMode;
        setVideoSize(videoWidth, videoHeight);
    }

    public void refreshLayout() {
        requestLayout();
    }

    public void setDebugText(String text) {
    }

    public void setWarningText(String text) {
    }

    public void setFingerprint(java.nio.ByteBuffer data, int width, int height, int x, int y) {
    }

    public void onSubtitleEvent(int event, int arg, VOSubtitle subtitle) {
    }

    public void clearAllSubtitles() {
    }
}
