// Stand-in for the NMAF SDK's download broadcast receiver (com.obmemex.nowtv.nmaf.mediaplayer),
// absent from the tree. The download services address their events to it and pass them to the
// downloader class themselves; it does nothing more with them.
package com.obmemex.nowtv.nmaf.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NMAFStreamDownloaderBroascastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
