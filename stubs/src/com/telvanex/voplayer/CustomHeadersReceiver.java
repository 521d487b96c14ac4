// Stand-in for the player SDK's custom-header receiver (com.telvanex.voplayer), absent from the
// tree: what takes the player's rewritten custom headers.
package com.telvanex.voplayer;

public interface CustomHeadersReceiver {

    void setCustomHeaders(String[] headers);
}
