/*
 * Builds the paged rows of a news list from UiModel items, picking a layout and a holder from each
 * model's subtype and from the screen's Category. getItemViewType returns a layout resource id as
 * the view type. onCreateViewHolder switches on that id, and for some ids on category, to inflate
 * a holder. onBindViewHolder then switches on the holder's class to feed it the item at that
 * position. Most slot rows are filled once per model through a flag kept on the model, cell ads
 * remember their ad in the view tag, and live channel holders also get attach, detach and recycle
 * calls passed on to them.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterLiveChannelBinding
import com.ralvolin.newsapp.databinding.AdapterWeatherTrafficBinding
import com.ralvolin.newsapp.databinding.AdapterWeatherWidgetBinding
import com.ralvolin.newsapp.databinding.ViewholderWidgetNewstagBinding
import com.ralvolin.newsapp.databinding.ViewholderWidgetUsertagsBinding
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.viewholder.BreakingNewsViewHolder
import com.ralvevik.revamp2022.view.ui.viewholder.HeaderViewHolder
import com.ralvevik.revamp2022.view.ui.viewholder.LiveChannelViewHolder
import com.ralvevik.revamp2022.view.ui.viewholder.NewsViewHolder
import com.ralvevik.revamp2022.view.ui.viewholder.PromoSlotViewHolder
import com.ralvevik.revamp2022.view.ui.viewholder.TopicSlotViewHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.CellAdHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newslist.BindCategory
import com.ralvevik.revamp2022.view.ui.viewholder.newslist.TagFromUserHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newslist.TagRecommendHolder
import com.ralvevik.utils.inflate
import com.ralvevik.utils.layoutInflater
import com.obmemex.ralvevik.Constants
import com.obmemex.ralvevik.model.Category
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * The fragment supplies the lifecycle handed to each CellAdHolder, and category both changes which
 * layout some view types inflate and is passed into NewsViewHolder and the slot holders.
 */
