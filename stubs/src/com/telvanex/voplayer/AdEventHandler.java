// Stand-in for the player SDK's ad event handler (com.telvanex.voplayer), absent from the tree: a
// plain Handler that ad pause/start events are posted to.
package com.telvanex.voplayer;

import android.os.Handler;
import android.os.Looper;

public class AdEventHandler extends Handler {

    public AdEventHandler(Looper looper) {
        super(looper);
    }
}
