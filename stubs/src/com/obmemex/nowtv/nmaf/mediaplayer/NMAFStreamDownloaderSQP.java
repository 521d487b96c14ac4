// Stand-in for the NMAF SDK's offline downloader (com.obmemex.nowtv.nmaf.mediaplayer), absent from
// the tree: where downloads go, the choice of renditions, and the download events. An app names its
// own subclass in the receiver's "downloader_class" meta-data to hear the events.
package com.obmemex.nowtv.nmaf.mediaplayer;

import android.content.Context;
import android.os.Bundle;

import com.telvanex.vodownloader.VODownloader;

import java.io.File;

public class NMAFStreamDownloaderSQP {

    public static File getDownloadBasePath(Context context) {
        File dir = new File(context.getFilesDir(), "NMAFStreamDownloader");
        dir.mkdirs();
        return dir;
    }

    /**
     * Picks the renditions to download up to maxBitrate. The renditions are known only to the
     * native downloader, which is not here, so none can be picked.
     */
    public static boolean selectAlternatives(VODownloader downloader, int maxBitrate) {
        return false;
    }

    /** Called by reflection with each download event; the base class does nothing with them. */
    public static void handleDownloadInfo(Bundle info, Context context) {
    }
}
