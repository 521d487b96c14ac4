// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): the player controller's
// base class with its status listener and the status, finish, info, scaling, playlist, subtitle and
// audio-track types.
package com.obmemex.nowtv.nmaf.mediaplayer;

public abstract class NMAFMediaPlayerControllerBaseClass {
    public enum StatusType { Preparing, Prepared, Starting, Playing, Paused, Stopped, Error }

    public enum FinishType { PlaybackEnded, ConcurrentControlError }

    public enum InfoType { DurationChanged, BitrateChanged }

    public enum ScalingMode { Fit, Crop }

    public static class PlaylistItem {
        public enum ItemType { Main }

        private final ItemType type;

        public PlaylistItem(ItemType type) {
            this.type = type;
        }

        public ItemType getType() { return type; }
    }

    public static class SubtitleConfig {
        public static class SubtitleConfigItem {
            public String zh;
            public String en;
        }
    }

    public static class NMAFMediaPlayerAudioTrackInfo {
        public boolean inband;
        public String displayName;
        public String language;

        public NMAFMediaPlayerAudioTrackInfo(String displayName, String language) {
            this.displayName = displayName;
            this.language = language;
        }

        @Override
        public String toString() {
            return "NMAFMediaPlayerAudioTrackInfo{" + displayName + ", " + language + "}";
        }
    }

    public interface NMAFMediaPlayerStatusListener {
        void onBeforePrepare(NMAFMediaPlayerControllerBaseClass controller);

        void onPlaybackStatusChanged(StatusType oldStatus, StatusType newStatus, PlaylistItem item);

        void onPlaybackReady(PlaylistItem item);

        void onPlaybackInformation(InfoType infoType, int value);

        void onPlaybackStreamingStatusChanged(int status);

        void onPlaybackStreamDimensionChanged(int width, int height);

        void onPlaybackSwitchToNext(PlaylistItem item);

        void onItemPlaybackFinished(PlaylistItem item, FinishType finishType, Throwable throwable);

        void onPlaybackFinished(FinishType finishType, Throwable throwable);

        void onExternalDisplayDetected();
    }
}
