/*
 * Shows the first photo of a NewsContent as one large image with an optional caption, and reshapes
 * the view after the image has loaded. bindData starts the load and attaches a controller
 * listener. When the final image arrives, onFinalImageSet chooses the scale type and aspect ratio
 * from the decoded size. A tap opens the gallery with the news's own photo list.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.ralvolin.newsapp.databinding.NewsContentImageBinding
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.model.core.NewsContent
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class NCImageViewHolder(val binding: NewsContentImageBinding) : NewsViewHolder(
    binding
) {
    /**
     * One listener per holder, reused across binds, and it always resizes the current draweeView.
     */
    private val listener: BaseControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(
            id: String,
            info: ImageInfo?,
            animatable: Animatable?) {
            super.onFinalImageSet(id, info, animatable)
            // If the image info is missing, both sides fall back to 1, which gives an aspect ratio
            // of 1.
            val width = info?.width?.toFloat() ?: 1f
            val height = info?.height?.toFloat() ?: 1f
            val aspectRatio = width / height
            val hierarchy = binding.draweeView.hierarchy
            // A 600x900 portrait image gets a square box with FIT_CENTER. An 800x400 landscape
            // image gets CENTER_CROP with ratio 2.0, so the view is half as tall as it is wide.
            if (height > width) {
                hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                binding.draweeView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.draweeView.aspectRatio = 1.0f
            } else {
                hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                binding.draweeView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.draweeView.aspectRatio = aspectRatio
            }
            Timber.d("-59, onFinalImageSet:%s", aspectRatio)
        }
    }

    override fun bindData(item: Any?) {
        if (item is NewsContent) {
            val photo = item.getPhoto(0)
            // Loaded at 800 by 800. The listener fires after the load, not during bind.
            ImageLoader.with(context).load(photo.thumb)
                .setSize(800, 800)
                .setControllerListener(listener)
                .into(binding.draweeView)
            binding.root.setOnClickListener {
                // The gallery gets news?.newsPhoto, not the content item's list, and opens with
                // this photo's thumb.
                GalleryActivity.start(context, it, news, photo.thumb, news?.newsPhoto)
            }
            if ("" == photo.caption) {
                binding.text.visibility = View.GONE
            } else {
                binding.text.run {
                    visibility = View.VISIBLE
                    text = photo.caption
                }
            }
        }
    }
}
