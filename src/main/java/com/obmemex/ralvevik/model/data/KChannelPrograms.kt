/*
 * Holds one broadcast slot's bilingual titles, start and end times and a now-playing flag, and
 * carries it across Android Parcels. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together; KChannelEPG nests these records
 * inside its own parcel the same way.
 */
package com.obmemex.ralvevik.model.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class KChannelPrograms(
    val chineseTitle: String,
    val englishTitle: String,
    val startTime: Long,
    val endTime: Long,
    val nowPlaying: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0
    )

    @SuppressLint("SimpleDateFormat")
    fun getTimeFormat(): String {
        // Any exception while formatting yields "-" instead of a time.
        return try {
            val cal: Calendar = Calendar.getInstance()
            cal.timeInMillis = startTime
            // startTime is taken as epoch milliseconds in the device's default time zone; for
            // example 14:30 local time formats as "02:30 PM" and then becomes "02:30 pm".
            SimpleDateFormat("hh:mm a", Locale.US).format(
                cal.time
            ).replace("AM", "am").replace("PM", "pm")
        } catch (e: Exception) {
            "-"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(chineseTitle)
            writeString(englishTitle)
            writeLong(startTime)
            writeLong(endTime)
            // The flag goes in as an int because the constructor rebuilds it with readInt() != 0.
            writeInt(if (nowPlaying) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<KChannelPrograms> {
        override fun createFromParcel(parcel: Parcel): KChannelPrograms {
            return KChannelPrograms(parcel)
        }

        override fun newArray(size: Int): Array<KChannelPrograms?> {
            return arrayOfNulls(size)
        }

    }
}
