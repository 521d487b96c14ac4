/*
 * Holds one snapshot of a video's URL, play state and position.
 */
package com.ralvevik.utils

data class VideoInfo(
    val videoUrl: String?,
    val isPlaying: Boolean,
    val currentPosition: Long
)
