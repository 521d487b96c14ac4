/*
 * Describes a content provider and builds its logo, banner and redirect URLs by formatting the
 * base image URL and id into fixed path templates. fromId resolves an id against the provider list
 * in the app config and falls back to a generic provider when there is no match. Both paths set
 * imageUrl to the config's base CP image URL.
 */
package com.ralvevik.data.remote.model

import android.content.Context
import android.os.Parcelable
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.networkConfig
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
data class Provider(
    val id: String,
    val title: String,
    val imageUrl: String = "/",
) : Parcelable {
    /**
     * Each getter formats a new string on every access; logo also logs the result at warning
     * level.
     */
    val logo: String get() = String.format(GET_CONTENT_PROVIDER_LOGO, imageUrl, id).also { Timber.w("NetworkConfig==: %s", it) }
    val banner: String get() = String.format(GET_CONTENT_PROVIDER_DETAIL, imageUrl, id)
    val facebookUrl: String get() = String.format(GET_CONTENT_PROVIDER_FRONTPAGE, imageUrl, id)
    val officialUrl: String get() = String.format(GET_CONTENT_PROVIDER_HOMEPAGE, imageUrl, id)

    companion object {
        private const val GET_CONTENT_PROVIDER_LOGO = "%s/revamp2014/images/providers/logo_%s.png"
        private const val GET_CONTENT_PROVIDER_DETAIL = "%s/revamp2014/images/providers/detail_%s.png"
        private const val GET_CONTENT_PROVIDER_FRONTPAGE = "%s/revamp2014/redirect/cp.jsp?cpId=%s&type=fb"
        private const val GET_CONTENT_PROVIDER_HOMEPAGE = "%s/revamp2014/redirect/cp.jsp?cpId=%s&type=homepage"

        // The first provider whose id equals cpId supplies the title. A null cpId never matches
        // and yields id "11" titled "Other".
        fun fromId(context: Context, cpId: String?): Provider {
            val config: NetworkConfig = context.networkConfig
            val baseImageUrl: String = config.baseCPImageUrl

            config.appConfig?.apply {
                // This return exits fromId directly from inside the lambdas.
                providerList?.firstOrNull { provider -> provider.id == cpId }?.let { provider ->
                    return Provider(
                        id = provider.id,
                        title = provider.title,
                        imageUrl = baseImageUrl,
                    )
                }
            }

            return Provider(
                id = cpId ?: "11",
                title = "Other",
                imageUrl = baseImageUrl,
            )
        }
    }
}
