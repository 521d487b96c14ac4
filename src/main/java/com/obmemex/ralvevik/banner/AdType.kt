/*
 * Lists the ad placements with a slot number each; the slot decides isBottom, and the type picks
 * which banner sizes an ad view may request.
 */
package com.obmemex.ralvevik.banner

import com.google.android.gms.ads.AdSize

enum class AdType(val slot:Int) {
    SPLASH_AD(1),
    CELL_AD(2),
    BOTTOM_AD(3),
    NATIVE_AD(4),

    LIST_BOTTOM(3),
    TOPIC_LIST_BOTTOM(3),
    ARTICLE_BOTTOM(3),

    FIRST_CELL(2),
    SECOND_CELL(2),
    THIRD_CELL(2),
    FOURTH_CELL(2),
    ARTICLE_CELL(2);

    /**
     * True only for slot 3, so the three *_BOTTOM variants count too.
     */
    val isBottom:Boolean
        get() = slot == 3

    val adSizes: Array<AdSize>
        get() = when (this) {
            // Bottom types get two short strips; all others get twelve sizes.
            BOTTOM_AD, LIST_BOTTOM, TOPIC_LIST_BOTTOM, ARTICLE_BOTTOM ->
                arrayOf(AdSize(320, 50), AdSize(320, 100))
            else -> arrayOf(
                AdSize(320, 48),
                AdSize(320, 50),
                AdSize(320, 90),
                AdSize(320, 99),
                AdSize(320, 100),
                AdSize(320, 110),
                AdSize(320, 120),
                AdSize(320, 160),
                AdSize(300, 250),
                AdSize(320, 250),
                AdSize(320, 280),
                AdSize.MEDIUM_RECTANGLE
            )
        }
}
