/*
 * Turns one news article plus a list of related stories into a flat list of typed entries for a
 * RecyclerView, each entry a view-type key with its payload. setNews and setRelatedNewsList store
 * their input and call build, which clears and regenerates the whole list in reading order and
 * then signals a full data change. setBanner, setCommentCount and the banner-detach hook instead
 * patch single entries through setItem. onCreateViewHolder maps each key to a binding-backed
 * holder, and onBindViewHolder hands every holder the current article before binding its payload,
 * while attach, detach and recycle events are forwarded to the holder's own hooks.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterCaptionItemBinding
import com.ralvolin.newsapp.databinding.AdapterCaptionTitleBinding
import com.ralvolin.newsapp.databinding.AdapterRelatedNewsBinding
import com.ralvolin.newsapp.databinding.NewsContentCommentBinding
import com.ralvolin.newsapp.databinding.NewsContentFancyboxBinding
import com.ralvolin.newsapp.databinding.NewsContentGalleryBinding
import com.ralvolin.newsapp.databinding.NewsContentHeaderBinding
import com.ralvolin.newsapp.databinding.NewsContentImageBinding
import com.ralvolin.newsapp.databinding.NewsContentPosterBinding
import com.ralvolin.newsapp.databinding.NewsContentPrividerBinding
import com.ralvolin.newsapp.databinding.NewsContentTagsBinding
import com.ralvolin.newsapp.databinding.NewsContentTextBinding
import com.ralvolin.newsapp.databinding.NewsContentUrlBinding
import com.ralvolin.newsapp.databinding.NewsContentYoutubeBinding
import com.ralvolin.newsapp.databinding.ViewholderAdcontrolBinding
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.CustomTargeting
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.core.News

import timber.log.Timber

class NewsContentAdapter(fragment: Fragment) : HoloAdapter<Any?, NewsViewHolder>() {

    /**
     * Reads never yield null: when the backing field is null the getter returns
     * Category.NEWS_LOCAL, while the field itself stays null.
     */
    var category: Category? = null
        get() {
            if (field == null) {
                return Category.NEWS_LOCAL
            }
            return field
        }
    private var customTargeting: CustomTargeting? = null
    private var news: News? = null
    /**
     * Related stories are held newest-first by publishDate, and build emits one ND_RELATED entry
     * for each element.
     */
    private val newslist: MutableList<News> = ArrayList()
    /**
     * Entries whose key, the first value of the pair, appears in this list are skipped by
     * holder.bindData in onBindViewHolder.
     */
    private val loadedList = ArrayList<Int>()
    private var bottom_ad_loaded = true
    private var cell_ad_loaded = true
    /**
     * Resolved on first use, which is the first holder creation through inflater, so the fragment
     * must be attached by then or requireContext throws.
     */
    private val context: Context by lazy { fragment.requireContext() }
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Any exception from build is logged and swallowed, so a malformed article leaves the list
     * partly rebuilt instead of crashing the screen.
     */
    fun setNews(news: News?) {
        this.news = news
        try {
            build()
            Timber.d("-53, setNews:%s", 1234)
        } catch (e: Exception) {
            Timber.d(e,"-54, setNews:%s", e.message)
        }
    }

    /**
     * build reads both the article and this list, so whichever of setNews or setRelatedNewsList
     * runs second produces the full page.
     */
    fun setRelatedNewsList(relateNews: List<News>) {
        newslist.clear()
        newslist.addAll(relateNews.sortedByDescending { it.publishDate })
        build()
    }

    /**
     * build reserves the ND_CELL_AD slot with an empty string; this supplies the real ad item for
     * that slot, and a null ad leaves the slot unchanged.
     */
    fun setBanner(adItem: AdItem?) {
        if (adItem != null) setItem(
            ND_CELL_AD, adItem
        )
    }

    /**
     * Replaces the empty-string payload that build puts under ND_COMMENT with the actual count.
     */
    fun setCommentCount(commentCount: Int) {
        setItem(ND_COMMENT, commentCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsViewHolder {
        val holder: NewsViewHolder = when (viewType) {
            ND_POSTER -> {
                val poster_binding = NewsContentPosterBinding.inflate(inflater, parent, false)
                NCPosterViewHolder(poster_binding)
            }
            ND_TITLE -> {
                val title_binding = NewsContentHeaderBinding.inflate(inflater, parent, false)
                NCTitleViewHolder(title_binding)
            }
            ND_CP_NAME -> {
                val cp_binding = NewsContentPrividerBinding.inflate(inflater, parent, false)
                NCCPLogoViewHolder(cp_binding)
            }
            ND_CELL_AD -> {
                val ad_binding = ViewholderAdcontrolBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                NCBannerViewHolder(ad_binding)
            }
            ND_TEXT -> {
                val text_binding =
                    NewsContentTextBinding.inflate(inflater, parent, false)
                NCTextViewHolder(text_binding)
            }
            ND_YOUTUBE -> {
                val youtube_binding =
                    NewsContentYoutubeBinding.inflate(inflater, parent, false)
                NCYoutubeViewHolder(youtube_binding)
            }
            ND_URL -> {
                val url_binding = NewsContentUrlBinding.inflate(inflater, parent, false)
                NCUrlViewHolder(url_binding)
            }
            ND_TAGS -> {
                val tags_binding = NewsContentTagsBinding.inflate(inflater, parent, false)
                NCTagsViewHolder(tags_binding)
            }
            ND_COMMENT -> {
                val comment_binding = NewsContentCommentBinding.inflate(inflater, parent, false)
                NCCommentViewHolder(comment_binding)
            }
            ND_IMAGE -> {
                val image_binding = NewsContentImageBinding.inflate(inflater, parent, false)
                NCImageViewHolder(image_binding)
            }
            ND_CAPTION_NAME -> {
                val named_binding = AdapterCaptionTitleBinding.inflate(inflater, parent, false)
                NCCPHeaderViewHolder(named_binding)
            }
            ND_CAPTION -> {
                val callsign_binding = AdapterCaptionItemBinding.inflate(inflater, parent, false)
                NCCPItemViewHolder(callsign_binding)
            }
            ND_RELATED_NAME -> NCViewHolder(R.layout.adapter_related_title, parent)
            ND_RELATED -> {
                val related_binding = AdapterRelatedNewsBinding.inflate(inflater, parent, false)
                NCRelateNewsViewHolder(related_binding)
            }
            ND_PAGE_FOOTER -> NCViewHolder(R.layout.adapter_content_footer, parent)
            // gallery view types are ND_GALLERY plus the content index
            in ND_GALLERY..400 -> {
                val gallery_binding = NewsContentGalleryBinding.inflate(inflater, parent, false)
                NCGalleryViewHolder(gallery_binding)
            }
            ND_FANCY_BOX -> {
                val fancybox_binding = NewsContentFancyboxBinding.inflate(inflater, parent, false)
                NCFancyBoxViewHolder(fancybox_binding)
            }
            else -> NCViewHolder(R.layout.news_layout, parent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // Every holder receives the article, not just its own payload, so holders can use
        // article-level fields such as the title or media.
        holder.setNews(news)
        val data = getItem(position)
        if (!loadedList.contains(data.first)) {
            holder.bindData(data.second)
        }
        Timber.d("-102, onBindViewHolder:%s", 1)
    }

    override fun onViewDetachedFromWindow(holder: NewsViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // When the ad cell leaves the screen, its slot is reset to the same empty placeholder that
        // build uses.
        if (holder is NCBannerViewHolder) {
            setItem(ND_CELL_AD, "")
        }
        holder.makeDetached()
    }

    override fun onViewAttachedToWindow(holder: NewsViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.makeAttached()
    }

    override fun onViewRecycled(holder: NewsViewHolder) {
        super.onViewRecycled(holder)
        holder.makeRecycled()
    }

    /**
     * Entry order here is the on-screen order: article blocks first, then tags, comments,
     * captions, related stories and the footer.
     */
    private fun build() {
        clearItem()
        Timber.d("-193, build:%s", news)
        news?.let { news ->
            addItem(ND_POSTER, news.poster)
            addItem(ND_TITLE, news)
            addItem(ND_CP_NAME, news.media)
            addItem(ND_CELL_AD, "")
            // Content is dispatched by item count: 1 item is an image, more than 4 with
            // pageLayoutType "2" is a fancy box, and any other count above 1 is a gallery. Five
            // images therefore become a fancy box under layout "2" and a gallery under layout "1".
            news.newsContent?.forEachIndexed() { index, content ->
                if (content.size() == 1) {
                    addItem(ND_IMAGE, content)
                } else if (content.size() > 4 && "2" == news.pageLayoutType) {
                    addItem(ND_FANCY_BOX, content)
                } else if (content.size() > 1) {
                    addItem(index + ND_GALLERY, content)
                } else if (content.isYoutube) {
                    addItem(ND_YOUTUBE, content.value)
                } else if (content.isURL) {
                    addItem(ND_URL, content.value)
                } else if ("" != content.value) {
                    addItem(ND_TEXT, content.value)
                }
            }

            if (!news.tags.isNullOrEmpty()) addItem(ND_TAGS, news)
            addItem(ND_COMMENT, "")
            // The caption header reuses the article's media as its payload and is added only when
            // at least one caption exists.
            if (!news.urlCaptions.isNullOrEmpty()) {
                addItem(ND_CAPTION_NAME, news.media)
                news.urlCaptions.forEach {
                    addItem(ND_CAPTION, it)
                }
            }

        }
        if (newslist.size > 0) {
            addItem(ND_RELATED_NAME, "相關新聞")
            newslist.forEachIndexed { index, news ->
                addItem(ND_RELATED, Pair(index, newslist))
            }
        }
        // A null article with no related stories adds nothing above, so the footer is skipped and
        // the list stays empty.
        if (itemCount > 1) {
            addItem(ND_PAGE_FOOTER, "")
        }
        Timber.d("-254, build:%s==%s",123,news?.urlCaptions)
        // A full data-set change is signalled because the whole list was cleared and regenerated,
        // not edited in place.
        notifyDataSetChanged()
    }

    companion object {
        private const val ND_POSTER = 2
        private const val ND_TITLE = 3
        private const val ND_CP_NAME = 4
        private const val ND_TEXT = 5
        private const val ND_URL = 6
        private const val ND_TAGS = 7
        private const val ND_COMMENT = 8
        private const val ND_IMAGE = 100
        private const val ND_CAPTION_NAME = 21
        private const val ND_CAPTION = 22
        private const val ND_RELATED_NAME = 31
        private const val ND_RELATED = 32
        private const val ND_PAGE_FOOTER = 41
        private const val ND_YOUTUBE = 42
        private const val ND_CELL_AD = 51
        /**
         * Gallery keys are this value plus the content index, so the range 300 to 400 belongs to
         * galleries and other constants must stay outside it, as ND_IMAGE and ND_FANCY_BOX do.
         */
        private const val ND_GALLERY = 300
        private const val ND_FANCY_BOX = 200
    }
}
