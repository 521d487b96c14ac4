package com.obmemex.ralvevik.model.data;

/**
 * A content provider as the config names it: its code and title.
 */
public class Media {
    private String cp;
    private String title;

    public String getCp() {
        return cp;
    }

    public String getTitle() {
        return title;
    }
}