class UiModelAdapter(
    val fragment: Fragment,
    val category: Category
) :
    PagingDataAdapter<UiModel, RecyclerView.ViewHolder>(diffUtil) {

    val viewScope = CoroutineScope(
        Dispatchers.Main
    )
    var refer = ""

    companion object {
        /**
         * Only focus news, news and ad models can match as the same item; any other pair, such as
         * two header models, is never the same, so Paging treats a change there as a removal plus
         * an insert rather than an in-place update.
         */
        val diffUtil = object :
            DiffUtil.ItemCallback<UiModel>() {
            // Both items must be the same subtype, so a FocusNewsModel and a NewsModel with equal
            // newsId count as different items, while two AdModels match when their description
            // strings are equal.
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                (oldItem is UiModel.FocusNewsModel && newItem is UiModel.FocusNewsModel && oldItem.news.newsId == newItem.news.newsId) ||
                        (oldItem is UiModel.NewsModel && newItem is UiModel.NewsModel && oldItem.news.newsId == newItem.news.newsId) ||
                        (oldItem is UiModel.AdModel && newItem is UiModel.AdModel && oldItem.description == newItem.description)

            // Content equality comes down to UiModel's own equals, so the change check is only as
            // deep as that equals compares.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Only live channel holders are told they became visible; every other holder gets just the
     * default behaviour.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LiveChannelViewHolder) {
            holder.onViewAttached()
        }
    }

    /**
     * The live holder is notified before the base call runs.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is LiveChannelViewHolder) {
            holder.onViewDetached()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The live holder is unbound before the base recycle, so it holds nothing from its old row
     * when reused at another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is LiveChannelViewHolder) {
            Timber.d("-178, LiveChannelViewHolder==onViewRecycled: %s", category)
            holder.unbindView()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Returning layout ids makes view types unique across the app's resources. A null item, which
     * Paging can give for a placeholder, or any subtype not listed here falls to
     * adapter_test_view, which onCreateViewHolder sends to its sponsor fallback.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val model = getItem(position)) {
            is UiModel.FocusNewsModel -> R.layout.adapter_important_news
            is UiModel.NewsModel -> R.layout.adapter_normal_news
            is UiModel.FirstAdModel -> R.layout.adapter_first_adview
            is UiModel.SecondAdModel -> R.layout.adapter_second_adview
            is UiModel.ThirdAdModel -> R.layout.adapter_third_adview
            is UiModel.FourthAdModel -> R.layout.adapter_fourth_adview
            is UiModel.BreakingNewsModel -> R.layout.adapter_breaking_news
            is UiModel.LiveChannelModel -> R.layout.adapter_live_channel
            is UiModel.PromoSlotModel -> R.layout.adapter_promo_slot
            is UiModel.TopicNewsModel -> R.layout.adapter_topic_slot
            is UiModel.WeatherModel -> R.layout.adapter_weather_traffic
            is UiModel.HeaderModel -> R.layout.adapter_notify_text
            is UiModel.TagFromUser -> R.layout.viewholder_widget_usertags
            is UiModel.TagRecommend -> R.layout.viewholder_widget_newstag
            else -> R.layout.adapter_test_view
        }
    }

    /**
     * The view type names a layout but is not always the one inflated: the four ad types all
     * inflate adapter_cell_ad, and news and weather types switch layout by category.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Used only by the two tag widget bindings; the other branches inflate through the helper
        // or parent.layoutInflater.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Because the four ad slots are distinct view types, RecyclerView pools their holders
            // apart, so a holder made for one slot is never reused for another, even though all
            // four share the same layout and holder class.
            R.layout.adapter_fourth_adview -> {
                inflate(parent, R.layout.adapter_cell_ad, parent).let {
                    CellAdHolder(it, fragment.lifecycle)
                }
            }

            R.layout.adapter_first_adview -> {
                inflate(parent, R.layout.adapter_cell_ad, parent).let {
                    CellAdHolder(it, fragment.lifecycle)
                }
            }

            R.layout.adapter_second_adview -> {
                inflate(parent, R.layout.adapter_cell_ad, parent).let {
                    CellAdHolder(it, fragment.lifecycle)
                }
            }

            R.layout.adapter_third_adview -> {
                inflate(parent, R.layout.adapter_cell_ad, parent).let {
                    CellAdHolder(it, fragment.lifecycle)
                }
            }

            // Topic screens show the focused story with the topic header layout; every other
            // category uses adapter_important_news itself.
            R.layout.adapter_important_news -> {
                when (category) {
                    Category.TOPIC_TRACKER, Category.TOPIC_FEATURE, Category.TOPIC_OPINION -> {
                        inflate(parent, R.layout.adapter_topic_header, parent).let {
                            NewsViewHolder(it, category)
                        }
                    }

                    else -> {
                        inflate(parent, viewType, parent).let {
                            NewsViewHolder(it, category)
                        }
                    }
                }

            }

            // In TOPIC_TRACKER and TAB_PROGRAM plain news rows use the topic news layout instead
            // of adapter_normal_news.
            R.layout.adapter_normal_news -> {
                when (category) {
                    Category.TOPIC_TRACKER, Category.TAB_PROGRAM -> {
                        inflate(parent, R.layout.adapter_topic_news, parent).let {
                            NewsViewHolder(it, category)
                        }
                    }

                    else -> {
                        inflate(parent, viewType, parent).let {
                            NewsViewHolder(it, category)
                        }
                    }
                }

            }

            R.layout.adapter_breaking_news -> {
                inflate(parent, R.layout.adapter_breaking_news, parent).let {
                    BreakingNewsViewHolder(it)
                }
            }

            // Inflated with attachToParent false, since RecyclerView adds the view to the parent
            // itself.
            R.layout.adapter_live_channel -> {
                val binding = AdapterLiveChannelBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
                LiveChannelViewHolder(binding)
            }

            R.layout.adapter_promo_slot -> {
                inflate(parent, R.layout.adapter_promo_slot, parent).let {
                    PromoSlotViewHolder(it)
                }
            }

            R.layout.adapter_topic_slot -> {
                inflate(parent, R.layout.adapter_topic_slot, parent).let {
                    TopicSlotViewHolder(it)
                }
            }

            R.layout.adapter_notify_text -> {
                inflate(parent, R.layout.adapter_notify_text, parent).let {
                    HeaderViewHolder(it)
                }
            }

            // One weather view type yields two holder classes: the traffic tab gets the traffic
            // layout, any other category the weather widget.
            R.layout.adapter_weather_traffic -> {
                when (category) {
                    Category.TAB_TRAFFIC -> {
                        val binding = AdapterWeatherTrafficBinding.inflate(
                            parent.layoutInflater,
                            parent,
                            false
                        )
                        WeatherTrafficViewHolder(binding)
                    }

                    else -> {
                        val binding = AdapterWeatherWidgetBinding.inflate(
                            parent.layoutInflater,
                            parent,
                            false
                        )
                        WeatherWidgetViewHolder(binding)
                    }
                }
            }

            R.layout.viewholder_widget_usertags -> {
                val binding = ViewholderWidgetUsertagsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                TagFromUserHolder(binding)
            }

            R.layout.viewholder_widget_newstag -> {
                val binding = ViewholderWidgetNewstagBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                TagRecommendHolder(binding)
            }

            else -> {
                // Reached for adapter_test_view and any other unmatched type, so unknown models
                // end up as sponsor rows.
                inflate(parent, R.layout.adapter_sponsor_view, parent).let {
                    SponsorHolder(it)
                }
            }
        }
    }

    /**
     * The branch is chosen by holder class, not by item type, so each branch checks the item's
     * subtype itself; item can be null, which fails every such check and leaves the holder as it
     * was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is NewsViewHolder -> {
                if (item is UiModel.FocusNewsModel) {
                    // snapshot() passes the items Paging has loaded so far, and true marks the
                    // focused layout.
                    holder.bindView(item.news, true, snapshot())
                } else if (item is UiModel.NewsModel) {
                    // The rank badge appears only on the NEWS_RANKING screen, but its text is set
                    // from item.position on every screen; for example position 3 writes "3" even
                    // while the badge is hidden.
                    holder.rankView?.apply {
                        visibility =
                            if (Category.NEWS_RANKING != category) View.GONE else View.VISIBLE
                    }
                    holder.rankView?.text = "${item.position}"
                    holder.bindView(item.news, false, snapshot())
                } else {
                    // Reached when a news holder meets an item that is neither news subtype.
                    Timber.d("-67, onBindViewHolder: %s", 1)
                }
            }

            // The slot holders below are bound only once per model
            is PromoSlotViewHolder -> {
                if (item is UiModel.AdModel && item.fistTime) {
                    holder.bindView(category)
                    // The flag is stored on the model, not the holder, so clearing it here also
                    // affects any other holder later bound to this same model.
                    item.fistTime = false
                }
            }

            is TopicSlotViewHolder -> {
                if (item is UiModel.AdModel && item.fistTime) {
                    holder.bindView(category)
                    item.fistTime = false
                }
            }

            is BreakingNewsViewHolder -> {
                if (item is UiModel.AdModel && item.fistTime) {
                    holder.bindView()
                    item.fistTime = false
                }
            }

            is SponsorHolder -> {
                if (item is UiModel.AdModel && item.fistTime) {
                    // The time is taken at bind, so the row shows the moment it was first filled,
                    // formatted by Constants.LONGDATE_FORMAT, after the ad's description.
                    val date = Constants.LONGDATE_FORMAT.format(Date())
                    holder.textView?.text = item.description + " - " + date
                    item.fistTime = false
                }
            }

            is CellAdHolder -> {
                // The holder's tag keeps the ad it shows, so a holder new to this ad binds it.
                if (item is UiModel.AdModel && holder.itemView.tag !== item) {
                    holder.bindView(item)
                    // The check uses identity (!==), so an equal but newly built AdModel still
                    // counts as a new ad and is bound again.
                    holder.itemView.tag = item
                }
            }

            is LiveChannelViewHolder -> {
                if (item is UiModel.AdModel && item.fistTime) {
                    holder.bindView()
                    item.fistTime = false
                }
            }

            is WeatherTrafficViewHolder -> {
                // Weather holders are bound on every call with no flag and no type check, so they
                // receive whatever item is here, including null.
                holder.bindView(item)
            }

            is WeatherWidgetViewHolder -> {
                holder.bindView(item)
            }

            is HeaderViewHolder -> {
                if (item is UiModel.HeaderModel) {
                    holder.textView?.apply {
                        // Any other item leaves the header text from its earlier binding.
                        text = String.format("%s", item.description)
                    }
                }

            }

            is BindCategory -> {
                // Being the last branch, this catches only holders implementing BindCategory that
                // no earlier branch matched; it reads firstTime, a different flag from the
                // fistTime the ad branches use.
                if (item != null && item.firstTime) {
                    holder.bindView(category)
                    item.firstTime = false
                }
            }
        }
    }

    /**
     * Shows the sponsor fallback row; its single text view is looked up once, when the holder is
     * made.
     */
    inner class SponsorHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the inflated layout has no view with id textView, and the bind code then skips
         * setting text.
         */
        val textView: TextView? = itemView.findViewById(R.id.textView)
    }


}
