/*
 * Models the rows of a mixed-layout RecyclerView as a sealed item with two variants: Text and
 * News. Each item's ViewType supplies both the adapter's integer view type and its layout, and an
 * int-keyed map can carry extra values. The companion mapOf helpers build Text items and file each
 * extra value under a key chosen by its runtime type. ItemCallback lets DiffUtil match rows by
 * view type and then by news id or text. The list extensions append new rows.
 */
package com.ralvevik.revamp2022.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.model.WeatherType
import com.obmemex.ralvevik.model.traffic.Location

/**
 * Heterogeneous RecyclerView layout
 */

sealed class ListItem {
    /**
     * Converter for list adapter, define layout
     */
    val viewType get() = viewItem.ordinal
    /**
     * The view type is the enum ordinal, so reordering ViewType entries changes the integers that
     * adapters see.
     */
    val layoutId get() = viewItem.layoutId

    abstract val viewItem: ViewType

    /**
     * This map is not a constructor property, so data-class equals, hashCode and copy ignore it.
     */
    val maps = mutableMapOf<Int, Any>()

    /**
     * A second add with the same key replaces the earlier value.
     */
    fun add(key: Int, value: Any) {
        maps[key] = value
    }

    /**
     * The cast to T is unchecked, so a wrong T is not caught here and fails where the caller uses
     * the value; a missing key gives null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: Int): T? = maps[key] as? T

    abstract val extra: Int

    data class Text(
        override val viewItem: ViewType,
        val text: String,
        val data: Any?,
        override val extra: Int = 0
    ) : ListItem() {
        constructor(viewItem: ViewType, text: String) : this(viewItem, text, null, 0)

        constructor(viewItem: ViewType, data: Any? = null, extra: Int = 0) : this(viewItem, "", data, extra)
    }

    data class News(
        override val viewItem: ViewType,
        val news: KNews,
        val data: Any?,
        override val extra: Int = 0
    ) : ListItem()

    companion object {

        /**
         * Every item built here gets the same fixed text, so ItemCallback treats two such items
         * with the same view type as the same row.
         */
        fun mapOf(viewType: ViewType, vararg any: Any): ListItem {
            return mapOf(viewType, "hello", *any)
        }

        fun mapOf(viewType: ViewType, text: String, vararg any: Any): ListItem {
            val item = Text(viewType, text)
            // Extra values are filed by type, and any other type shares key 1, so mapOf(t, "a",
            // weather, 42, "x") stores weather under 2 and leaves "x" under 1.
            any.forEach {
                when (it) {
                    is LocalWeather -> item.add(2, it)
                    is Location -> item.add(3, it)
                    is WeatherType -> item.add(5, it)
                    else -> item.add(1, it)
                }
            }
            return item
        }

        // Does nothing; no item is built for news content here.
        fun mapOf(viewType: ViewType, news: KNews, vararg any: Any) {
        }
    }

    object ItemCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when {
                // Rows with different view types never match, whatever their content.
                oldItem.viewType != newItem.viewType -> false
                oldItem is News && newItem is News -> {
                    oldItem.news.newsId == newItem.news.newsId
                }
                // Text rows match on text alone; data and extra only affect the contents check.
                oldItem is Text && newItem is Text -> {
                    oldItem.text == newItem.text
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // This is data-class equality over viewItem, text or news, data and extra, leaving out
            // the extra-value map.
            return oldItem == newItem
        }
    }
}

/**
 * Appends a News row and returns the list's add result.
 */
fun MutableList<ListItem>.viewType(
    viewItem: ViewType,
    news: KNews,
    data: Any? = null,
    extra: Int = 0
) = add(
    ListItem.News(viewItem = viewItem, news = news, data = data, extra = extra)
)

fun MutableList<ListItem>.viewType(
    viewItem: ViewType,
    text: String,
    data: Any? = null,
    extra: Int = 0
) = add(
    ListItem.Text(viewItem = viewItem, text = text, data = data, extra = extra)
)
