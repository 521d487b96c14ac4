/*
 * Splash ad settings: a count cap, interval and period in seconds, and a startup timeout.
 */
package com.ralvevik.revamp2022.model

data class SplashAds(
    val max_of_splash: Int = 3,
    val interval_second: Int = 60,
    val period_second: Int = 60 * 5,
    val startup_timeout: Long = 2800
)
