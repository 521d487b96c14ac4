/*
 * Lists four playback states: Stopped, Preparing, Playing and Paused.
 */
package com.obmemex.ralvevik.utils.event;

public enum PlayerState {
    Stopped, Preparing, Playing, Paused
}
