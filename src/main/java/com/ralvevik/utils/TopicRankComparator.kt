package com.ralvevik.utils

import com.ralvevik.revamp2022.model.KTopicNews

class TopicRankComparator : Comparator<KTopicNews> {
    /**
     * Throws NumberFormatException if a rank is not an integer string.
     */
    override fun compare(o1: KTopicNews, o2: KTopicNews): Int {
        // ranks are numeric strings, compared by their integer value
        return compareValues(o1.rank.toInt(), o2.rank.toInt())
    }
}
