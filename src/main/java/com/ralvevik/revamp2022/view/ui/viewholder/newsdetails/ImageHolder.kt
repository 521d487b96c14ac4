/*
 * Shows the first photo of a NewsModel.Image item with its caption and opens the gallery when the
 * photo is tapped. bindView loads the image at 800 by 800 with listener attached. When the final
 * image is set, the listener chooses the scale type and aspect ratio of draweeView from the
 * image's width and height.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newsdetails

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.imagepipeline.image.ImageInfo
import com.ralvolin.newsapp.databinding.NewsContentImageBinding
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.view.ui.newsdetails.BindNewsModel
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class ImageHolder(val binding: NewsContentImageBinding) : RecyclerView.ViewHolder(binding.root), BindNewsModel {
    private val listener: BaseControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            val w = imageInfo?.width?.toFloat() ?: 1f
            val h = imageInfo?.height?.toFloat() ?: 1f
            val ratio = w / h
            with(binding.draweeView.hierarchy as GenericDraweeHierarchy) {
                // Portrait images (h greater than w) get a square box with FIT_CENTER, so a
                // 600x900 image is shown whole inside it. Other images use their own ratio with
                // CENTER_CROP, so a 1600x900 image gives aspectRatio of about 1.78. A null
                // imageInfo gives 1f by 1f, which takes the else branch with ratio 1.
                if (h > w) {
                    actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    binding.draweeView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.draweeView.aspectRatio = 1f
                } else {
                    actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                    binding.draweeView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.draweeView.aspectRatio = ratio
                }
            }
            Timber.d("-59, onFinalImageSet:%s", ratio)
        }
    }

    override fun bindView(item: NewsModel) {
        // Binds only when firstTime is set, and returns without touching the views when the photo
        // list is empty.
        if (item is NewsModel.Image && item.firstTime) {
            val image = item.data.photos.firstOrNull() ?: return
            with(binding) {
                text.text = image.caption
                // The caption is hidden when it is null or empty.
                text.isVisible = image.caption?.let{ it.length > 0 } ?: false
                ImageLoader.with(viewContext)
                    .load(image.imageUrl)
                    .setSize(800, 800)
                    .setControllerListener(listener)
                    .into(draweeView)
                draweeView.setOnClickListener {
                    GalleryActivity.start(viewContext, image.imageUrl, bindingList, draweeView)
                }
            }
        }
    }
}
