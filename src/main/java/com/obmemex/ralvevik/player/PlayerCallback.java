/*
 * Player control and visibility callbacks, all empty by default, so implementers override only
 * those they need.
 */
package com.obmemex.ralvevik.player;

public interface PlayerCallback {
    default void settingButton() {

    }

    default void playButton() {

    }

    default void pauseButton() {

    }

    default void screenButton() {

    }

    default void onControlShow() {

    }

    default void onControlHide() {

    }
}
