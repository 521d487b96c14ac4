// Stand-in for the player SDK's DRM request info (com.telvanex.voplayer), absent from the tree: the
// PSSH headers and key ids of one stream that a MediaDrm session is opened for.
package com.telvanex.voplayer;

public class DrmRequestInfo {

    private byte[] videoHeader;
    private byte[] videoKID;
    private byte[] audioHeader;
    private byte[] audioKID;

    public byte[] getVideoHeader() {
        return videoHeader;
    }

    public void setVideoHeader(byte[] videoHeader) {
        this.videoHeader = videoHeader;
    }

    public byte[] getVideoKID() {
        return videoKID;
    }

    public void setVideoKID(byte[] videoKID) {
        this.videoKID = videoKID;
    }

    public byte[] getAudioHeader() {
        return audioHeader;
    }

    public void setAudioHeader(byte[] audioHeader) {
        this.audioHeader = audioHeader;
    }

    public byte[] getAudioKID() {
        return audioKID;
    }

    public void setAudioKID(byte[] audioKID) {
        this.audioKID = audioKID;
    }
}
