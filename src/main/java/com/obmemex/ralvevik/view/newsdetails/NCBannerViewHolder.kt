/*
 * Shows an ad slot in the news detail list. When bound to an AdItem, it gives the ad control
 * targeting built from the current news and starts loading. It then shows the bottom view if the
 * ad loads and hides it if the load fails. Other item types are only logged.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.view.View

import com.ralvolin.newsapp.databinding.ViewholderAdcontrolBinding
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdViewListener
import com.obmemex.ralvevik.banner.CustomTargeting

import timber.log.Timber

class NCBannerViewHolder(val binding: ViewholderAdcontrolBinding) : NewsViewHolder(binding) {

    /**
     * Rebuilt on every read from news and its category, and null while no news is set.
     */
    private val customTargeting: CustomTargeting?
        get() = news?.let {
            CustomTargeting(it, it.category)
        }

    override fun bindData(item: Any?) {

        if(item is AdItem) {
            Timber.d("-13, bindData:%s==%s==%s",item, news?.title, customTargeting?.queryString)
            // Targeting is applied before loadAd starts the request.
            binding.adControl.setCustomTargeting(customTargeting)

            binding.adControl.loadAd(item, object : AdViewListener() {
                override fun onAdLoaded() {
                    Timber.d("-25, onAdLoaded:%s",news?.title)
                    binding.bottom.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad() {
                    Timber.d("-20, onAdFailedToLoad:%s",news?.title)
                    binding.bottom.visibility = View.GONE
                }

            })
        }


        Timber.d("-26, bindData:%s",item)
    }


}
