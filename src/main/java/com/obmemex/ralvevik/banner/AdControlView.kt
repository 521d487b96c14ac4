/*
 * Hosts one ad slot. The constructor inflates the layout that holds the ad container and its
 * label. Each loadAd call hands an AdItem and a LifecycleOwner to a new PublisherAd, which fills
 * the container and reports the result through a callback. One loadAd form adjusts the label
 * itself; the other stores the item and listener and passes the result on. As an AdPublisher, the
 * view gets failure logging tagged with getUnitId().
 */
package com.obmemex.ralvevik.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.ralvolin.newsapp.R
import timber.log.Timber

class AdControlView : FrameLayout, AdPublisher {

    /**
     * Looked up lazily, so the lookup runs after the inflate in the constructor has added these
     * children.
     */
    private val adContainer by lazy { findViewById<FrameLayout>(R.id.adContainer) }
    private val adText by lazy { findViewById<TextView>(R.id.adText) }

    private var adItem : AdItem? = null
    private var listener : AdViewListener? = null
    private var customTargeting : CustomTargeting? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.adcontrol_view, this)
        Timber.d(":%s", 1)

        setVisible(GONE)
    }

    override fun getUnitId(): String {
        return "1234"
    }

    fun loadAd(adItem: AdItem, lifecycleOwner: LifecycleOwner) {
        PublisherAd(adContainer, lifecycleOwner)
            .setAdItem(adItem)
            .setListener {
                adText.gravity = Gravity.CENTER_HORIZONTAL
                adText.text = "廣告"
                // A null result means the load failed, so the label hides then; for BOTTOM_AD
                // items it hides every time. Unlike the listener form, this form stores neither
                // adItem nor listener.
                adText.visibility = if( it == null || adItem.adType == AdType.BOTTOM_AD ) GONE else VISIBLE
            }
            .loadAd()
    }

    /**
     * The form the old lists use: the listener hears of the ad view once it loads, or of the
     * failure. Loads nothing while no lifecycle owner holds this view.
     */
    fun loadAd(adItem: AdItem, listener: AdViewListener) {
        this.adItem = adItem
        this.listener = listener
        // Before the view is attached, the tree lookup usually finds no owner, so the context
        // decides. With neither, the method returns after storing the fields and the listener
        // hears nothing.
        val owner = findViewTreeLifecycleOwner() ?: context as? LifecycleOwner ?: return
        PublisherAd(adContainer, owner)
            .setAdItem(adItem)
            .setListener {
                if (it == null) {
                    listener.onAdFailedToLoad()
                } else {
                    listener.onAdLoaded()
                    listener.onAdViewLoaded(it)
                }
            }
            .loadAd()
    }

    override fun adFailedToLoad(code: Int) {
        super.adFailedToLoad(code)
    }

    private fun setVisible(visible: Int) {
        val type = this.adItem?.adType
        // Only touches the label when an item is set and its type's slot is 2; with no item it
        // does nothing.
        type?.let { if( it.slot == 2 ) adText.visibility = visible }
    }

    fun setCustomTargeting(customTargeting: CustomTargeting?) {
        this.customTargeting = customTargeting
    }

    fun destroy() {

    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        // Also tints the inner wrapper when the layout has one, so the colour fills the whole
        // slot.
        findViewById<View>(R.id.adWrap)?.setBackgroundColor(color)
    }
}
