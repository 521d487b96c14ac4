// Stand-in for a view class of the player SDK (com.telvanex.voplayer), absent from the tree. The
// player only checks the views laid over its video against it; here it is a plain View.
package com.telvanex.voplayer;

import android.content.Context;
import android.view.View;

public class PrepareThread extends View {

    public PrepareThread(Context context) {
        super(context);
    }
}
