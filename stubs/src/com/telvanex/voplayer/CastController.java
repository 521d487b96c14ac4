// Stand-in for the player SDK's Chromecast controller (com.telvanex.voplayer), absent from the tree.
// There is no cast session here: it keeps what it is given, plays nothing and reports no tracks.
package com.telvanex.voplayer;

import com.telvanex.drm.impl.DrmAgent;

/**
 * Holds the cast settings it is given in fields and starts no cast session: isSessionActive and
 * isPlaying give false, track lists are empty and language lookups give -1. Only the position
 * moves: load, seekTo and updatePosition set it, getCurrentPosition reads it, and reset and
 * release set it back to 0.
 */
public class CastController implements CustomHeadersReceiver {

    private final VOPlayer player;
    private Object context;
    private Object metadata;
    private String channelName;
    private String source;
    private String contentType;
    private String licenseUrl;
    private String[] cookies;
    private String[] httpHeaders;
    private String[] customHeaders;
    private DrmAgent.EDrmType drmType;
    private int seekableRangeSize;
    private int position;

    public CastController(String channelName, VOPlayer player) {
        this.channelName = channelName;
        this.player = player;
    }

    public CastController(Object context, VOPlayer player) {
        this.context = context;
        this.player = player;
    }

    /** No cast session is ever active here. */
    public static boolean isSessionActive() {
        return false;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    public void setAlternateParameters(String channelName, String castUi, DrmAgent.EDrmType drmType,
                                       String[] metadataName, String[] metadataValue, String receiverId,
                                       VOCCastExternalSubtitle[] externalSubtitles) {
        this.channelName = channelName;
        this.drmType = drmType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setDrmType(DrmAgent.EDrmType drmType) {
        this.drmType = drmType;
    }

    public void setCookies(String[] cookies) {
        this.cookies = cookies;
    }

    public void setHttpHeaders(String[] headers) {
        this.httpHeaders = headers;
    }

    @Override
    public void setCustomHeaders(String[] headers) {
        this.customHeaders = headers;
    }

    public void setSeekableRangeSize(int size) {
        this.seekableRangeSize = size;
    }

    public void updateMediaInfo(double position, VOAudioTrack[] audioTracks, String audioLanguage,
                                VOSubtitleTrack[] subtitleTracks, String subtitleLanguage, boolean live) {
    }

    public void updatePosition(int position) {
        this.position = position;
    }

    public int getCurrentPosition() {
        return position;
    }

    public boolean isPlaying() {
        return false;
    }

    public void load(int startPosition) {
        this.position = startPosition;
    }

    public void pause() {
    }

    public void seekTo(int position) {
        this.position = position;
    }

    public VOAudioTrack[] getAudioTracks() {
        return new VOAudioTrack[0];
    }

    public VOSubtitleTrack[] getSubtitleTracks() {
        return new VOSubtitleTrack[0];
    }

    /** The index of the track in the given language; -1 as there are none. */
    public int getTrackIndex(String language) {
        return -1;
    }

    /** Selects the subtitle track in the given locale: -1, as there are none. */
    public int selectSubtitleTrack(String locale, int type) {
        return -1;
    }

    public void hideSubtitles() {
    }

    public void reset() {
        position = 0;
    }

    public void release() {
        reset();
    }
}
