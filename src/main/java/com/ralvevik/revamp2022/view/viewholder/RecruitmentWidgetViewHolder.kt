/*
 * Shows a tappable recruitment banner taken from the app config carried by a ListItem.Text. bind
 * hides the image when the item is not Text, when its data is not AppConfig, or when no
 * recruitment widget passes isValid. It keeps the first valid entry and passes it to bindData.
 * bindData sets the image's aspect ratio and loads its URL. A tap then opens the widget's app link
 * as a promo reference.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.ralvolin.newsapp.databinding.WidgetRecruitmentBinding
import com.ralvevik.data.remote.model.AppConfig
import com.ralvevik.data.remote.model.RecruitmentWidget
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.viewmodel.ListViewModel
import com.ralvevik.utils.DeepLinkHandler
import com.ralvevik.utils.loadOrGone
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.Reference
import timber.log.Timber

class RecruitmentWidgetViewHolder(view: View) : ArticleViewHolder(view) {

    val binding: WidgetRecruitmentBinding = WidgetRecruitmentBinding.bind(itemView)

    val viewModel: ListViewModel by lazy { getBindingViewModel() as ListViewModel }

    override fun bind(item: ListItem) {
        Timber.d("march: %s", item)
        if (item !is ListItem.Text) {
            binding.draweeView.isGone = true
            return
        }
        if (item.data !is AppConfig) {
            binding.draweeView.isGone = true
            return
        }
        // firstOrNull picks the earliest valid entry; if none qualifies, the run block hides the
        // image and returns from bind itself.
        val data : RecruitmentWidget = (item.data as AppConfig).recruitmentWidget.firstOrNull {
            it.isValid()
        } ?: run {
            binding.draweeView.isGone = true
            return
        }
        bindData(data)
    }

    /**
     * bindData itself never clears isGone; it only sets the ratio, image and click target.
     */
    fun bindData(data: RecruitmentWidget) {
        Timber.e("march: %s", data)
        binding.draweeView.apply {
            // The cast needs the image to sit inside a ConstraintLayout; the ratio string from
            // data is applied as the layout's dimensionRatio.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = data.dimensionRatio
            }
            loadOrGone(data.imageUrl);
            setOnClickListener {
                DeepLinkHandler.with(this@RecruitmentWidgetViewHolder.viewContext)
                    .setUrl(data.appLink)
                    .setRefer(Reference.PROMO)
                    .build()
            }
        }

    }
}
