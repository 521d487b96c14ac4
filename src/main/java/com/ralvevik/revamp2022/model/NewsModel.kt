/*
 * Lists the item kinds a news page is built from, each a data class wrapping one payload. The
 * class is sealed, so a when over NewsModel can cover every kind without an else branch.
 */
package com.ralvevik.revamp2022.model

import androidx.lifecycle.LifecycleObserver

sealed class NewsModel {
    /**
     * Lives outside the subclasses' constructors, so equals, hashCode and copy ignore it; a copy
     * starts true again.
     */
    var firstTime = true

    //Header and footer
    data class Header(val data: NewsDetails) : NewsModel(), LifecycleObserver
    data class Footer(val data: String) : NewsModel()

    //Content
    data class Caption(val data: String?) : NewsModel()
    data class FancyBox(val data: KNewsContent) : NewsModel()
    data class Youtube(val data: String) : NewsModel()
    data class Text(val news: NewsDetails, val data: String) : NewsModel(), LifecycleObserver
    data class Url(val news: NewsDetails, val data: String) : NewsModel()
    data class Image(val data: KNewsContent) : NewsModel()
    data class Gallery(val data: KNewsContent) : NewsModel()
    data class CellAd(val data: NewsDetails) : NewsModel()
    /**
     * Mutable yet part of equals and hashCode, so changing it changes equality.
     */
    data class Player(val data: NewsDetails, var videoUrl: String = "") : NewsModel()
    data class Comments(val news: NewsDetails, val data: String) : NewsModel()
    data class TagList(val data: List<KNewsTag>) : NewsModel()

    //Url caption item
    data class CaptionHeader(val data: String) : NewsModel()
    data class CaptionItem(val data: KUrlCaptions) : NewsModel()

    //Related
    data class RelatedHeader(val data: String) : NewsModel()
    data class RelatedItem(val data: KNews) : NewsModel()
}
