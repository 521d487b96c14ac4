package com.obmemex.ralvevik.model.core

/**
 * Answer of the VOD URL lookup; asset is the playable URL.
 */
data class NowEVideo(val asset: String = "")
