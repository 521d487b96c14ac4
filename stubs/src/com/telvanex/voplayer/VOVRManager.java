// Stand-in for the player SDK's 360/VR manager (com.telvanex.voplayer), absent from the tree. VR
// rendering is not here, so its mode stays OFF.
package com.telvanex.voplayer;

public class VOVRManager {

    public enum Mode {
        OFF,
        MONO,
        STEREO
    }

    private VOPlayer player;
    private Mode mode = Mode.OFF;

    public VOVRManager(VOPlayer player) {
        this.player = player;
    }

    public void setPlayer(VOPlayer player) {
        this.player = player;
    }

    public Mode getMode() {
        return mode;
    }
}
