/*
 * A notification record filled by Gson, with SerializedName mapping the JSON keys, and exposed as
 * a KNews so it can be passed wherever news items are expected. Its read state comes from
 * NotifyList, looked up by uniq_id.
 */
package com.obmemex.ralvevik.model.data

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.annotations.SerializedName
import com.ralvevik.revamp2022.model.KNews

data class NotifyItem(
    val caption:String?,
    @SerializedName("created_date")
    val createdDate: String,
    @SerializedName("dateDiffString")
    val dateDiff: String,
    val id:String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("news_id")
    val rawNewsId: String?,
    @SerializedName("news_type")
    val newsType: String?,
    @SerializedName("page_id")
    var pageId: String?,
    var platform:String,
    var target_topic:String,
    @SerializedName("task_id")
    var taskId: String?,
    val timestamp: Long,
    @SerializedName("topic_id")
    val topicId: String?,
    val uniq_id: String,
    val url: String?,
) : KNews {
    override val newsId: String
        get() = rawNewsId ?: ""

    override val categoryId: String
        get() = "NOTIFY"

    /**
     * A null caption is not filtered out, so dateDiff "2h" with no caption gives "2h | null".
     */
    override val title: String
        get() = "$dateDiff | $caption"

    /**
     * This news field returns the message text, not dateDiff.
     */
    override val dateDiffString: String
        get() = message

    override val posterUrl: String?
        get() = imageUrl

    // Notifications received within the last 12 hours count as latest
    val isLatest :Boolean
        get() = (System.currentTimeMillis() / 1000) - timestamp <= 12*60*60

    /**
     * Null fields such as taskId or url are still put into the Bundle under their keys, as null
     * values.
     */
    val bundle: Bundle
        get() = bundleOf(
            "newsId" to newsId,
            "newsType" to newsType,
            "taskId" to taskId,
            "topicId" to topicId,
            "pageId" to pageId,
            "url" to url,
        )

    /**
     * True once NotifyList.add has recorded this uniq_id.
     */
    val isRead: Boolean
        get()=NotifyList.has(uniq_id)

    /**
     * Two notifications with the same uniq_id are equal even when every other field differs.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is NotifyItem)
                other.uniq_id == uniq_id
            else false
    }

}
