/*
 * Binds the article header: the title sized by a font level, the date, a share button and the
 * content provider's logo. A tap on the body text asks the bound view model, if it implements
 * FontSizeListener, to change the font size. Sharing sends a tracker event, then an analytics
 * event through whichever of the two content view models is bound. Once the logo loads, its
 * listener resizes the logo view to the image's aspect ratio.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.graphics.drawable.Animatable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.imagepipeline.image.ImageInfo
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ArticleHeaderBinding
import com.ralvevik.data.remote.model.Provider
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.fragment.ContentProviderFragment
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel
import com.ralvevik.utils.AnalyticsData
import com.ralvevik.utils.FontSizeListener
import com.ralvevik.utils.viewContext
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.getDp
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class ArticleHeaderViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = ArticleHeaderBinding.bind(itemView)

    /**
     * Looked up on the first tap, not at construction; it is null when the bound view model is not
     * a FontSizeListener, and then taps on the text do nothing.
     */
    private val viewModel by lazy {
        getBindingViewModel() as? FontSizeListener
    }

    /**
     * Only Text items that carry KNews get the full binding; item.extra is passed on as the font
     * size level.
     */
    override fun bind(item: ListItem) {
        if (item is ListItem.Text && item.data is KNews) {
            bindData(item.text, item.data, item.extra)
        } else {
            binding.newsTitle.text = "45,$item"
        }
    }

    /**
     * Only NewsContentViewModel and SportsContentViewModel receive the event; any other view
     * model, or none, drops it silently.
     */
    fun googleAnalytics(eventName: String) {
        when (val vm = getBindingViewModel()) {
            is NewsContentViewModel -> vm.googleAnalytics(eventName)
            is SportsContentViewModel -> vm.googleAnalytics(eventName)
        }
    }

    private fun bindData(text: String, news: KNews, fontSize: Int) {
        AnalyticsData.from(news)

        binding.apply {
            // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculateFontSize(fontSize))
            newsTitle.text = text
            newsDate.text = news.dateDiffString

            newsText.setOnClickListener {
                viewModel?.toggleFontSize()
            }

            // Items in the traffic category hide the share button; all other categories show it.
            newsShare.visibility = if (news.category == Category.TAB_TRAFFIC) View.GONE else View.VISIBLE
            newsShare.setOnClickListener {
                Timber.d("bindData:%s", news.shareUrl)

                TrackerHelper.sendEvent("ui_action", "Sharing", "SharingDetailPage")
                googleAnalytics("now_share_link")

                viewContext.shareText(news.title, news.shareUrl)
            }

            bindProvider(news)
        }
    }

    /**
     * Scales the base title dimension by level: 0 gives 0.82, 1 gives 1, 2 gives 1.2, and any
     * other level gives 1. For example, a 50 px base at level 2 gives 60 px.
     */
    private fun calculateFontSize(fontSize: Int) = viewContext.resources.getDimension(R.dimen.news_details_title_size) *
        when (fontSize) {
            0 -> .82f
            1 -> 1f
            2 -> 1.2f
            else -> 1f
        }

    private fun bindProvider(news: KNews) {
        // The provider comes from news.cp, and its logo is requested at 500x500 with the listener
        // below, which sizes the view once the image arrives.
        val provider = Provider.fromId(viewContext, news.cp)
        ImageLoader.with(viewContext)
            .load(provider.logo)
            .setSize(500, 500)
            .setControllerListener(listener)
            .into(binding.draweeView)

        binding.draweeView.setOnClickListener {
            ContentProviderFragment.start(viewContext, news)
        }
    }

    /**
     * This is a property initializer, so it is set at construction, before any bind can pass it to
     * ImageLoader.
     */
    private val listener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            // If image info is missing, both sides fall back to getDp(1), which gives a ratio of
            // 1.
            val width = imageInfo?.width ?: getDp(1)
            val height = imageInfo?.height ?: getDp(1)
            val ratio = 1f * width / height

            val hierarchy = binding.draweeView.hierarchy as GenericDraweeHierarchy
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP

            // Square logos get a height of getDp(35) and others getDp(25); the width follows the
            // ratio. For example, a 200x100 logo has ratio 2, so its width is twice getDp(25).
            val dpHeight = getDp(if (width == height) 35 else 25)
            val dpWidth = (dpHeight * ratio).toInt()

            binding.draweeView.layoutParams.width = dpWidth
            binding.draweeView.layoutParams.height = dpHeight
            binding.draweeView.updateLayoutParams<LinearLayout.LayoutParams> {
                this.width = dpWidth
                this.height = dpHeight
            }
        }
    }

}
