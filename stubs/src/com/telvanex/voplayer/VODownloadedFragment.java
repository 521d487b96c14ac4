// Stand-in for the player SDK's VODownloadedFragment data type (com.telvanex.voplayer), absent from the tree. The
// native engine fills these; nothing in the tree reads a member of it.
package com.telvanex.voplayer;

public class VODownloadedFragment {
}
