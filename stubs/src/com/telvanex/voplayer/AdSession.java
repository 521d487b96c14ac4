// Stand-in for the player SDK's ad session (com.telvanex.voplayer), absent from the tree. No ads are
// inserted here; it only holds its player until disposed.
package com.telvanex.voplayer;

public class AdSession {

    private VOPlayer player;

    public AdSession(VOPlayer player) {
        this.player = player;
    }

    public void dispose() {
        player = null;
    }
}
