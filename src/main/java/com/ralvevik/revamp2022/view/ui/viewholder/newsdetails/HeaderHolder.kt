/*
 * Binds the header row of a news detail list: title, relative date, an optional provider logo, and
 * the share and comment buttons. bindView accepts only NewsModel.Header items, fills the views
 * through bindData, then wires the click handlers in setupListener. When the final logo image is
 * set, listener sizes draweeView from the image's own width and height.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newsdetails

import android.graphics.drawable.Animatable
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.imagepipeline.image.ImageInfo
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ArticleHeaderBinding
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.model.Provider
import com.ralvevik.revamp2022.view.ui.CPNewsListActivity
import com.ralvevik.revamp2022.view.ui.newsdetails.BindNewsModel
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.shareText
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.getDp
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.launchUrl
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class HeaderHolder(val binding: ArticleHeaderBinding) : RecyclerView.ViewHolder(binding.root), BindNewsModel {

    /**
     * The title size is read from Settings on every bind and applied as a pixel value.
     */
    fun bindData(news: NewsDetails) {
        with(binding) {
            newsTitle.text = news.title
            newsTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Settings.getInstance().getFontSize(R.dimen.news_details_title_size)
            )
            newsDate.text = news.getDateDiffString()

            // The logo is bound only when providerId finds a provider for news.cp and
            // bindingCategory is TAB_LIFETECH or NEWS_ENTERTAINMENT; otherwise draweeView is not
            // touched.
            AppConfig.providerId(news.cp)?.let {
                when (bindingCategory) {
                    Category.TAB_LIFETECH, Category.NEWS_ENTERTAINMENT -> {
                        bindProvider(it)
                    }
                    else -> {}
                }

            }
        }

        Timber.e("-133, bindView: %s", 1)
    }

    /**
     * The view is sized later by listener, once the 500 by 500 request delivers its final image. A
     * tap opens CPNewsListActivity for this provider and bindingCategory.
     */
    fun bindProvider(provider: Provider) {
        ImageLoader.with(viewContext)
            .load(provider.logo)
            .setSize(500, 500)
            .setControllerListener(listener)
            .into(binding.draweeView)
        binding.draweeView.setOnClickListener {
            CPNewsListActivity.start(viewContext, provider, bindingCategory)
        }
    }


    // Resizes the provider logo to a fixed height while keeping the image's aspect ratio
    private val listener: BaseControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            // A null imageInfo gives getDp(1) on both sides, so ratio is 1 and the square branch
            // applies.
            val w = imageInfo?.width ?: getDp(1)
            val h = imageInfo?.height ?: getDp(1)
            val ratio = 1f * w / h
            val hierarchy = binding.draweeView.hierarchy as GenericDraweeHierarchy
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            // Height is 25 dp for non-square logos and 35 dp for square ones, and toInt truncates
            // the width taken from the ratio. A 200x100 logo gives a width of getDp(25) times 2
            // and a height of getDp(25); a 100x100 logo gives getDp(35) for both.
            val (width, height) = when {
                w > h -> {
                    Pair((getDp(25) * ratio).toInt(), getDp(25))

                }
                w < h -> {
                    Pair((getDp(25) * ratio).toInt(), getDp(25))
                }
                else -> {
                    Pair((getDp(35) * ratio).toInt(), getDp(35))
                }
            }
            binding.draweeView.layoutParams.width = width
            binding.draweeView.layoutParams.height = height
            // Reassigning the params requests a new layout at the computed size. The cast fails if
            // draweeView's parent uses another params type.
            binding.draweeView.updateLayoutParams<LinearLayout.LayoutParams> {
                this.width = width
                this.height = height
            }

            Timber.d(
                "-42, onFinalImageSet: %sx%s=%s ==> %sx%s",
                w,
                h,
                ratio,
                width,
                height
            )
        }
    }

    /**
     * Other item types are ignored and leave the views unchanged.
     */
    override fun bindView(item: NewsModel) {
        if (item is NewsModel.Header) {
            bindData(item.data)
            setupListener(item.data)
        }
    }

    /**
     * The handlers capture this news, so each bind replaces them. Text taps reach fontsButton only
     * if bindingFragment is non-null, share sends title and shareUrl, and the comment button opens
     * commentUrl, each after its tracker events.
     */
    private fun setupListener(news: NewsDetails) {
        with(binding) {
            newsText.setOnClickListener { bindingFragment?.fontsButton() }
            newsShare.setOnClickListener {
                Timber.d("-322, bindData:%s", news.shareUrl)
                TrackerHelper.sendEvent("ui_action", "Sharing", "SharingDetailPage")
                viewContext.shareText(news.title, news.shareUrl)
                GoogleTracker.share(news.category.gaId, null, news)
            }
            fbCommentButton.setOnClickListener {
                TrackerHelper.sendEvent("ui_action", "click", "FB_Bottom")
                GoogleTracker.logComment(news)
                Timber.d("-24, bindData:%s", news.commentUrl)
                viewContext.launchUrl(news.commentUrl)
            }
        }
    }
}
