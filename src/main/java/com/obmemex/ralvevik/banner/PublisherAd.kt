/*
 * Loads one Ad Manager banner into a container and ties the ad view to a lifecycle owner. Callers
 * chain setAdItem, setCustomTargeting and setListener, then call loadAd. The SDK callback either
 * swaps the loaded view into the container and hands it to the listener, or hands the listener
 * null on failure. Destroying the owner drops the listener, destroys the view and unregisters the
 * observer.
 */
package com.obmemex.ralvevik.banner

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.ralvevik.revamp2022.model.NewsDetails
import timber.log.Timber

class PublisherAd(val frameLayout: ViewGroup, val lifecycleOwner: LifecycleOwner):
    DefaultLifecycleObserver{

    /**
     * Reused across loadAd calls, so targeting added earlier stays in later requests.
     */
    private val adRequestBuilder = AdManagerAdRequest.Builder()
    private val publisherAdView = AdManagerAdView(frameLayout.context)
    private var listener: ((View?) -> Unit)? = null
    private val adUnitId: String get() = publisherAdView.adUnitId

    init {
        // Registers in init, so onDestroy runs without any step from the caller.
        lifecycleOwner.lifecycle.addObserver(this)
        publisherAdView.adListener = object : AdListener() {

            override fun onAdLoaded() {
                Timber.v("onAdLoaded: %s==%s", adUnitId, lifecycleOwner.lifecycle.currentState)
                // A load that finishes after the owner is destroyed leaves the container
                // untouched.
                if(lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED){
                    // Clears placeholders so the container holds only the ad view.
                    frameLayout.removeAllViews()
                    frameLayout.visibility = View.VISIBLE
                    frameLayout.addView(publisherAdView)
                    listener?.invoke(publisherAdView)
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Timber.v("onAdFailedToLoad: %s=%s", adUnitId, loadAdError.message)
                // Null signals failure; the container's views and visibility stay as they were.
                listener?.invoke(null)
            }
        }
    }

    fun setCustomTargeting(newsDetails: NewsDetails?): PublisherAd {
        newsDetails?.let {
            adRequestBuilder.apply {
                addCustomTargeting("Now_newsId", it.newsId)
                addCustomTargeting("Now_newsTags", it.tagList)
                // A null category id falls back to "119".
                addCustomTargeting("Now_newsCat", it.categoryId ?: "119")
                addCustomTargeting("Now_newsTopics", it.topicList)
                addCustomTargeting("Now_newsCP", it.cp)
                addCustomTargeting("Now_newsRefer", it.newsRefer)
            }
        }
        return this
    }

    fun setAdItem(adItem: AdItem): PublisherAd {
        publisherAdView.apply {
            // Sizes and unit id must be set before loadAd; the spread passes the enum's size array
            // as varargs.
            setAdSizes(*adItem.adType.adSizes)
            adUnitId = adItem.unitId
        }
        return this
    }

    private fun testAd() {
        publisherAdView.adUnitId = "/00000000/TEST_AD_UNIT_ID"
        val sizes = listOf(
            AdSize(320, 250),
            AdSize(320, 171),
            AdSize(300, 250),
            AdSize(300, 171)
        )
        publisherAdView.setAdSizes(*sizes.toTypedArray())
    }

    fun setListener(listener: (View?) -> Unit): PublisherAd {
        this.listener = listener
        return this
    }

    fun loadAd(): PublisherAd {
        val adRequest = adRequestBuilder.build()
        Timber.d("loadAd: %s=>%s", adUnitId, adRequest.customTargeting)
        publisherAdView.loadAd(adRequest)
        return this
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.e("onDestroy: %s=>%s", owner.javaClass.simpleName, publisherAdView.adUnitId)
        // Cleared so any later callback has no listener to invoke.
        listener = null
        publisherAdView.destroy()
        publisherAdView.removeAllViews()
        owner.lifecycle.removeObserver(this)
    }

}
