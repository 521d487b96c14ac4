/*
 * Menu item carrying a recruitment image URL, its dimension ratio and an app link.
 */
package com.ralvevik.revamp2022.model

data class RecruitmentWidget(
    override val min: Int = 0, override val max: Int = 0,
    override val startTime: Int = 0, override val endTime: Int = 0,
    val dimensionRatio: String,
    val imageUrl: String,
    val appLink: String
) : MenuItem
