// Stand-in for the player SDK's subtitle (com.telvanex.voplayer), absent from the tree: the raw text
// the native engine fills in, its format, and the text decoded from it.
package com.telvanex.voplayer;

import java.io.UnsupportedEncodingException;

public class VOSubtitle {

    private final String name;
    private int format;
    private byte[] rawText;
    private String text;

    public VOSubtitle(String name) {
        this.name = name;
    }

    public int getFormat() {
        return format;
    }

    public byte[] getRAWText() {
        return rawText;
    }

    public void setText(byte[] raw, String charsetName) throws UnsupportedEncodingException {
        this.text = raw == null ? null : new String(raw, charsetName);
    }

    public String getText() {
        return text;
    }
}
