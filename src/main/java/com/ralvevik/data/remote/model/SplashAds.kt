/*
 * Holds splash ad limits and timing; each field falls back to its default when omitted.
 */
package com.ralvevik.data.remote.model

data class SplashAds(
    val max_of_splash: Int = 3,
    val interval_second: Int = 60,
    val period_second: Int = 5 * 60,
    val startup_timeout: Long = 2800,
)
