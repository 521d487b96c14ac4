/*
 * Shows a banner ad inside a list row. Both bind entry points pick an AdItem and pass it to
 * bindData. bindData builds a PublisherAd on the row's frame and lifecycle, loads it, and sets the
 * sponsor label from the listener's result. The NewsModel path asks bindingCategory for the ad and
 * uses the model's firstTime flag so that only the first bind of that model requests one. The
 * UiModel path uses the AdItem carried by the ad model.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newsdetails

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.newsdetails.BindNewsModel
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdType
import com.obmemex.ralvevik.banner.PublisherAd
import timber.log.Timber

class CellAdHolder(itemView: View, val lifecycle: Lifecycle) : RecyclerView.ViewHolder(itemView), BindNewsModel {

    val firstAdLayout = R.layout.adapter_first_adview
    val secondAdLayout = R.layout.adapter_second_adview
    val thirdAdLayout = R.layout.adapter_third_adview
    val focusNewsLayout = R.layout.adapter_focus_news

    val cellAdLayout = R.layout.adapter_cell_ad
    val frameLayout: FrameLayout = itemView.findViewById(R.id.frameLayout)
    val sponsorText: TextView = itemView.findViewById(R.id.sponsorText)

    override fun bindView(item: NewsModel) {
        // Once firstTime is true, the flag is cleared even when no AdItem comes back, so a later
        // rebind of the same model neither retries nor reloads.
        if (item.firstTime) {
            val adItem = bindingCategory.getAdItem(AdType.ARTICLE_CELL)
            Timber.d("-31, bindView: PublisherAd=%s", adItem)
            if (adItem != null) {
                bindData(adItem)
            }
            item.firstTime = false
        }
    }

    fun bindView(uiModel: UiModel) {
        // Any UiModel that is not one of the four ad models falls back to AdItem.LOCAL_FIRST, so
        // this path always loads some ad.
        val adItem = when (uiModel) {
            is UiModel.FirstAdModel -> uiModel.adItem
            is UiModel.SecondAdModel -> uiModel.adItem
            is UiModel.ThirdAdModel -> uiModel.adItem
            is UiModel.FourthAdModel -> uiModel.adItem
            else -> AdItem.LOCAL_FIRST
        }

        bindData(adItem)
    }

    fun bindData(adItem: AdItem, newsDetails: NewsDetails? = null) {
        // A new PublisherAd is built on every call; newsDetails defaults to null and is handed
        // unchanged to setCustomTargeting.
        val publisherAd = PublisherAd(frameLayout, lifecycle)
        publisherAd.setAdItem(adItem)
            .setCustomTargeting(newsDetails)
            .setListener {
                sponsorText.gravity = Gravity.CENTER_HORIZONTAL
                sponsorText.text = "廣告"
                // The label is hidden when the listener receives null and shown for any other
                // value, so it stays tied to what the load reports.
                sponsorText.visibility = when (it) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }
            }
            .loadAd()
    }

}
