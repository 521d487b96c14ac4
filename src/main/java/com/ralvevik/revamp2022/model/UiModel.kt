/*
 * Defines the closed set of row types a list can show: news rows, ad and section placeholders,
 * tags and notification cards. Ad-like rows implement AdModel, which gives a description and a
 * mutable fistTime flag. The description comes from a category id, an ad unit id or a passed
 * string. Notification rows share NotifyModel and DataModel and take their key from the wrapped
 * item's uniq_id. The position extension reads a list index only from NewsModel.
 */
package com.ralvevik.revamp2022.model

import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.data.NotifyItem

sealed class UiModel {
    /**
     * This is declared in the class body, so data-class equals and hashCode ignore it, unlike the
     * fistTime constructor property of the AdModel rows.
     */
    var firstTime: Boolean = true
    data class NewsModel(val position: Int, val news: KNews) : UiModel()

    data class FocusNewsModel(val news: KNews, val position: Int = 0) : UiModel()

    data class TopicNewsModel(val category: Category, override var fistTime : Boolean = true): UiModel(),AdModel {
        override val description: String
            get() = category.id
    }

    data class BreakingNewsModel(override val description: String , override var fistTime: Boolean = true) :
        UiModel(),AdModel

    data class SecondAdModel(val adItem: AdItem , override var fistTime: Boolean = true): UiModel(),AdModel {
        override val description: String
            get() = adItem.unitId
    }

    data class ThirdAdModel(val adItem: AdItem , override var fistTime: Boolean = true): UiModel(),AdModel {
        override val description: String
            get() = adItem.unitId
    }

    data class FirstAdModel(val adItem: AdItem , override var fistTime: Boolean = true): UiModel(),AdModel {
        override val description: String
            get() = adItem.unitId
    }

    data class FourthAdModel(val adItem: AdItem , override var fistTime: Boolean = true): UiModel(),AdModel {
        override val description: String
            get() = adItem.unitId
    }

    data class HeaderModel(override val description: String , override var fistTime: Boolean = true): UiModel(),AdModel

    /**
     * size is a constructor var, so it takes part in equals and hashCode. If it changes after the
     * row is put in a hashed collection, the row stays filed under its old hash.
     */
    data class WeatherModel(override val description: String , override var fistTime: Boolean = true,var size: Int = 0): UiModel(),AdModel

    data class PromoSlotModel(val category: Category , override var fistTime: Boolean = true): UiModel(),AdModel {
        override val description: String
            get() = category.id
    }

    data class SeparatorModel(override val description: String ,  override var fistTime: Boolean = true): UiModel(),AdModel

    data class TagFromUser(val description: String,): UiModel()

    data class TagRecommend(val description: String): UiModel()

    data class LiveChannelModel(override val description: String,
                                override var fistTime: Boolean = true): UiModel(),AdModel

    interface NotifyModel {
        val position: Int
        val data: NotifyItem
        val uniqueId: String
        fun isLatest(): Boolean
    }

    interface AdModel {
        var fistTime : Boolean
        val description: String
    }

    interface DataModel {
        val uniqueId: String
    }

    /**
     * NotifyCardModel and NotifyItemModel have the same shape, and both forward uniqueId and
     * isLatest to the wrapped NotifyItem, so two rows over the same item report the same uniqueId.
     */
    data class NotifyCardModel(
        override val position: Int,
        override val data: NotifyItem,
    ) : UiModel(), NotifyModel, DataModel {
        override val uniqueId: String
            get() = data.uniq_id

        override fun isLatest() = data.isLatest
    }

    data class NotifyItemModel(
        override val position: Int,
        override val data: NotifyItem,
    ) : UiModel(), NotifyModel, DataModel {
        override val uniqueId: String
            get() = data.uniq_id

        override fun isLatest() = data.isLatest
    }
}

/**
 * Returns the NewsModel position, or -1 for every other row type; a HeaderModel, for example,
 * yields -1.
 */
val UiModel.position: Int
	get() = (this as? UiModel.NewsModel)?.position ?: -1
