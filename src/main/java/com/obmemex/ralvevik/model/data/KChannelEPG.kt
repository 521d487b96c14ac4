package com.obmemex.ralvevik.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Each constructor argument is read in the order writeToParcel writes it, and the programs use the
 * size-prefixed layout, so both must change together.
 */
data class KChannelEPG(
    val channelId: String,
    val chineseTitle: String,
    val englishTitle: String,
    val channelPrograms: List<KChannelPrograms>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<KChannelPrograms>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(KChannelPrograms.createFromParcel(parcel))
            }
        }
    )

    fun getCurrentProgram(): KChannelPrograms? {
        return channelPrograms.firstOrNull { it.nowPlaying }
    }

    /**
     * This returns the first program in list order that starts after the current one. With no
     * program playing, the bound is Long.MAX_VALUE, so this returns null, as it does when the
     * current program is the last.
     */
    fun getNextProgram(): KChannelPrograms? {
        val currentStartTime = getCurrentProgram()?.startTime ?: Long.MAX_VALUE
        return channelPrograms.firstOrNull {
            it.startTime > currentStartTime
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(channelId)
            writeString(chineseTitle)
            writeString(englishTitle)
            writeInt(channelPrograms.size)
            for (channelProgram in channelPrograms) {
                channelProgram.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<KChannelEPG> {
        override fun createFromParcel(parcel: Parcel): KChannelEPG {
            return KChannelEPG(parcel)
        }

        override fun newArray(size: Int): Array<KChannelEPG?> {
            return arrayOfNulls(size)
        }
    }
}
