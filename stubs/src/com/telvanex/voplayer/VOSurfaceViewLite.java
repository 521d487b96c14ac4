// Stand-in for one of the player SDK's video view kinds (com.telvanex.voplayer), absent from the
// tree. The player only checks a view's class against it; here it is a plain VOSurfaceView.
package com.telvanex.voplayer;

import android.content.Context;

public class VOSurfaceViewLite extends VOSurfaceView {

    public VOSurfaceViewLite(Context context) {
        super(context);
    }
}
