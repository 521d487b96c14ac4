/*
 * Player ad settings, with a default value for every field.
 */
package com.ralvevik.revamp2022.model

data class PlayerAds(
    val ad_index: List<Int> = listOf(2, 3),
    val ad_large: Int = 999,
    val ad_repeat_time: Int = 900,
    val ad_watch: List<Int> = listOf(3, 4),
)
