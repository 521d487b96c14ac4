// Stand-in for Bitmovin's Player API (com.bitmovin.player is served by no registry here): the members
// the app reads from the player NMAFMediaPlayerController hands out.
package com.bitmovin.player.api;

import com.bitmovin.player.api.source.Source;

public interface Player {
    boolean isPlaying();

    Source getSource();
}
