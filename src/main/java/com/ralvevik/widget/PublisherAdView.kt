/*
 * Vertical layout that shows an ad label above an Ad Manager banner. bindData stores the AdItem on
 * every call, but it sets the sizes, unit id and listener only on the first call. It then loads a
 * request whose custom targeting comes from an optional news item. The listener shows the label
 * when an ad loads, unless the ad type is a bottom type, and hides it when a load fails.
 */
package com.ralvevik.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.utils.AnalyticsData
import com.ralvevik.utils.getActivityContext
import com.obmemex.ralvevik.banner.AdItem

import timber.log.Timber

class PublisherAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val adView: AdManagerAdView

    val activity: Activity?

    private val sponsorText = TextView(context).apply {
        setText(R.string.ad_text)
        setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
        gravity = Gravity.CENTER_HORIZONTAL
        visibility = View.GONE
    }

    val listener = object : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            // debugVisibility is always GONE, so a failed load hides a label left visible by an
            // earlier ad.
            sponsorText.visibility = debugVisibility
            Timber.w("onAdFailedToLoad: %s", adError)
        }

        override fun onAdLoaded() {
            Timber.d("onAdLoaded, %s %s", adItem, adItem.adType)
            // Reads the current adItem, which a later bindData may have replaced after this
            // request was sent.
            sponsorText.visibility = if (adItem.adType.isBottom) View.GONE else View.VISIBLE
        }
    }

    /**
     * Guards the one-time setup of the ad view, whose ad unit id can be set only once.
     */
    private var firstTime = true
    /**
     * Default until the first bindData replaces it; the listener reads it.
     */
    private var adItem: AdItem = AdItem.TEST_BANNER_AD

    init {
        adView = AdManagerAdView(context.getActivityContext())
        // Unwraps one ContextWrapper level only; deeper wrapping or a non-activity context gives
        // null.
        activity = when (context) {
            is Activity -> context
            is ContextWrapper -> context.baseContext as? Activity
            else -> null
        }
        orientation = VERTICAL
        addView(sponsorText)
        addView(adView)
    }

    val debugVisibility: Int
        get() = View.GONE

    private fun adRequestBuilder(news: KNews?) = AdManagerAdRequest.Builder().apply {
        // Without a news item the request carries no custom targeting.
        news?.run {
            AnalyticsData.from(this).apply {
                addCustomTargeting("Now_newsId", newsId)
                addCustomTargeting("Now_newsTags", tagList)
                addCustomTargeting("Now_newsCat", categoryId)
                addCustomTargeting("Now_newsTopics", topicList)
                addCustomTargeting("Now_newsCP", cp)
                addCustomTargeting("Now_newsRefer", newsRefer)
            }
        }
    }

    fun bindData(adItem: AdItem, news: KNews? = null) {
        this.adItem = adItem
        if (firstTime) {
            adView.apply {
                // The array of sizes is spread into the vararg parameter.
                setAdSizes(*adItem.adType.adSizes)
                adUnitId = adItem.unitId
                adListener = listener
            }
            firstTime = false
        }
        val request = adRequestBuilder(news).build()
        Timber.d("bindData: %s", request.customTargeting)
        adView.loadAd(request)
    }

    fun destroy() {
        Timber.v("destroy: %s", adView.adUnitId)
        // Both children are detached before the ad view is destroyed.
        removeAllViews()
        adView.destroy()
    }

    fun setText(text: String) {
        sponsorText.text = text
    }
}
