/*
 * Maps each row kind of a RecyclerView list to the layout it shows and the factory that builds its
 * ViewHolder. Each constant carries a layout resource and a ViewHolderFactory, and its ordinal
 * doubles as the integer view type. The companion's createViewHolder takes that integer back,
 * finds the matching constant, inflates its layout inside the parent and passes the resulting
 * View, with an optional ViewModel, to that constant's factory. The integer codes depend only on
 * declaration order, so inserting, deleting or reordering constants renumbers every constant after
 * the change.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.viewholder.ArticleGalleryViewHolder
import com.ralvevik.revamp2022.view.viewholder.ArticleHeaderViewHolder
import com.ralvevik.revamp2022.view.viewholder.ArticleImageViewHolder
import com.ralvevik.revamp2022.view.viewholder.ArticlePosterViewHolder
import com.ralvevik.revamp2022.view.viewholder.ArticleTagsViewHolder
import com.ralvevik.revamp2022.view.viewholder.ArticleTextViewHolder
import com.ralvevik.revamp2022.view.viewholder.ArticleUrlViewHolder
import com.ralvevik.revamp2022.view.viewholder.ArticleYoutubeViewHolder
import com.ralvevik.revamp2022.view.viewholder.BannerViewHolder
import com.ralvevik.revamp2022.view.viewholder.BreakingNewsViewHolder
import com.ralvevik.revamp2022.view.viewholder.CaptionItemViewHolder
import com.ralvevik.revamp2022.view.viewholder.DefaultNewsViewHolder
import com.ralvevik.revamp2022.view.viewholder.FancyBoxViewHolder
import com.ralvevik.revamp2022.view.viewholder.FancyImageViewHolder
import com.ralvevik.revamp2022.view.viewholder.ForecastItemViewHolder
import com.ralvevik.revamp2022.view.viewholder.ForecastWidgetViewHolder
import com.ralvevik.revamp2022.view.viewholder.LiveChannelViewHolder
import com.ralvevik.revamp2022.view.viewholder.LiveCurrentViewHolder
import com.ralvevik.revamp2022.view.viewholder.LiveNextViewHolder
import com.ralvevik.revamp2022.view.viewholder.NewsCommentViewHolder
import com.ralvevik.revamp2022.view.viewholder.NewsFooterViewHolder
import com.ralvevik.revamp2022.view.viewholder.NotifyNewsViewHolder
import com.ralvevik.revamp2022.view.viewholder.PhotoCardViewHolder
import com.ralvevik.revamp2022.view.viewholder.PhotoGalleryViewHolder
import com.ralvevik.revamp2022.view.viewholder.PopularNewsViewHolder
import com.ralvevik.revamp2022.view.viewholder.PopularWidgetViewHolder
import com.ralvevik.revamp2022.view.viewholder.PosterCaptionViewHolder
import com.ralvevik.revamp2022.view.viewholder.RecruitmentWidgetViewHolder
import com.ralvevik.revamp2022.view.viewholder.TopicHeaderViewHolder
import com.ralvevik.revamp2022.view.viewholder.TrackerNewsViewHolder
import com.ralvevik.revamp2022.view.viewholder.TrackerWidgetViewHolder
import com.ralvevik.revamp2022.view.viewholder.TrafficItemViewHolder
import com.ralvevik.revamp2022.view.viewholder.TrafficNewsViewHolder
import com.ralvevik.revamp2022.view.viewholder.WatchPlayerViewHolder
import com.ralvevik.revamp2022.view.viewholder.WeatherExplainViewHolder
import com.ralvevik.revamp2022.view.viewholder.WeatherInfoViewHolder
import com.ralvevik.revamp2022.view.viewholder.WeatherItemViewHolder
import com.ralvevik.revamp2022.view.viewholder.WeatherOutlookViewHolder
import com.ralvevik.revamp2022.view.viewholder.WeatherWidgetViewHolder
import com.ralvevik.utils.inflate

/**
 * layoutId picks the XML inflated by getView, and factory turns that inflated View into a
 * ViewHolder. Neither has to be unique: several constants share a layout, a holder class or both,
 * and they stay distinct only through their ordinal.
 */
enum class ViewType(val layoutId: Int, val factory: ViewHolderFactory) {
    PhotoCard(R.layout.adapter_item, HolderFactory { PhotoCardViewHolder(it) }),
    FancyImage(R.layout.adapter_image_view, HolderFactory { FancyImageViewHolder(it) }),
    PhotoGallery(R.layout.adapter_photoalbum, HolderFactory { PhotoGalleryViewHolder(it) }),

