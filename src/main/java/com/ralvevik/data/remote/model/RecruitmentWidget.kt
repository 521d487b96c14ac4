/*
 * Menu item carrying an image, its dimension ratio and a link; zero defaults leave every isValid
 * bound open.
 */
package com.ralvevik.data.remote.model

data class RecruitmentWidget(
    override val min: Int = 0,
    override val max: Int = 0,
    override val startTime: Int = 0,
    override val endTime: Int = 0,

    val dimensionRatio: String,
    val imageUrl: String,
    val appLink: String,
) : MenuItem
