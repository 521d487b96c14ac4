package com.ralvevik.revamp2022.model

/*
 * KCloudNews <== Hits <== Hit[] <== Fields
 */
data class KCloudNews(val hits: Hits, val status: Status) {

    /**
     * Hit implements KNews, so the list is returned as KNews without copying.
     */
    val newsList: List<KNews>
        get() = hits.hit
}