    /**
     * The only constant built by its own factory class rather than a HolderFactory lambda, so its
     * holder construction lives outside this file.
     */
    ARTICLE_PLAYER(R.layout.article_player, ArticlePlayerViewFactory()),
    ARTICLE_POSTER(R.layout.article_poster, HolderFactory { ArticlePosterViewHolder(it) }),
    ARTICLE_HEADER(R.layout.article_header, HolderFactory { ArticleHeaderViewHolder(it) }),
    NEWS_CONTENT_TAGS(R.layout.news_content_tags, HolderFactory { ArticleTagsViewHolder(it) }),
    NEWS_CONTENT_COMMENT(R.layout.news_content_comment, HolderFactory { NewsCommentViewHolder(it) }),
    ADAPTER_CAPTION_ITEM(R.layout.adapter_caption_item, HolderFactory { CaptionItemViewHolder(it) }),

    Photo(R.layout.news_content_image, HolderFactory { ArticleImageViewHolder(it) }),
    Masonry(R.layout.news_content_fancybox, HolderFactory { FancyBoxViewHolder(it) }),
    Gallery(R.layout.news_content_gallery, HolderFactory { ArticleGalleryViewHolder(it) }),
    YouTube(R.layout.news_content_youtube, HolderFactory { ArticleYoutubeViewHolder(it) }),
    NEWS_CONTENT_URL(R.layout.news_content_url, HolderFactory { ArticleUrlViewHolder(it) }),

    ADAPTER_CONTENT_FOOTER(R.layout.adapter_content_footer, HolderFactory { NewsFooterViewHolder(it) }),
    NotifyCard(R.layout.adapter_notify_card, HolderFactory { NotifyNewsViewHolder(it) }),
    /**
     * NotifyCard and NotifyItem build the same holder class and differ only in the layout that
     * holder receives.
     */
    NotifyItem(R.layout.adapter_notify_item, HolderFactory { NotifyNewsViewHolder(it) }),

    /**
     * All five banner constants inflate banner_layout and build BannerViewHolder. The holder tells
     * them apart by the constant passed in. Each lambda names its own constant, which works
     * because the lambda runs only inside createViewHolder, after the enum is fully initialised.
     */
    BANNER(R.layout.banner_layout, HolderFactory { BannerViewHolder(it, BANNER) }),
    FirstCell(R.layout.banner_layout, HolderFactory { BannerViewHolder(it, FirstCell) }),
    SecondCell(R.layout.banner_layout, HolderFactory { BannerViewHolder(it, SecondCell) }),
    ThirdCell(R.layout.banner_layout, HolderFactory { BannerViewHolder(it, ThirdCell) }),
    FourthCell(R.layout.banner_layout, HolderFactory { BannerViewHolder(it, FourthCell) }),

    TOPIC_HEADER(R.layout.adapter_topic_header, HolderFactory { TopicHeaderViewHolder(it) }),
    ADAPTER_CAPTION_TITLE(R.layout.adapter_caption_title, HolderFactory { PosterCaptionViewHolder(it) }),
    ARTICLE_CAPTION(R.layout.article_caption, HolderFactory { PosterCaptionViewHolder(it) }),

    /**
     * TrafficHeader reuses PosterCaptionViewHolder with a different layout. TrafficPager and Text
     * likewise share ArticleTextViewHolder.
     */
    TrafficHeader(R.layout.adapter_notify_text, HolderFactory { PosterCaptionViewHolder(it) }),
    TrafficPager(R.layout.pager_traffic_details, HolderFactory { ArticleTextViewHolder(it) }),
    Text(R.layout.news_content_text, HolderFactory { ArticleTextViewHolder(it) }),

    RelatedTitle(R.layout.adapter_related_title, HolderFactory { NewsFooterViewHolder(it) }),
    BreakingNews(R.layout.adapter_breaking_news, HolderFactory { BreakingNewsViewHolder(it) }),
    LiveChannel(R.layout.adapter_live_channel, HolderFactory { LiveChannelViewHolder(it) }),

    /**
     * TrafficItem inflates the same layout as WeatherWidget but binds it with a different holder.
     */
    TrafficItem(R.layout.adapter_weather_widget, HolderFactory { TrafficItemViewHolder(it) }),
    WeatherWidget(R.layout.adapter_weather_widget, HolderFactory { WeatherWidgetViewHolder(it) }),
    WeatherItem(R.layout.adapter_weather_item, HolderFactory { WeatherItemViewHolder(it) }),

