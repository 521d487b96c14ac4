// Stand-in for the player SDK's logger settings (com.telvanex.common), absent from the tree.
package com.telvanex.common;

public class VOLogger {

    private static boolean forceMinPriority = false;

    public static void setForceMinPriority(boolean force) {
        forceMinPriority = force;
    }

    public static boolean isForceMinPriority() {
        return forceMinPriority;
    }
}
