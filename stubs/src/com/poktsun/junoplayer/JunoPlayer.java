// Stand-in for JunoPlayer (com.poktsun.junoplayer), a player library no registry serves. It hands
// playback on to media3's ExoPlayer and reports play, pause, buffering and errors to its listener.
package com.poktsun.junoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public class JunoPlayer {

    private final ExoPlayer player;
    private JunoPlayerListener listener;

    public JunoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (listener != null && playbackState == Player.STATE_BUFFERING) {
                    listener.onBuffering();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (listener == null) {
                    return;
                }
                if (isPlaying) {
                    listener.onPlay();
                } else if (player.getPlaybackState() != Player.STATE_BUFFERING) {
                    listener.onPause();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setListener(JunoPlayerListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /** Plays the stream at url from its start. */
    public void play(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Resumes the current stream. */
    public void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void release() {
        player.release();
    }
}
