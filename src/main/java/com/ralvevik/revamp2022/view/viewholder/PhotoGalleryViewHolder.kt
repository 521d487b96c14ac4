/*
 * Shows one gallery image per row, treating a text list item as the image URL. bind ignores every
 * item that is not ListItem.Text and passes its text to bindData. bindData gives the image view a
 * transition name tied to the adapter position, then loads the URL at 800 by 800 through
 * ImageLoader. A controller listener then adjusts the view once the final image arrives, or shows
 * a default picture when loading fails.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterPhotoalbumBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader
import timber.log.Timber

class PhotoGalleryViewHolder(view: View) : ArticleViewHolder(view) {

    val binding: AdapterPhotoalbumBinding = AdapterPhotoalbumBinding.bind(itemView)

    override fun bind(item: ListItem) {
        if (item !is ListItem.Text) return
        bindData(item.text)
    }

    fun bindData(imageUrl: String) {
        // The name is built from the adapter position, so the row at position 3 gets "image-3" and
        // each row in the list gets a distinct name.
        binding.image.transitionName = "image-$absoluteAdapterPosition"
        ImageLoader.with(viewContext)
            .load(imageUrl)
            .setSize(800, 800)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    super.onFinalImageSet(id, imageInfo, animatable)
                    binding.image.setEnableDraweeMatrix(true);
                    // The view is only resized when the pipeline reports image info; with null
                    // info the matrix is still enabled, but no size is passed.
                    if (imageInfo != null) {
                        binding.image.update(imageInfo.width, imageInfo.height);
                    }
                    Timber.d("onFinalImageSet: %sx%s", imageInfo?.width, imageInfo?.height);
                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    super.onFailure(id, throwable)
                    Timber.e(throwable, "-43 , onFailure : %s",throwable?.message)
                    // A failed load leaves the view showing the bundled news_default drawable
                    // instead of an empty slot.
                    binding.image.setActualImageResource(R.drawable.news_default)
                }
            })
            .into(binding.image)
    }
}
