/*
 * Shows one recruitment image. The first RecruitmentWidget in a list sets the image's aspect ratio
 * and URL. A tap opens the widget's app link through DeepLinkHandler, tagged with the promo
 * reference.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvolin.newsapp.databinding.WidgetRecruitmentBinding
import com.ralvevik.data.remote.model.RecruitmentWidget
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.DeepLinkHandler
import com.ralvevik.utils.NarwhalViewHolder
import com.ralvevik.utils.loadOrGone
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.Reference

import timber.log.Timber

class RecruitmentWidgetViewHolder(parent: ViewGroup, val viewType: ViewType) :
    NarwhalViewHolder(viewType.getView(parent)) {

    val binding = WidgetRecruitmentBinding.bind(itemView)

    override fun bind(item: Any?) {
        Timber.e("bind: http=%s", item)
        (item as? List<*>)?.filterIsInstance<RecruitmentWidget>()?.firstOrNull()?.let {
            bindData(it)
        }
    }

    fun bindData(data: RecruitmentWidget) {
        Timber.e("march: %s", data)

        with(binding.draweeView) {
            // The ratio is applied through ConstraintLayout params, so the image must sit inside a
            // ConstraintLayout for this cast to hold.
            val layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = data.dimensionRatio
            }
            // Reassigning the params makes the new ratio take effect.
            setLayoutParams(layoutParams)

            loadOrGone(data.imageUrl)

            setOnClickListener {
                // The link and context are resolved when tapped, using the data captured at bind
                // time.
                DeepLinkHandler.with(viewContext).setUrl(data.appLink).setRefer(Reference.PROMO).build()
            }
        }
    }
}
