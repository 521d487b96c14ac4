package com.obmemex.ralvevik.model.data;

/**
 * One tab as item_layout0 shows it: its title.
 */
public class TabInfo {
    private String title;

    public String getTitle() {
        return title;
    }
}
