/*
 * Builds a sports article screen as two fixed pages. Page 1 holds the article body: poster,
 * caption, header, summary, banner and content, in that order. Page 2 holds the related news
 * followed by a footer. loadPageData maps page numbers 1 and 2 to the two repository calls, and
 * every other page number yields an error result. Text items take the user's font size scale,
 * which is read from settings each time an item is built.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KSportsNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.banner.AdItem

class SportsContentPagingSource(
    private val newsApi: NewsServiceRepository,
    private val userSettings: UserSettings,
    private val newsId: String
) : AbstractPagingSource<ListItem>() {

    /**
     * nextKey 2 is what leads the loader on to request the related-news page after the article
     * body.
     */
    suspend fun getSpNewsByNewsId(): LoadResult<Int, ListItem> = newsApi.getSpNewsByNewsId(newsId).fold(
        onSuccess = {
            LoadResult.Page(
                data = buildNewsContent(it),
                prevKey = null,
                nextKey = 2
            )
        },
        onFailure = {
            errorResult(it, "getSpNewsByNewsId=$newsId, ${it.message}")
        }
    )

    /**
     * prevKey 1 links back to the article page, and the null nextKey ends paging after the related
     * news.
     */
    suspend fun getRelatedSpNewsByNewsId(): LoadResult<Int, ListItem> = newsApi.getRelatedSpNewsByNewsId(newsId).fold(
        onSuccess = {
            LoadResult.Page(
                data = buildRelatedNews(it),
                prevKey = 1,
                nextKey = null
            )
        },
        onFailure = {
            errorResult(it, "getRelatedSpNewsByNewsId=$newsId, ${it.message}")
        }
    )

    private fun getFontSize() =
        userSettings.fontSizeScale

    /**
     * The order of the adds is the order the rows appear on screen. A missing poster caption
     * becomes an empty string rather than null.
     */
    private fun buildNewsContent(news: KSportsNews): List<ListItem> {

        val contentList = mutableListOf<ListItem>()

        contentList.apply {
            // Image
            add(ListItem.News(
                    ViewType.ARTICLE_POSTER,
                    news,
                    news.getImageList(),
                0
                ))
            //Caption
            add(ListItem.Text(
                ViewType.ARTICLE_CAPTION,
                news.posterCaption ?: "",
                null,
                0
            ))
            // Title & Date
            add(ListItem.Text(
                ViewType.ARTICLE_HEADER,
                news.title,
                news,
                getFontSize()
            ))
            // Summary
            add(ListItem.Text(
                ViewType.Text,
                news.summaryChi,
                news,
                getFontSize()
            ))

            // Banner
            add(ListItem.News(
                ViewType.BANNER,
                news,
                AdItem.SPORTS_ART_CELL
            ))

            // Content
            add(ListItem.Text(
                ViewType.Text,
                news.contentChi.replace("\n\n", "#s<p></p>"),
                news,
                getFontSize()
            ))
        }

        return contentList
    }

    /**
     * The related-title row and the articles are added only when the list is non-empty. The footer
     * is added every time, so an empty list still yields one item.
     */
    private fun buildRelatedNews(newsList: List<KSportsNews>): List<ListItem> {

        val contentList = mutableListOf<ListItem>()

        contentList.apply {
            // Related News
            if (newsList.isNotEmpty()) {
                add(ListItem.Text(ViewType.RelatedTitle, "hello1"))
                (newsList.map {
                    ListItem.News(ViewType.RelatedNews, it, null)
                }).also {
                    addAll(it)
                }
            }

            // Dumb footer
            add(ListItem.Text(ViewType.ADAPTER_CONTENT_FOOTER, "hello2"))
        }
        return contentList
    }

    /**
     * Only pages 1 and 2 exist, and any other number returns an error result that includes the
     * page number.
     */
    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> = when (page) {
        1 -> getSpNewsByNewsId()
        2 -> getRelatedSpNewsByNewsId()
        else -> errorResult(null, "page=$page")
    }
}
