package com.obmemex.ralvevik.model;

import com.google.gson.annotations.SerializedName;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.model.data.Media;
import com.ralvevik.revamp2022.model.PlayerAds;

import java.util.List;

/**
 * The app config as the old screens read it: the content providers' media and the video ad
 * rules. Settings keeps the last one saved.
 */
public class Config {
    private List<Media> media;
    @SerializedName("player_ads")
    private PlayerAds playerAds;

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

    /** The video ad rules (which plays get a preroll), or null when the config has none. */
    public PlayerAds getPlayerAds() {
        return playerAds;
    }
}
