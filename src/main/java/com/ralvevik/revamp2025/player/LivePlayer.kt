/*
 * Defines what an open live player exposes: its channel id and a way to close it.
 */
package com.ralvevik.revamp2025.player

interface LivePlayer {
    val channelId: String?
    fun stopPlayer()
}
