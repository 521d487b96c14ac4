// Stand-in for the player SDK's SafeTV manager (com.telvanex.voplayer), absent from the tree: its
// parameter types and the player it is bound to.
package com.telvanex.voplayer;

public class VOSafeTVManager {

    /** Playback settings handed to the player as its stream info. */
    public static class PlaybackParameters {
        public boolean disableNetworkError;
        public boolean insertSafeTVContentOnRebuffering;
        public int bufferLengthInSeconds;
        public int qualityHeight;
        public int cachingSizeInKB;
        public int cacheEnabledStatus;
    }

    /** Content to play in place of the stream. */
    public static class SecondaryContent {
        public String url;
    }

    private VOPlayer player;

    public void setPlayer(VOPlayer player) {
        this.player = player;
    }
}
