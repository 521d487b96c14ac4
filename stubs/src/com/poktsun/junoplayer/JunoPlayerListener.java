// Stand-in for JunoPlayer's listener (com.poktsun.junoplayer), a player library no registry serves.
// Only the callbacks the app overrides; each does nothing unless overridden.
package com.poktsun.junoplayer;

public interface JunoPlayerListener {

    default void onPlay() {
    }

    default void onPause() {
    }

    default void onBuffering() {
    }

    default void onError(Throwable throwable) {
    }
}
