/*
 * Parcelable content-provider record whose id and image base are turned into logo, banner and
 * redirect URLs. Instances come from the app config's provider list via fromId, and the Creator
 * restores them from a parcel in the same field order that writeToParcel uses.
 */
package com.ralvevik.revamp2022.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ralvevik.data.networkConfig
import timber.log.Timber

data class Provider(
    val id: String,
    val title: String,
    val imageUrl: String = "/",
) : Parcelable {
    companion object {
        private const val GET_CONTENT_PROVIDER_LOGO = "%s/revamp2014/images/providers/logo_%s.png"
        private const val GET_CONTENT_PROVIDER_DETAIL = "%s/revamp2014/images/providers/detail_%s.png"
        private const val GET_CONTENT_PROVIDER_HOMEPAGE = "%s/revamp2014/redirect/cp.jsp?cpId=%s&type=homepage"
        private const val GET_CONTENT_PROVIDER_FRONTPAGE = "%s/revamp2014/redirect/cp.jsp?cpId=%s&type=fb"

        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = Creator()

        /**
         * Returns the config entry matching cpId, paired with the config's image base; when none
         * matches, the title falls back to "Other" and the id to cpId, or to "11" when cpId is
         * null.
         */
        fun fromId(context: Context, cpId: String?): Provider {
            val networkConfig = context.networkConfig
            val imageUrl = networkConfig.baseCPImageUrl
            val list = networkConfig.appConfig?.providerList
            list?.firstOrNull { it.id == cpId }?.let {
                return Provider(it.id, it.title, imageUrl)
            }
            return Provider(cpId ?: "11", "Other", imageUrl)
        }
    }

    /**
     * Each URL builder fills the template's first %s with imageUrl and the second with id.
     */
    fun getBanner(): String = String.format(GET_CONTENT_PROVIDER_DETAIL, imageUrl, id)

    fun getLogo(): String = String.format(GET_CONTENT_PROVIDER_LOGO, imageUrl, id).also {
        Timber.w("NetworkConfig==: %s", it)
    }

    fun getFacebookUrl(): String = String.format(GET_CONTENT_PROVIDER_FRONTPAGE, imageUrl, id)

    fun getOfficialUrl(): String = String.format(GET_CONTENT_PROVIDER_HOMEPAGE, imageUrl, id)

    override fun describeContents(): Int = 0

    /**
     * The write order id, title, imageUrl must match the read order in Creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<Provider> {
        /**
         * A null string read back fails the cast and throws.
         */
        override fun createFromParcel(parcel: Parcel): Provider = Provider(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
        )

        override fun newArray(size: Int): Array<Provider?> = arrayOfNulls(size)
    }
}
