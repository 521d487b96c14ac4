/*
 * Holds one traffic news item: Gson maps its JSON id field to newsId, NewsDetails gets a fixed
 * category, category id and source name, and the item can be written to an Android Parcel and read
 * back.
 */
package com.ralvevik.revamp2022.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralvevik.data.remote.model.Provider
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.utils.DateUtil

data class TrafficNews(
	override val title: String,
	override val thumbUrl: String?,
	override val posterUrl: String?,
	val content: String,
	@SerializedName("id")
	override var newsId: String,
	val publish_time: String,
	val publish_timestamp: Long,
) : Parcelable, NewsDetails {

	override val dateDiffString: String get() {
		// publish_timestamp is multiplied by 1000 before DateUtil formats the difference, so 5
		// becomes 5000.
		return DateUtil.getDateDiff(publish_timestamp * 1000)
	}

	override val category: Category get() {
		return Category.TAB_TRAFFIC
	}

	override val cpName: String get() {
		return "881903.com"
	}

	override val categoryId: String get() {
		return "traffic"
	}

	override fun describeContents() = 0

	/**
	 * Write order here must match the read order in createFromParcel. Only thumbUrl and posterUrl
	 * may be null; the other strings are read back with !! and throw if null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(thumbUrl)
		parcel.writeString(posterUrl)
		parcel.writeString(content)
		parcel.writeString(newsId)
		parcel.writeString(publish_time)
		parcel.writeLong(publish_timestamp)
	}

	companion object CREATOR : Parcelable.Creator<TrafficNews> {
		override fun createFromParcel(parcel: Parcel): TrafficNews {
			return TrafficNews(
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readLong(),
			)
		}

		override fun newArray(size: Int): Array<TrafficNews?> {
			return arrayOfNulls(size)
		}
	}
}
