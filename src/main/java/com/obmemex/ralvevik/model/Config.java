package com.obmemex.ralvevik.model;

import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.model.data.Media;

import java.util.List;

/**
 * The app config as the old screens read it: the content providers' media. Settings keeps the
 * last one saved.
 */
public class Config {
    private List<Media> media;

    public static Config getInstance() {
        return Settings.getInstance().getAppConfig();
    }

    /** The media of the provider code cp, or null when the config names none. */
    public Media getMedia(String cp) {
        if (media != null) {
            for (Media m : media) {
                if (cp.equals(m.getCp())) return m;
            }
        }
        return null;
    }
}
