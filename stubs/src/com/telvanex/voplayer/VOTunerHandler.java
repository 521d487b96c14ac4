// Stand-in for the player SDK's tuner handler (com.telvanex.voplayer), absent from the tree. There is
// no TV tuner here; it holds its player until released.
package com.telvanex.voplayer;

import android.content.Context;

public class VOTunerHandler {

    private Context context;
    private VOPlayer player;

    public VOTunerHandler(Context context, VOPlayer player) {
        this.context = context;
        this.player = player;
    }

    public void release() {
        context = null;
        player = null;
    }
}