    PopularWidget(R.layout.adapter_promo_slot, HolderFactory { PopularWidgetViewHolder(it) }),
    RecruitmentWidget(R.layout.widget_recruitment, HolderFactory { RecruitmentWidgetViewHolder(it) }),
    PopularNews(R.layout.adapter_promolist_news, HolderFactory { PopularNewsViewHolder(it) }),

    /**
     * TrackerWidget shares the promo slot layout with PopularWidget and differs only in its
     * holder.
     */
    TrackerWidget(R.layout.adapter_promo_slot, HolderFactory { TrackerWidgetViewHolder(it) }),
    TrackerNews(R.layout.adapter_widget_topic, HolderFactory { TrackerNewsViewHolder(it) }),

    WeatherExplain(R.layout.item_weather_explain, HolderFactory { WeatherExplainViewHolder(it) }),
    WeatherInfo(R.layout.weather_info, HolderFactory { WeatherInfoViewHolder(it) }),
    WeatherOutlook(R.layout.weather_outlook, HolderFactory { WeatherOutlookViewHolder(it) }),
    ForecastWidget(R.layout.weather_forecast, HolderFactory { ForecastWidgetViewHolder(it) }),
    ForecastItem(R.layout.pager_item2, HolderFactory { ForecastItemViewHolder(it) }),

    /**
     * LiveVideoPlayer and LiveCurrent build the same holder class from different layouts.
     */
    LiveVideoPlayer(R.layout.live_video_player, HolderFactory { LiveCurrentViewHolder(it) }),
    LiveCurrent(R.layout.live_current_item, HolderFactory { LiveCurrentViewHolder(it) }),
    LiveNext(R.layout.live_next_item, HolderFactory { LiveNextViewHolder(it) }),

    BreakingNewsHeader(R.layout.data_bknews_header, HolderFactory { BreakingNewsViewHolder(it) }),
    BreakingNewsItem(R.layout.data_bknews_item, HolderFactory { BreakingNewsViewHolder(it) }),
    BreakingNewsFooter(R.layout.data_bknews_footer, HolderFactory { BreakingNewsViewHolder(it) }),

    TrafficNews(R.layout.item_default_news, HolderFactory { TrafficNewsViewHolder(it) }),
    /**
     * DefaultNewsViewHolder serves five constants across three layouts, and the constant passed in
     * is the only thing telling the holder which one it is.
     */
    RelatedNews(R.layout.item_default_news, HolderFactory { DefaultNewsViewHolder(it, RelatedNews) }),
    FocusNews(R.layout.adapter_important_news, HolderFactory { DefaultNewsViewHolder(it, FocusNews) }),
    TopicNews(R.layout.adapter_topic_news, HolderFactory { DefaultNewsViewHolder(it, TopicNews) }),

    RankingNews(R.layout.item_ranking_news, HolderFactory { DefaultNewsViewHolder(it, RankingNews) }),

    WatchNews(R.layout.adapter_player_view, HolderFactory { WatchPlayerViewHolder(it) }),
    /**
     * News is the last of 57 constants, so its code is 56. Adding new constants after it leaves
     * every existing code unchanged.
     */
    News(R.layout.item_default_news, HolderFactory { DefaultNewsViewHolder(it, News) });

    /**
     * The code is the declaration position: PhotoCard is 0, FancyImage 1, PhotoGallery 2 and
     * ARTICLE_PLAYER 3. The valid range is 0 to 56, and any other number makes createViewHolder
     * throw.
     */
    val viewType: Int
        get() = ordinal

    /**
     * Inflates layoutId with parent as the container, via the project's inflate extension. Callers
     * get a fresh View on each call.
     */
    fun getView(parent: ViewGroup): View {
        return parent.inflate(layoutId)
    }

    companion object {
        /**
         * Expects an integer previously taken from some constant's viewType. The viewModel may be
         * null and is handed to the factory unchanged, so whether a holder needs it is up to that
         * factory.
         */
        fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            viewModel: ViewModel?
        ): RecyclerView.ViewHolder {
            // Scans entries for the constant whose ordinal equals viewType, so at most one
            // constant can match. For example, 74 matches nothing and takes the outer throw. A
            // match whose factory returns null takes the inner throw, so both failures raise
            // IllegalArgumentException with the incoming view type number in the message.
            entries.firstOrNull { it.viewType == viewType }?.let {
                // Inflation happens before the factory runs, so a factory always receives a new
                // View that has not been added to any parent by this code.
                return it.factory.create(it.getView(parent), viewModel)
                    ?: throw IllegalArgumentException("Invalid layout ID: $viewType")
            } ?: throw IllegalArgumentException("Invalid layout ID: $viewType")
        }
    }
}
