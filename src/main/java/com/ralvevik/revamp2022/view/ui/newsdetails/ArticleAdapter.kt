/*
 * Renders a news article as a vertical list in which each NewsModel subtype gets its own row
 * layout. getItemViewType maps an item to its layout resource id, and onCreateViewHolder switches
 * on that same id to inflate the matching binding and wrap it in a holder. onBindViewHolder then
 * treats ad cells specially and hands every other item to holders that implement BindNewsModel,
 * and each of those holders checks the item's subtype itself. The items list is shared state that
 * every callback indexes by position, and setVideoUrl changes its first element in place before
 * asking for a rebind of that row.
 */
package com.ralvevik.revamp2022.view.ui.newsdetails

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterCaptionItemBinding
import com.ralvolin.newsapp.databinding.AdapterCaptionTitleBinding
import com.ralvolin.newsapp.databinding.AdapterContentFooterBinding
import com.ralvolin.newsapp.databinding.AdapterRelatedNewsBinding
import com.ralvolin.newsapp.databinding.AdapterRelatedTitleBinding
import com.ralvolin.newsapp.databinding.ArticleCaptionBinding
import com.ralvolin.newsapp.databinding.ArticleHeaderBinding
import com.ralvolin.newsapp.databinding.ArticlePlayerBinding
import com.ralvolin.newsapp.databinding.ItemTagviewBinding
import com.ralvolin.newsapp.databinding.NewsContentCommentBinding
import com.ralvolin.newsapp.databinding.NewsContentFancyboxBinding
import com.ralvolin.newsapp.databinding.NewsContentGalleryBinding
import com.ralvolin.newsapp.databinding.NewsContentImageBinding
import com.ralvolin.newsapp.databinding.NewsContentTagsBinding
import com.ralvolin.newsapp.databinding.NewsContentTextBinding
import com.ralvolin.newsapp.databinding.NewsContentUrlBinding
import com.ralvolin.newsapp.databinding.NewsContentYoutubeBinding
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.KNewsTag
import com.ralvevik.revamp2022.model.KUrlCaptions
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.view.ui.CPNewsListActivity
import com.ralvevik.revamp2022.view.ui.newslist.NewsListFragment
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.CellAdHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.FancyboxHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.GalleryHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.HeaderHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.ImageHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.PlayerHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.RelatedNewsHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.TextHolder
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.inflate
import com.ralvevik.utils.toViewHolder
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdType
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.launchUrl
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.view.activities.FactoryActivity
import com.obmemex.ralvevik.view.activities.WebViewActivity
import timber.log.Timber

/**
 * The fragment supplies the lifecycle given to ad cells and the category used to look up which ad
 * to show.
 */
