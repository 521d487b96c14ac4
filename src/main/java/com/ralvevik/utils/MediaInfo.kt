package com.ralvevik.utils

/**
 * Read-only progress queries. Buffering is reported as a percentage, not a position.
 */
interface MediaInfo {
    /**
     * Returns the duration of the current content.
     */
    fun getDuration(): Long

    /**
     * Returns the current playback position.
     */
    fun getCurrentPosition(): Long

    /**
     * Returns the percentage up to which the content is buffered.
     */
    fun getBufferedPercentage(): Int
}
