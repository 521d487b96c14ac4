// Stand-in for the player SDK's content controller types (com.telvanex.voplayer), absent from the
// tree: the status a thumbnail controller reports.
package com.telvanex.voplayer;

public class ContentController {

    public enum Status {
        UNAVAILABLE,
        AVAILABLE,
        COMPLETE
    }
}
