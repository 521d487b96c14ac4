/*
 * Gson model of a task news item that maps click_page to url and text to content. It adds display
 * properties: moreText exposes the click-page text only when remarks are flagged, and date passes
 * the second-based timestamp to DateUtil. Equality and hashing cover every constructor field.
 */
package com.obmemex.ralvevik.model

import com.google.gson.annotations.SerializedName
import com.obmemex.ralvevik.utils.DateUtil

data class TaskNews(val banner: String?,
                    @SerializedName("click_page")
                    val url: String,
                    val click_page_text: String,
                    val created_date: Long,
                    val include_remark: String,
                    @SerializedName("text")
                    val content: String,
                    val news_id: String?,
                    val title: String) {
    /**
     * Only the exact lowercase "y" returns click_page_text; any other value, including "Y" or
     * empty, gives null.
     */
    val moreText: String?
        get() {
            return if ("y" == include_remark) {
                click_page_text
            } else {
                null
            }
        }

    /**
     * Computed on every read by converting seconds to milliseconds, for example 1700000000 becomes
     * 1700000000000 before DateUtil.getDateDiff.
     */
    val date: String
        get() {
            // created_date is in seconds
            val date = DateUtil.getDateDiff(created_date * 1000)
            return date
        }

    /**
     * Compares all eight constructor fields; a null banner or news_id matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskNews) return false

        if (banner != other.banner) return false
        if (url != other.url) return false
        if (click_page_text != other.click_page_text) return false
        if (created_date != other.created_date) return false
        if (include_remark != other.include_remark) return false
        if (content != other.content) return false
        if (news_id != other.news_id) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Null banner or news_id contributes 0, and fields combine with multiplier 31 in the same
     * order equals checks them.
     */
    override fun hashCode(): Int {
        var result = banner?.hashCode() ?: 0
        result = 31 * result + url.hashCode()
        result = 31 * result + click_page_text.hashCode()
        result = 31 * result + created_date.hashCode()
        result = 31 * result + include_remark.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + (news_id?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        return result
    }

}
