// Stand-in for the player SDK's disposable resource type (com.telvanex.voplayer), absent from the tree.
package com.telvanex.voplayer;

public interface DisposableResource {

    void dispose();
}
