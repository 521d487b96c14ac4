/*
 * Runs a news search through newsAppService, passing the result page start unchanged.
 */
package com.ralvevik.utils

import com.ralvevik.revamp2022.model.KCloudNews

suspend  fun ApiServiceWrapper.cloudSearch(keyword:String, start:Int): KCloudNews {
    return if (keyword.contains(" ")) {
        newsAppService.cloudSearch(keyword, start)
    } else {
        // A keyword without a space, such as news, is sent wrapped in quotes as "news".
        newsAppService.cloudSearch("\"$keyword\"", start)
    }
}
