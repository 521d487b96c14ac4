// Stand-in for the player SDK's ad banner manager (com.telvanex.voplayer), absent from the tree. Ads
// never fill here: it keeps its parameters and view and shows no banner.
package com.telvanex.voplayer;

public class VOAdBannerManager {

    private final VOPlayer.AdBannerParameters parameters;
    private VOSurfaceView videoView;

    public VOAdBannerManager(VOPlayer.AdBannerParameters parameters) {
        this.parameters = parameters;
    }

    public void setVideoView(VOSurfaceView videoView) {
        this.videoView = videoView;
    }

    public void reset() {
        videoView = null;
    }
}
