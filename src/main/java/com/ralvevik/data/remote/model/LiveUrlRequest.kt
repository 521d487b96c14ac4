/*
 * Builds the request body for a live stream URL. Type, mode, device and reference number have
 * fixed defaults, and create maps a menu id onto contentId and audioCode.
 */
package com.ralvevik.data.remote.model

import java.util.Locale

data class LiveUrlRequest(
        val  contentId: String,
        val  deviceId: String = "",

        val audioCode: String? = null,
        val  secureCookie: String? = null,
        val  contentType: String = "Channel",
        val  mode: String = "prod",
        val  deviceType: String = "ANDROID_PHONE",

        val  callerReferenceNo: String = "20140702122500"
)
{
    companion object {
        // Builds the request for a channel id; unknown ids fall back to channel 331
        fun create(contentId: String, deviceId: String = "", secureCookie: String = ""): LiveUrlRequest {
            // Uppercasing lets "332a" match. "332A" and "332" both ask for content 332 and differ
            // only by audioCode "A" or "N". Only "630" carries the secure cookie. For example,
            // create("332a", "d1") gives contentId "332" and audioCode "A".
            return when (contentId.uppercase(Locale.ROOT)) {
                "332A"   -> LiveUrlRequest("332", deviceId, "A")
                "630" -> LiveUrlRequest("630", deviceId, secureCookie = secureCookie)
                "332"    -> LiveUrlRequest("332", deviceId, "N")
                else -> LiveUrlRequest("331", deviceId)
            }
        }
    }
}
