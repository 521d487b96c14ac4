// Stand-in for the player SDK's DRM header info (com.telvanex.voplayer), absent from the tree: the
// PSSH headers and key ids of one stream as the native engine hands them over, in direct buffers.
package com.telvanex.voplayer;

import java.nio.ByteBuffer;

public class DrmHeaderInfo {

    private ByteBuffer videoHeader;
    private ByteBuffer videoKID;
    private ByteBuffer audioHeader;
    private ByteBuffer audioKID;

    public ByteBuffer getVideoHeader() {
        return videoHeader;
    }

    public void setVideoHeader(ByteBuffer videoHeader) {
        this.videoHeader = videoHeader;
    }

    public ByteBuffer getVideoKID() {
        return videoKID;
    }

    public void setVideoKID(ByteBuffer videoKID) {
        this.videoKID = videoKID;
    }

    public ByteBuffer getAudioHeader() {
        return audioHeader;
    }

    public void setAudioHeader(ByteBuffer audioHeader) {
        this.audioHeader = audioHeader;
    }

    public ByteBuffer getAudioKID() {
        return audioKID;
    }

    public void setAudioKID(ByteBuffer audioKID) {
        this.audioKID = audioKID;
    }
}
