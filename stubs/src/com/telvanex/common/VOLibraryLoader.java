// Stand-in for the player SDK's native library loader (com.telvanex.common), absent from the tree.
// The SDK's native libraries are not here, so nothing is loaded and it reports so.
package com.telvanex.common;

public class VOLibraryLoader {

    /** Returns whether the native libraries loaded: never, here. */
    public static boolean loadLibraries() {
        return false;
    }

    public static boolean isLoaded() {
        return false;
    }
}
