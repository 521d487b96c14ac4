/*
 * Parcelable news tag parsed by Gson, identified only by tagId. It keeps UI state outside the
 * parcel, builds its image URL from the active flag, and converts to an AppMenu entry.
 */
package com.obmemex.ralvevik.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralvevik.data.remote.model.AppMenu
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.Deprecated
import kotlin.ReplaceWith

@Parcelize
data class NewsTags(
	val active: Boolean = false,
	val dsplayOrder: Int = 0,
	val groupId: Int = 0,
	val groupName: String = "",
	@SerializedName("imageUrl")
	val _imageUrl: String = "",
	val tagId: String = "",
	val tagName: String = "\u9ede\u64ca\u559c\u6b61\u7684\u65b0\u805e\u985e\u5225\u52a0\u5230\u4e3b\u76ee\u9304"
) : Parcelable {
	/**
	 * Not written to the parcel, so a restored copy starts unchecked.
	 */
	@IgnoredOnParcel
	var checked: Boolean = false
	val order: Int
		get() = dsplayOrder

	/**
	 * Inactive tags insert "published/" before the file name: active=false with _imageUrl "a.png"
	 * gives ".../custom_news/published/a.png".
	 */
	val imageUrl: String
		get() = "https://images.example/images/custom_news/%s%s".format(
			if (active) "" else "published/", _imageUrl
		)

	@Deprecated("", ReplaceWith("tagId"))
	val tabId: String
		get() = tagId

	@IgnoredOnParcel
	var viewType: Int = 0

	/**
	 * tagId travels as url under the fixed tab id.
	 */
	fun toAppMenu(): AppMenu {
		return AppMenu(
			id = "TAB_CUSTOMNEWS",
			title = tagName,
			url = tagId
		)
	}

	/**
	 * Equality and hashCode use tagId alone, so tags differing only in name or checked state match
	 * in sets and lists.
	 */
	override fun equals(other: Any?): Boolean {
		return other is NewsTags && other.tagId == tagId
	}

	override fun toString(): String {
		return "tagName=$tagName, checked=$checked"
	}

	override fun hashCode(): Int {
		return tagId.hashCode()
	}

	companion object
}
