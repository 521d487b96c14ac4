// Stand-in for the player SDK's VOAudioTrack data type (com.telvanex.voplayer), absent from the tree. The
// native engine fills these; the app's players read only the track's language.
package com.telvanex.voplayer;

public class VOAudioTrack {
    private String language;

    public String getLanguage() {
        return language;
    }
}
