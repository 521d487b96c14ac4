/*
 * Holds UV readings that Gson parses from the data array. Only the first entry is read for
 * display, and the list goes into a Parcel as a count followed by each WeatherData.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UvIndex(
	@SerializedName("data")
	val _data: List<WeatherData> = emptyList(),
	val recordDesc: String = "",
) : Parcelable {
	/**
	 * An empty list gives "" rather than null, for both uvIndex and uvDesc.
	 */
	val uvIndex get() = _data.firstOrNull()?.value ?: ""

	val uvDesc get() = _data.firstOrNull()?.desc ?: ""

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		_data.let { list ->
			parcel.writeInt(list.size)
			list.forEach { it.writeToParcel(parcel, flags) }
		}
		parcel.writeString(recordDesc)
	}

	companion object CREATOR : Parcelable.Creator<UvIndex> {
		override fun createFromParcel(parcel: Parcel): UvIndex {
			return UvIndex(
				_data = List(parcel.readInt()) { WeatherData.CREATOR.createFromParcel(parcel) },
				recordDesc = parcel.readString()!!,
			)
		}

		override fun newArray(size: Int): Array<UvIndex?> {
			return arrayOfNulls(size)
		}
	}
}
