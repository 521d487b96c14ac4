/*
 * A coarse player status, kept apart from the sealed PlaybackState hierarchy.
 */
package com.ralvevik.utils

enum class PlayerState {
    Loading, Playing, Paused, Stopped, Error
}
