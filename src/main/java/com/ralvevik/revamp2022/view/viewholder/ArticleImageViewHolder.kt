/*
 * Shows the first KImage of a KRalveVik item with its caption. A tap opens GalleryActivity at that
 * image's index in the news item's full image list. When the image has loaded, the listener picks
 * a scale type and aspect ratio based on the image's shape.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.imagepipeline.image.ImageInfo
import com.ralvolin.newsapp.databinding.NewsContentImageBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class ArticleImageViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = NewsContentImageBinding.bind(itemView)

    override fun bind(item: ListItem) {
        // Binds only while firstTime is true and the item is a News item holding KRalveVik;
        // otherwise the views keep whatever they showed before.
        if (firstTime && item is ListItem.News && item.news is KRalveVik) {
            // Non-KImage entries are dropped; an empty result passes a null image to bindData.
            val imageList = (item.data as? List<*>)?.filterIsInstance<KImage>() ?: emptyList()

            bindData(imageList.firstOrNull(), item.news)
        }
    }

    fun bindData(image: KImage?, news: KRalveVik) {
        // A null image gives an empty URL and caption, so the caption view is hidden.
        val imgUrl = image?.imageUrl ?: ""
        val caption = image?.caption ?: ""
        val imageList = news.imageList

        ImageLoader.with(viewContext)
            .load(imgUrl)
            .setPlaceHolder(news.category.getPlaceHolder())
            .setSize(800, 800)
            .setControllerListener(listener)
            .into(binding.draweeView)

        binding.apply {
            text.text = caption
            text.visibility = if (caption.isNotEmpty()) View.VISIBLE else View.GONE

            draweeView.setOnClickListener {
                val bundle = bundleOf(
                    "url" to news.shareUrl,
                    "com.obmemex.ralvevik.TITLE" to news.title,
                    "com.obmemex.ralvevik.POSITION" to imageList.indexOfFirst { it.imageUrl == imgUrl },
                    "com.obmemex.ralvevik.NEWSLIST" to ArrayList(imageList),
                )

                GalleryActivity.start(it, bundle)
            }
        }
    }

    private val listener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            // If image info is missing, both sides default to 1, so the image is treated as square
            // and cropped at ratio 1.
            val imageWidth = imageInfo?.width?.toFloat() ?: 1f
            val imageHeight = imageInfo?.height?.toFloat() ?: 1f
            val ratio = imageWidth / imageHeight

            val hierarchy = binding.draweeView.hierarchy as GenericDraweeHierarchy

            // Portrait images are fitted inside a square frame (aspect ratio 1). Landscape and
            // square images are cropped at their own ratio; for example, 1200x800 gives a ratio of
            // 1.5, so the view's height becomes two thirds of its width.
            if (imageHeight > imageWidth) {
                hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                binding.draweeView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.draweeView.aspectRatio = 1f
            } else {
                hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                binding.draweeView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.draweeView.aspectRatio = ratio
            }

            Timber.d("onFinalImageSet:%s", ratio)
        }
    }

}
