// Stand-in for the player SDK's playback monitor type (com.telvanex.voplayer), absent from the tree.
// The player only declares a field of it.
package com.telvanex.voplayer;

public class PlaybackMonitor {
}