class ArticleAdapter(val fragment: NewsDetailsFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView by itself, so whoever replaces it must
     * also call one of the notify methods, or getItemCount and the bound rows will disagree.
     */
    var items: List<NewsModel> = emptyList()

    /**
     * Requires a non-empty list, since items[0] throws IndexOutOfBoundsException on an empty one;
     * if the first row is not a Player it does nothing, otherwise it sets firstTime back to true,
     * stores the URL and rebinds only position 0.
     */
    fun setVideoUrl(url: String) {
        val item = items[0]
        if (item is NewsModel.Player) {
            item.firstTime = true
            item.videoUrl = url
            notifyItemChanged(0)
        }
    }

    /**
     * The viewType received here is the layout id returned by getItemViewType, so the two when
     * blocks must stay in step; an id with no branch here ends up in FallbackHolder. Bindings are
     * inflated with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("-21, onCreateViewHolder: %s", viewType)
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.article_player -> PlayerHolder(
                ArticlePlayerBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.article_caption -> CaptionHolder(
                ArticleCaptionBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.article_header -> HeaderHolder(
                ArticleHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.news_content_text -> TextHolder(
                NewsContentTextBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.news_content_image -> ImageHolder(
                NewsContentImageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.news_content_fancybox -> FancyboxHolder(
                NewsContentFancyboxBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.news_content_gallery -> GalleryHolder(
                NewsContentGalleryBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.news_content_youtube -> YoutubeHolder(
                NewsContentYoutubeBinding.inflate(layoutInflater, parent, false)
            )
            R.layout.news_content_url -> UrlHolder(
                NewsContentUrlBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.news_content_tags -> TagsHolder(
                NewsContentTagsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            // The ad cell is built from a plain inflated view rather than a binding, and it
            // receives the fragment's lifecycle.
            R.layout.adapter_cell_ad -> {
                CellAdHolder(parent.inflate(R.layout.adapter_cell_ad, parent), fragment.lifecycle)
            }
            R.layout.adapter_caption_title -> CaptionHeaderHolder(
                AdapterCaptionTitleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.adapter_caption_item -> CaptionItemHolder(
                AdapterCaptionItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            // The related-news title and the footer are wrapped by the generic toViewHolder;
            // unless that holder implements BindNewsModel, onBindViewHolder only logs an error for
            // these rows.
            R.layout.adapter_related_title -> AdapterRelatedTitleBinding.inflate(
                layoutInflater,
                parent,
                false
            ).toViewHolder()
            R.layout.adapter_related_news -> RelatedNewsHolder(
                AdapterRelatedNewsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            R.layout.news_content_comment -> CommentHolder(
                NewsContentCommentBinding.inflate(layoutInflater, parent, false)
            )
            R.layout.adapter_content_footer -> AdapterContentFooterBinding.inflate(
                layoutInflater,
                parent,
                false
            ).toViewHolder()
            else -> FallbackHolder(NewsContentTextBinding.inflate(layoutInflater, parent, false))
        }
    }

    /**
     * An ad is bound only the first time its CellAd item is seen, because firstTime is cleared
     * right after binding; when the row is rebound later, for example after scrolling back, the ad
     * already in the holder is left as it is instead of being loaded again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        Timber.d("-30, onBindViewHolder: %s", item)
        if (holder is CellAdHolder) {
            if (item is NewsModel.CellAd && item.firstTime) {
                // When the category has no ARTICLE_CELL ad configured, the local
                // AdItem.LOCAL_ART_CELL is used in its place.
                val nnad = fragment.category.getAdItem(AdType.ARTICLE_CELL) ?: AdItem.LOCAL_ART_CELL
                holder.bindData(nnad, item.data)
                item.firstTime = false
            }
        } else if (holder is BindNewsModel) {
            holder.bindView(item)
        } else {
            Timber.e("-58, onBindViewHolder: %s", holder)
        }
    }

    /**
     * Kotlin requires a when used as an expression over a sealed type to be exhaustive, so adding
     * a NewsModel subtype fails to compile here until it gets a layout. The layout ids are
     * distinct resources, so they double as unique view types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NewsModel.Player -> R.layout.article_player
            is NewsModel.Caption -> R.layout.article_caption
            is NewsModel.Header -> R.layout.article_header
            is NewsModel.Text -> R.layout.news_content_text
            is NewsModel.Image -> R.layout.news_content_image
            is NewsModel.FancyBox -> R.layout.news_content_fancybox
            is NewsModel.Gallery -> R.layout.news_content_gallery
            is NewsModel.Youtube -> R.layout.news_content_youtube
            is NewsModel.Url -> R.layout.news_content_url
            is NewsModel.TagList -> R.layout.news_content_tags
            is NewsModel.CellAd -> R.layout.adapter_cell_ad
            is NewsModel.CaptionHeader -> R.layout.adapter_caption_title
            is NewsModel.CaptionItem -> R.layout.adapter_caption_item
            is NewsModel.RelatedHeader -> R.layout.adapter_related_title
            is NewsModel.RelatedItem -> R.layout.adapter_related_news
            is NewsModel.Comments -> R.layout.news_content_comment
            is NewsModel.Footer -> R.layout.adapter_content_footer
        }
    }

    /**
     * Calls the static bind(View) method of the generated binding class through reflection; inline
     * with reified is what makes T's class available at runtime. If T has no such method,
     * getMethod throws NoSuchMethodException.
     */
    inline fun <reified T : ViewBinding> bind(view: View): T {
        return T::class.java.getMethod("bind", View::class.java)
            .invoke(null, view) as T
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal inner class CaptionHolder(val binding: ArticleCaptionBinding) :
        RecyclerView.ViewHolder(binding.root),
        BindNewsModel {

        override fun bindView(item: NewsModel) {
            if (item is NewsModel.Caption) {
                binding.caption.apply {
                    // A null caption hides the view; the text is still set to the string "null" in
                    // that case, but it is not shown.
                    visibility = if (item.data != null) View.VISIBLE else View.GONE
                    text = item.data.toString()
                }
            }
        }
    }

    internal inner class YoutubeHolder(val binding: NewsContentYoutubeBinding) :
        RecyclerView.ViewHolder(binding.root),
        BindNewsModel {
        override fun bindView(item: NewsModel) {
            if (item is NewsModel.Youtube) {
                // Uri.parse and the loading steps run inside try, so a malformed value is only
                // logged, and the views keep whatever they showed before.
                try {
                    bindData(Uri.parse(item.data))
                } catch (ex: Exception) {
                    Timber.d("-219, bindView: %s", ex.message)
                }
            }
        }

        fun bindData(uri: Uri) {
            // Video id comes from the "v" query parameter, or from the path for short links
            val id = uri.getQueryParameter("v") ?: uri.lastPathSegment
            val youtubeUrl =
                String.format("https://img.youtube.com/vi/%s/hqdefault.jpg", id)

            ImageLoader.with(viewContext).load(youtubeUrl).into(binding.draweeView)

            binding.playButton.setOnClickListener {
                Tools.startIntentView(
                    viewContext,
                    "https://www.youtube.com/watch?v=$id"
                )
            }

            // The thumbnail and the play button are made visible only after a successful bind.
            binding.draweeView.isVisible = true
            binding.playButton.isVisible = true
        }
    }

    internal inner class UrlHolder(val binding: NewsContentUrlBinding) :
        RecyclerView.ViewHolder(binding.root),
        BindNewsModel {
        override fun bindView(item: NewsModel) {
            if (item is NewsModel.Url) {
                val arr = item.data.split("::")
                val caption = arr.firstOrNull() ?: item.data
                val link = arr.lastOrNull() ?: item.data

                binding.itemText.text = caption
                // The tap is logged against the item's news before the link is launched.
                binding.itemText.setOnClickListener {
                    Timber.d("-176, bindView: %s", link)
                    GoogleTracker.logWebView(item.news)
                    viewContext.launchUrl(link)
                }
            }
        }
    }

    internal inner class TagsHolder(val binding: NewsContentTagsBinding) :
        RecyclerView.ViewHolder(binding.root),
        BindNewsModel {
        override fun bindView(item: NewsModel) {
            // Holders are recycled, so tag chips from the previous article must be removed before
            // new ones are added. This runs before the type check, so any item that is not a
            // TagList leaves the flexbox empty.
            binding.flexboxLayout.removeAllViews()
            if (item is NewsModel.TagList) {
                item.data.forEach { bindData(it) }
            }
        }

        /**
         * The local binding shadows the holder's field, which is why the chip is added through
         * this.binding. The chip is inflated without a parent, so its layout params come from the
         * flexbox when addView is called.
         */
        fun bindData(data: KNewsTag) {
            val binding = ItemTagviewBinding.inflate(LayoutInflater.from(viewContext))
            binding.textView.text = data.tag
            // A tap opens NewsListFragment inside FactoryActivity, and the bundle selects the
            // TAB_NEWSTAG category, a fixed title and the tag text as the query.
            binding.root.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("com.obmemex.ralvevik.CATEGORY", Category.TAB_NEWSTAG)
                bundle.putString("com.obmemex.ralvevik.TITLE", "返回")
                bundle.putString("com.obmemex.ralvevik.QUERY", data.tag)
                FactoryActivity.start(viewContext, NewsListFragment::class.java, bundle)
            }

            this.binding.flexboxLayout.addView(binding.root)
        }
    }

    internal inner class CaptionHeaderHolder(val binding: AdapterCaptionTitleBinding) :
        RecyclerView.ViewHolder(binding.root),
        BindNewsModel {
        override fun bindView(item: NewsModel) {
            if (item is NewsModel.CaptionHeader) {
                // providerId may return null; the row then shows "-", and a tap still passes the
                // null provider to CPNewsListActivity.start.
                val provider = AppConfig.providerId(item.data)
                binding.itemText.text = provider?.title ?: "-"
                binding.root.setOnClickListener {
                    CPNewsListActivity.start(
                        viewContext,
                        provider,
                        bindingCategory
                    )
                }
            }
        }
    }

    internal inner class CaptionItemHolder(val binding: AdapterCaptionItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        BindNewsModel {
        override fun bindView(item: NewsModel) {
            if (item is NewsModel.CaptionItem) {
                bindData(item.data)
            }
        }

        fun bindData(data: KUrlCaptions) {
            // "Other" replaces a missing caption only in the tracking event; the TextView itself
            // receives the caption as it is, and a null caption shows as empty text.
            val cpName = data.caption ?: "Other"
            binding.itemText.text = data.caption
            binding.root.setOnClickListener {
                TrackerHelper.sendEvent("MoreCPNews", cpName, data.caption)
                WebViewActivity.start(viewContext, data.url)
            }
        }
    }

    internal inner class CommentHolder(val binding: NewsContentCommentBinding) :
        RecyclerView.ViewHolder(binding.root),
        BindNewsModel {
        /**
         * Only a click listener is bound here. The subtype is checked when the row is tapped, so a
         * row bound with any other item does nothing on tap.
         */
        override fun bindView(item: NewsModel) {
            binding.root.setOnClickListener {
                if (item is NewsModel.Comments) {
                    viewContext.launchUrl(item.data)
                    GoogleTracker.logComment(item.news)
                }
            }
        }
    }

    internal inner class FallbackHolder(val binding: NewsContentTextBinding) :
        RecyclerView.ViewHolder(binding.root),
        BindNewsModel {
        /**
         * Shows the adapter position and the item's toString, so a row that fell through to this
         * holder can be identified on screen.
         */
        override fun bindView(item: NewsModel) {
            binding.newsText.text = "${absoluteAdapterPosition} => $item"

            bindingAdapter
        }
    }
}
