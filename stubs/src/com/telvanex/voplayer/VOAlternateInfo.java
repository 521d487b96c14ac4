// Stand-in for the player SDK's alternate (rendition) info (com.telvanex.voplayer), absent from the
// tree. The native engine fills these.
package com.telvanex.voplayer;

public class VOAlternateInfo {

    private int bitrate;

    public int getBitrate() {
        return bitrate;
    }
}
