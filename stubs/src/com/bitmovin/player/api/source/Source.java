// Stand-in for Bitmovin's Source (com.bitmovin.player is served by no registry here): the stream a
// Player plays.
package com.bitmovin.player.api.source;

public class Source {
    private final String url;

    public Source(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }

    @Override
    public String toString() { return "Source{" + url + "}"; }
}
