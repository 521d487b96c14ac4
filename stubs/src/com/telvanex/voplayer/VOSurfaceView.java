// Stand-in for the player SDK's video view (com.telvanex.voplayer), absent from the tree. It is a
// plain SurfaceView that the player renders into; it keeps the display settings it is given and
// draws no overlays, subtitles or ad information of its own.
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Renders into its own SurfaceHolder surface, which getSurface returns and isSurfaceValid checks;
 * the texture, render, OpenGL and renderer getters give null. Setters store the handler, codec
 * type, mode, video size and aspect ratio, and size changes and applyPixelAspectRatio call
 * requestLayout. Overlay, subtitle, ad and text methods draw nothing, the overlay ones return
 * false or 0, and getContainer gives null until the view has a parent.
 */
public class VOSurfaceView extends SurfaceView {

    private Handler eventHandler;
    private int videoWidth;
    private int videoHeight;
    private float pixelAspectRatio = 1f;
    private int displayMode;
    private int mode;
    private int codecsType;

    public VOSurfaceView(Context context) {
        super(context);
    }

    public VOSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout that holds the view. */
    public ViewGroup getContainer() {
        return (ViewGroup) getParent();
    }

    public SurfaceView getSurfaceView() {
        return this;
    }

    public SurfaceView getVideoSurfaceView() {
        return this;
    }

    public void createSurfaceView(Handler handler) {
        this.eventHandler = handler;
    }

    /** Renders to its own surface: there is no texture or OpenGL view. */
    public View getTextureView() {
        return null;
    }

    public View getRenderView() {
        return null;
    }

    public VOSurfaceViewOpenGL getOpenGLView() {
        return null;
    }

    public Object getRenderer() {
        return null;
    }

    public void requestGlSurface(Handler handler) {
        this.eventHandler = handler;
    }

    public void attachSurfaceTexture(Handler handler, Object texture) {
        this.eventHandler = handler;
    }

    public Surface getSurface() {
        return getHolder().getSurface();
    }

    public boolean isSurfaceValid() {
        Surface surface = getSurface();
        return surface != null && surface.isValid();
    }

    public void setEventHandler(Handler handler) {
        this.eventHandler = handler;
    }

    public void configure(int codecsType, Handler handler) {
        this.codecsType = codecsType;
        this.eventHandler = handler;
    }

    public void setCodecsType(int codecsType) {
        this.codecsType = codecsType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        requestLayout();
    }

    public void resize(int width, int height) {
        setVideoSize(width, height);
    }

    public void setPixelAspectRatio(float ratio) {
        this.pixelAspectRatio = ratio;
    }

    public void setVideoPixelAspectRatio(float ratio) {
        this.pixelAspectRatio = ratio;
    }

    public void applyPixelAspectRatio(float ratio) {
        this.pixelAspectRatio = ratio;
        requestLayout();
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

    public void redraw() {
        invalidate();
    }

    public void flush() {
    }

    public void detach() {
        this.eventHandler = null;
    }

    public void hidePlayerLayouts() {
    }

    public boolean isScreenOnRequested() {
        return getKeepScreenOn();
    }

    public void setQuarterDisplay(VOPlayer.VOQuarterInfo quarterInfo) {
    }

    public void setDemoMode(boolean demo) {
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

    public void showAdId(int adId) {
    }

    public void showAdInformation(VOPlayer.AdInformation information) {
    }

    public void clearAdInformation() {
    }

    public void postEvent(int arg, int event) {
    }

    /** Overlays are not drawn here, so no overlay event is handled. */
    public boolean handleOverlayEvent(int arg, int event) {
        return false;
    }

    /** Overlays are not drawn here. */
    public boolean drawOverlayData(byte[] data, int index) {
        return false;
    }

    public boolean drawOverlayImage(int index, byte[] image, int width, int height, int x, int y) {
        return false;
    }

    public int getLastOverlayTime() {
        return 0;
    }
}
