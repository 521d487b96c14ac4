/*
 * Sends each analytics hit to three backends at once: a Firebase Analytics event, a Tag Manager
 * data layer push and a Google Analytics hit. A Builder collects string dimensions through type
 * and add, and send makes sure a device id is known before onComplete passes everything on. The
 * three clients and the device id live in the Builder's companion, so the first Builder creates
 * them and every later one reuses them. Builder is also an RxJava Observer: onNext stores an
 * emitted device id, and onError falls back to a saved or new random one.
 */
package com.obmemex.ralvevik.helpers

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.obmemex.ralvevik.helpers.EasyTracker.Dimen.*
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.HashMap
import java.util.UUID

class EasyTracker {

    class Builder(val context: Context) : Observer<String> {

        val bundle: Bundle = Bundle()
        val hashMap: MutableMap<String, Any> = HashMap()
        var eventType: Event = Event.TYPE_SCREEN

        /**
         * Each client is created only while its shared field is still null, so later Builders skip
         * this setup.
         */
        init {
            if (dataLayer == null) {
                dataLayer = TagManager.getInstance(context).let {
                    it.setVerboseLoggingEnabled(true)
                    it.dataLayer
                }
                Timber.i("-30, Init:%s", dataLayer)
            }

            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context)
                Timber.i("-38, Init:%s", analytics)
            }

            if (tracker == null) {
                tracker = GoogleAnalytics.getInstance(context).run {
                    val track = newTracker("UA-XXXXXXXX-X")
                    track.enableAdvertisingIdCollection(true)
                    track
                }
                Timber.i("-65, Init:%s", tracker)
            }
        }

        override fun onComplete() {
            // The device id is added last so every backend receives it; when none is known, the
            // literal text "null" is sent.
            add(DEVICE_ID, deviceId ?: "null")
            analytics?.logEvent(eventType.value, bundle)
            dataLayer?.pushEvent(eventType.value, hashMap)

            // Action events become Analytics event hits with a category, action, label and an
            // optional news id; screen events become screen view hits instead.
            if (eventType.event) {
                EventBuilder().let {
                    it.setCategory(getBundle(EVENT_CATEGORY))
                        .setAction(getBundle(EVENT_ACTION))
                        .setLabel(getBundle(EVENT_LABEL))

                    // getBundle returns an empty string for a missing key, so this dimension is
                    // set only when a non-empty value was added.
                    if (getBundle(NEWS_ID) != "") {
                        it.setCustomDimension(NEWS_ID.index, getBundle(NEWS_ID))
                    }

                    tracker?.send(it.build())
                    Timber.d("-71, onComplete:%s = %s", eventType.value, hashMap)
                }

            } else {
                val builder = ScreenViewBuilder()

                val eventScreen = getBundle(EVENT_SCREEN)
                val eventTitle = getBundle(TITLE)
                val eventReferer = getBundle(REFERER)
                val eventCustom = getBundle(CUSTOM)

                if ("" != eventTitle)
                    builder.setCustomDimension(TITLE.index, eventTitle)

                if ("" != eventReferer)
                    builder.setCustomDimension(REFERER.index, eventReferer)

                if ("" != eventCustom)
                    builder.setCustomDimension(CUSTOM.index, eventCustom)

                // The screen name is stored on the shared tracker, so it stays attached to its
                // later hits until it is set again.
                tracker?.setScreenName(eventScreen)
                tracker?.send(builder.build())
                Timber.d("-73, onComplete:%s = %s", eventType.value, hashMap)
            }
        }

        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: String) {
            deviceId = t
            Timber.d("-78, onNext:%s", t)
        }

        override fun onError(e: Throwable) {
            // Falls back to the id saved in preferences, and creates and saves a random UUID when
            // none is there, so the same id is used on later runs.
            deviceId = PreferencesHelper.getInstance(context).getString("deviceId")
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString()
                PreferencesHelper.getInstance(context).putString("deviceId", deviceId)
            }
            Timber.e(e, "-52, onError:%s", deviceId)
        }

        fun type(type: Event): Builder {
            eventType = type
            return this
        }

        /**
         * Writes the value under the same key to both the Firebase bundle and the data layer map
         * so both backends get the same data; adding a key again overwrites the earlier value.
         */
        fun add(key: Dimen, value: String): Builder {
            val k = key.key
            bundle.putString(k, value)
            hashMap[k] = value
            return this
        }

        fun getBundle(key: Dimen): String {
            return bundle.getString(key.key, "")
        }

        fun send() {
            // Example: when deviceId is still null, the advertising id is fetched on the IO
            // dispatcher and onComplete then runs on the main thread; once an id is cached, later
            // sends go out at once.
            if (deviceId != null) run { onComplete() }
            else CoroutineScope(Dispatchers.Main).launch {
                deviceId = getAdvertisingId()
                onComplete()
            }
        }

        private suspend fun getAdvertisingId(): String? {
            return withContext(Dispatchers.IO) {
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id
                } catch (throwable: Throwable) {
                    // Any failure here yields a random UUID which, unlike the id made in onError,
                    // is not saved to preferences.
                    UUID.randomUUID().toString()
                }
            }
        }

        companion object {
            var deviceId: String? = null

            var analytics: FirebaseAnalytics? = null
            var tracker: Tracker? = null
            var dataLayer: DataLayer? = null
        }

    }

    /**
     * event chooses between an Analytics event hit (true) and a screen view hit (false) in
     * onComplete; value is the name logged to Firebase and pushed to the data layer.
     */
    enum class Event(val value: String, val event: Boolean) {
        TYPE_SCREEN("fa_screen", false),
        TYPE_ACTION("fa_action", true)
    }

    /**
     * key names the bundle and map entry; index is the Analytics custom dimension slot, which this
     * code reads only for TITLE, REFERER, CUSTOM and NEWS_ID.
     */
    enum class Dimen(val index: Int, val key: String) {
        TITLE(1, "title"),
        REFERER(2, "screen_referer"),
        CUSTOM(3, "custom"),
        NEWS_ID(5, "news_id"),

        EVENT_SCREEN(0, "event_screen"),
        EVENT_CATEGORY(0, "event_category"),
        EVENT_ACTION(0, "event_action"),
        EVENT_LABEL(0, "event_label"),
        DEVICE_ID(0, "device_id")
    }

}
