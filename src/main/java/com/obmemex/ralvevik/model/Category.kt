/*
 * Lists the app's tabs and news channels, each with a feed id, a display title, a pageId, an
 * analytics key and an optional web route. fromId maps incoming ids back to entries, getAdItem
 * finds the AdItem for an ad type, and getPlaceHolder picks a default image drawable. Some ids
 * join two channel ids with a comma, so fromId matches them only with that exact string.
 */
package com.obmemex.ralvevik.model

import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdType

enum class Category(
    val id: String,
    val title: String,
    var pageId: String,//ga
    val gaId: String,//ga
    val web_cat: String?//route
) {

    //欄目用
    TAB_CUSTOMNEWS("CUSTOM_NEWS", "自訂新聞", "0", "custom", null),
    TAB_EVENTPAGE("EVENTPAGE", "搜尋", "0", "eventpage", null),
    TAB_SEARCH("SEARCH", "搜尋", "3", "search", null),

    TAB_TASKNEWS("TASKNEWS", "最新消息", "0", "urgentnews", "/urgentnews.jsp"),
    NEWS_EDITOR("EDITOR_CHOICE", "要聞", "21", "editorchoice", null),
    NEWS_IMPORTANT("IMPORTANT", "重要新聞", "1", "important", null),
    NEWS_WEBVIEW("NEWS_WEBVIEW", "廣告", "0", "topic", null),
    NEWS_RANKING("118", "熱門新聞", "26", "hot", "/home/hot"),
    NEWS_LOCAL("119", "港聞", "4", "local", "/home/local"),
    NEWS_INTER("120", "兩岸國際","5", "china_int", "/home/international"),
    NEWS_FINANCE("121", "財經","6", "finance", "/home/finance"),
    NEWS_SPORTS("SPORTS", "體育", "7", "sports", "/home/sports"),
    NEWS_ENTERTAINMENT("500", "娛樂", "17", "entertainment", "/home/entertainment"),
    NEWS_LIFE("501", "生活", "20", "life", "/home/life"),
    NEWS_TECH("502", "科技", "18", "technology", "/home/technology"),
    NEWS_ENGLISH("506", "英文新聞", "0", "english_news", null),
    TAB_LIVE331("LIVE331", "直播331", "2", "live:331", "/home/live331a"),
    TAB_LIVE332A("LIVE332A", "直播331", "0", "live:331a", null),
    TAB_LIVE332("LIVE332", "直播332", "8", "live:332", "/home/live"),
    TAB_LIFETECH("501,502", "生活科技", "18", "life_technology", null), //LIFE + TECH
    TAB_PROGRAM("124,125", "專題節目", "0", "feature_opinion", null), //FEATURE + OPINION頻道
    TAB_TRAFFIC("TRAFFIC", "交通", "22", "weather_traffic", null),
    TAB_NOTIFICATION("NOTIFY", "通知", "24", "notify", null),
    TAB_WATCH("WATCH", "觀看", "25", "watch", null),
    TAB_NEWSTAG("NEWSTAG", "標籤", "0", "tag", null),

    //頻道
    TOPIC_TRACKER("123", "事件追蹤", "10", "tracker", "/home/tracker"),
    TOPIC_FEATURE("124", "評論節目", "12", "feature", "/home/feature"),
    TOPIC_OPINION("125", "新聞專題", "11", "opinion", "/home/opinion"),

    TOPIC_COLUMNIST("126", "專欄作家", "19", "columnist", "/home/column"),
    TAB_LIVECHAT("LIVECHAT", "在線查詢", "0", "livechat", null),
    TAB_NOW_EYE("NOW_EYE", "now 線眼", "14", "report", "/home/report"),
    TAB_SETTING("SETTING", "設定", "15", "settings", null),
    ;


    /**
     * Returns the first AdItem whose adType and category equal the argument and this entry, or
     * null. It has no fallback to the shared program slot.
     */
    fun getAdItem2(adType: AdType): AdItem? {
        AdItem.values().forEach { item ->
            if (item.adType == adType && item.category == this) {
                return item
            }
        }
        return null
    }

    fun getAdItem(adType: AdType): AdItem? {
        when (this) {
            // The opinion and feature channels reuse the ad items registered under TAB_PROGRAM. An
            // AdItem tied directly to TOPIC_OPINION or TOPIC_FEATURE is therefore never returned
            // from this branch.
            TOPIC_OPINION, TOPIC_FEATURE, TAB_PROGRAM -> {
                AdItem.values().forEach { item ->
                    if (item.adType == adType && item.category == TAB_PROGRAM) {
                        return item
                    }
                }
            }

            else -> {
                AdItem.values().forEach { item ->
                    if (item.adType == adType && item.category == this) {
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns a drawable resource id. Tech, entertainment and life-tech use the life-tech image,
     * sports has its own, and every other entry, NEWS_LIFE included, gets the small generic image.
     */
    fun getPlaceHolder(): Int {
        return  when (this) {
            NEWS_TECH,
            NEWS_ENTERTAINMENT,
            TAB_LIFETECH -> {
                R.drawable.lifetech_default
            }

            NEWS_SPORTS -> {
                R.drawable.sports_default
            }
            else -> {
                R.drawable.newsimg_default_s
            }
        }
    }


    companion object {
        fun fromId(id: String?): Category? {
            // Id "122" has no entry of its own and resolves to NEWS_SPORTS. Any other id returns
            // the first entry whose id is exactly equal, and null or unknown ids give null. For
            // example, "501" gives NEWS_LIFE, while TAB_LIFETECH needs "501,502".
            return if (id == "122") {
                NEWS_SPORTS
            } else {
                values().firstOrNull { it.id == id }
            }
        }
    }

    /**
     * Prints the constant name with the id, pageId and gaId fields; title and web_cat are left
     * out.
     */
    override fun toString(): String {
        return "Category(id=\'$name\', id=\'$id\', pageId=\'$pageId\', gaId=\'$gaId\')"
    }
}
