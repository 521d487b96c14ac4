// Stand-in for the player SDK's external subtitle file (com.telvanex.voplayer), absent from the tree.
// It records the file the player opened under its id.
package com.telvanex.voplayer;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class VOSubtitleFile {

    private final String url;
    private final int fileId;
    private final String language;
    private final String options;
    private final WeakReference<VOPlayer> player;

    public VOSubtitleFile(String url, int fileId, String language, String options, WeakReference<VOPlayer> player)
            throws IOException {
        if (url == null) {
            throw new IOException("no subtitle file");
        }
        this.url = url;
        this.fileId = fileId;
        this.language = language;
        this.options = options;
        this.player = player;
    }

    public int getFileId() {
        return fileId;
    }
}
