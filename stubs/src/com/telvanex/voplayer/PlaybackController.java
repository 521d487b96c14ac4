// Stand-in for the player SDK's thumbnail (scrubbing) controller (com.telvanex.voplayer), absent
// from the tree. Thumbnails come from the SDK's native engine, which is not here: it stays in INIT,
// queues requests it never fills, and has no frames.
package com.telvanex.voplayer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PlaybackController {

    public enum ControllerState {
        INIT,
        CONFIGURED,
        STARTING,
        CHECKED,
        AVAILABLE,
        COMPLETE
    }

    private final VOPlayer player;
    private final VOPlayer.ScrubbingConfiguration configuration;
    private final boolean scrubbing;
    private final List<VOPlayer.ThumbnailContext> queue = new ArrayList<>();
    private ControllerState state = ControllerState.INIT;
    private String thumbnailUrl;
    private VOPlayer.ScrubbingSpriteInfo spriteInfo;
    private boolean suppressed;

    public PlaybackController(VOPlayer player, VOPlayer.ScrubbingConfiguration configuration, boolean scrubbing) {
        this.player = player;
        this.configuration = configuration;
        this.scrubbing = scrubbing;
    }

    public ControllerState getState() {
        return state;
    }

    public ContentController.Status getStatus() {
        return ContentController.Status.UNAVAILABLE;
    }

    public boolean isBusy() {
        return false;
    }

    public int getPosition() {
        return 0;
    }

    public void setThumbnailUrl(String url, VOPlayer.ScrubbingSpriteInfo spriteInfo) {
        this.thumbnailUrl = url;
        this.spriteInfo = spriteInfo;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public void startProcessing(boolean showBlankThumbnails) {
    }

    public void queueThumbnail(VOPlayer.ThumbnailContext context) {
        queue.add(context);
    }

    public Bitmap getFrameAt(int position) {
        return null;
    }

    public void release() {
        queue.clear();
    }
}
