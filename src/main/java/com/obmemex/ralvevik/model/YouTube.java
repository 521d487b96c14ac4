/*
 * Holds a YouTube item's title and thumbnail URL; toString serializes both fields back to JSON
 * with a fresh Gson.
 */
package com.obmemex.ralvevik.model;

import com.google.gson.Gson;

public class YouTube {
    private String title;
    private String thumbnail_url;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail_url;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
