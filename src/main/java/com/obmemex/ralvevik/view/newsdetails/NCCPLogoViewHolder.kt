/*
 * Shows a content provider logo that sizes itself to the loaded image. bindData starts one Fresco
 * load per holder and wires a tap to the provider's news list. The controller listener then sizes
 * the row from the final image's dimensions. Two flags make this one-shot: firstTime blocks repeat
 * loads, and canResize blocks repeat resizing.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.ralvolin.newsapp.databinding.NewsContentPrividerBinding
import com.obmemex.ralvevik.helpers.FrescoBuilder
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.ScreenHelper
import com.obmemex.ralvevik.model.data.Media
import com.obmemex.ralvevik.view.activities.CPNewsListActivity

import timber.log.Timber

class NCCPLogoViewHolder(val binding: NewsContentPrividerBinding) : NewsViewHolder(binding) {

    /**
     * Fixed height used for logos that are taller than they are wide.
     */
    private val maxsize = ScreenHelper.getPX(100)

    private var firstTime = true

    private var canResize = true

    private val imageLoader: FrescoBuilder by lazy { ImageLoader.with(context) }

    private val listener = object : BaseControllerListener<ImageInfo?>() {
        override fun onFinalImageSet(id: String, info: ImageInfo?, anim: Animatable?) {
            if (canResize) {
                // Missing image info counts as 100x100, which gives sc 1 and takes the wide
                // branch.
                val width = info?.width ?: 100
                val height = info?.height ?: 100
                val sc = width.toFloat() / height
                val hierarchy = binding.draweeView.hierarchy

                // A width under 5 means the logo is treated as empty, so the whole row is hidden
                // and collapsed to zero height.
                if (width < 5) {
                    Timber.v("-59 , onFinalImageSet : %sx%s", width, height)
                    binding.root.visibility = View.GONE
                    binding.root.layoutParams.height = 0
                }else{
                    binding.root.visibility = View.VISIBLE
                    binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    if (height > width) {
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                        binding.draweeView.layoutParams.height = maxsize
                        binding.draweeView.aspectRatio = 1F
                    } else {
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                        binding.draweeView.layoutParams.width = (binding.draweeView.layoutParams.width * sc).toInt()
                        binding.draweeView.aspectRatio = sc
                    }
                    Timber.v("-59, onFinalImageSet:%sx%s==%s==%s",width, height, sc, firstTime)
                }
                // Cleared in both branches, so later image sets on this holder are only logged.
                canResize = false
            }else{
                Timber.d("-70 , onFinalImageSet : %s",2222)
            }
        }
    }

    override fun bindData(item: Any?) {
        // Once firstTime is false, rebinding with another Media does nothing, and the first logo
        // and click target stay.
        if(item is Media && firstTime){
            Timber.d("-22, bindData:%s == %s", news?.title, item.logo)
            imageLoader.load(item.logo)
                    .setControllerListener(listener)
                    .into(binding.draweeView)
            binding.draweeView.setOnClickListener {
                CPNewsListActivity.start(context, item, category)
            }
            firstTime = false
        }
    }

    override fun makeAttached() {
        super.makeAttached()
    }

    /**
     * Empty override, so the base detach behavior never runs for this holder.
     */
    override fun makeDetached() {
    }

}
