/*
 * Turns one news article into paging data for a list: page 1 is the article itself and page 2 is
 * its related news, both fetched from NewsServiceRepository by newsId. Page 1 builds a media item,
 * the title, the body blocks with one banner, then tags and captions. The body is filtered,
 * grouped into image runs for some page layout types, and mapped to image or text items. Page 1
 * points forward to page 2 and page 2 back to page 1, so the source ends after two pages.
 */
package com.ralvevik.paging

import android.content.Context

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KNewsContent
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdType
import com.obmemex.ralvevik.model.Category

import timber.log.Timber

class NewsContentPagingSource(
    private val context: Context,
    private val newsApi: NewsServiceRepository,
    private val userSettings: UserSettings,
    private val category: Category,
    private val newsId: String,
) : AbstractPagingSource<ListItem>() {

    private fun getFontSize(): Int {
        return userSettings.fontSizeScale
    }

    /**
     * Any key other than 1 or 2 yields an error result instead of a page, with the key put in the
     * message.
     */
    override suspend fun loadPageData(page: Int) = when (page) {
        1 -> {
            getNewsByNewsId()
        }
        2 -> {
            getRelatedNewsByNewsId()
        }
        else -> {
            errorResult(null, "page=$page")
        }
    }

    /**
     * On failure this returns an error result with a fixed user-facing message. On success,
     * nextKey 2 makes the following load request the related news.
     */
    suspend fun getNewsByNewsId(): LoadResult<Int, ListItem> {
        val result = newsApi.getNewsByNewsId(newsId)
        val newsResult = result.getOrElse {
            return errorResult(it, "發生錯誤，請稍後再試")
        }
        return LoadResult.Page(
            data = buildNewsContent(newsResult),
            prevKey = null,
            nextKey = 2,
        )
    }

    /**
     * prevKey 1 and nextKey null make this the last page. The error message carries the newsId and
     * the exception message.
     */
    suspend fun getRelatedNewsByNewsId(): LoadResult<Int, ListItem> {
        val result = newsApi.getRelatedNewsByNewsId(newsId)
        val newsResult = result.getOrElse {
            return errorResult(it, "getRelatedNewsByNewsId=$newsId, ${it.message}")
        }
        return LoadResult.Page(
            data = buildRelatedNews(newsResult),
            prevKey = 1,
            nextKey = null,
        )
    }

    private fun buildNewsContent(news: KRalveVik) = buildList {
        // The player view is chosen only when videoIsReady is true; otherwise the poster view
        // shows the image list.
        add(
            ListItem.News(
                viewItem = if (news.videoIsReady) ViewType.ARTICLE_PLAYER else ViewType.ARTICLE_POSTER,
                news = news,
                data = news.imageList,
            ),
        )
        add(
            ListItem.Text(
                viewItem = ViewType.ARTICLE_HEADER,
                text = news.title,
                data = news,
                extra = getFontSize(),
            ),
        )
        // The article banner goes right after the first text item
        processNewsContent(news).fold(
            initial = false,
            operation = { hasAddedBanner, item ->
                var isAdded = hasAddedBanner
                add(item)
                if (item is ListItem.Text && !hasAddedBanner) {
                    // The flag is only ever set, never reset, so at most one banner is added. A
                    // body with no Text item gets no banner, and the title header does not count
                    // because it is added outside the fold.
                    isAdded = true
                    // When the category has no ARTICLE_CELL ad item, the local cell ad is used
                    // instead.
                    add(
                        ListItem.News(
                            viewItem = ViewType.BANNER,
                            news = news,
                            data = category.getAdItem(AdType.ARTICLE_CELL)
                                ?: AdItem.LOCAL_ART_CELL,
                        ),
                    )
                }
                return@fold isAdded
            },
        )
        if (news.newsTags.isNotEmpty()) {
            add(
                ListItem.News(
                    viewItem = ViewType.NEWS_CONTENT_TAGS,
                    news = news,
                    data = news.newsTags,
                ),
            )
        }
        // The caption title item is added only when at least one caption exists, and its text
        // comes from getCP(context).
        if (news.urlCaptions.isNotEmpty()) {
            add(
                ListItem.Text(
                    viewItem = ViewType.ADAPTER_CAPTION_TITLE,
                    text = news.getCP(context).title,
                ),
            )
            news.urlCaptions.forEach {
                add(
                    ListItem.News(
                        viewItem = ViewType.ADAPTER_CAPTION_ITEM,
                        news = news,
                        data = it,
                    ),
                )
            }
        }
    }

    private fun processNewsContent(news: KRalveVik): List<ListItem> {
        Timber.d("processNewsContent: pageLayoutType==%s", news.pageLayoutType)
        return news.newsContent
            .filter { it.newsText.length > 0 }
            .run {
                // Layouts "2" and "3" merge consecutive image blocks into one group. Every other
                // layout wraps each block in its own single-item list, so images are never merged
                // there.
                if (listOf("2", "3").contains(news.pageLayoutType)) {
                    groupByType(this)
                } else {
                    map { listOf(it) }
                }
            }
            .filter { it.isNotEmpty() }
            .map { contents ->
                if (contents.size > 1 || contents.first().isImage) {
                    // A group becomes an image item when it has several blocks or its only block
                    // is an image, for example [img, img] or [img]. A lone non-image block goes to
                    // createTextContent.
                    createImageContent(contents, news)
                } else {
                    createTextContent(contents.first(), news) // create news content
                }
            }
    }

    private fun createImageContent(
        list: List<KNewsContent>,
        news: KRalveVik,
    ): ListItem {
        // Keeps the images from news.imageList whose imageUrl appears in the group. The result
        // follows imageList order, and a group URL that is missing from imageList adds no image.
        val data = news.imageList.filter { image ->
            val urlList = list.map { it.imageUrl }
            urlList.contains(image.imageUrl)
        }.toList()
        // For example, layout "2" with 5 matched images gives Masonry, while layout "2" with 3
        // images gives Photo. Layout "3" with 2 images gives Gallery. Any other layout always
        // gives Photo.
        val viewType = when {
            data.size > 4 && news.pageLayoutType == "2" -> ViewType.Masonry
            data.size > 1 && news.pageLayoutType == "3" -> ViewType.Gallery
            else -> ViewType.Photo
        }
        return ListItem.News(
            viewItem = viewType,
            news = news,
            data = data,
        )
    }

    private fun createTextContent(
        item: KNewsContent,
        news: KRalveVik,
    ): ListItem {
        // The YouTube test must come before the generic url case, or YouTube links would become
        // NEWS_CONTENT_URL. Any type other than "url" is plain Text.
        val viewType = when {
            item.newsType == "url" && item.newsValue.contains("youtu") -> ViewType.YouTube
            item.newsType == "url" -> ViewType.NEWS_CONTENT_URL
            else -> ViewType.Text
        }
        return ListItem.Text(
            viewItem = viewType,
            text = item.newsText,
            data = news,
            extra = getFontSize(),
        )
    }

    // Consecutive images are grouped together; every other item stands alone
    private fun groupByType(contents: List<KNewsContent>) = buildList {
        // For example, blocks [img, img, text, img] become [[img, img], [text], [img]]. A new list
        // is started after each flush so that earlier groups are not mutated.
        var acc = mutableListOf<KNewsContent>()
        contents.forEach { item ->
            if (item.isImage) {
                acc.add(item)
            } else {
                if (acc.isNotEmpty()) {
                    add(acc)
                    acc = mutableListOf()
                    add(listOf(item))
                } else {
                    add(listOf(item))
                }
            }
        }
        // A run of images at the end has no following non-image block to trigger a flush, so it is
        // added here.
        if (acc.isNotEmpty()) {
            add(acc)
        }
    }

    private fun buildRelatedNews(newsList: List<KRalveVik>) = buildList {
        // The related title and related items are added only when the list is non-empty. The
        // footer below is always added, so an empty related list still yields a one-item page.
        if (newsList.isNotEmpty()) {
            add(
                ListItem.Text(
                    viewItem = ViewType.RelatedTitle,
                    text = "hello1",
                ),
            )
            val items = newsList.map {
                ListItem.News(
                    viewItem = ViewType.RelatedNews,
                    news = it,
                    data = null,
                )
            }
            addAll(items)
        }
        add(
            ListItem.Text(
                viewItem = ViewType.ADAPTER_CONTENT_FOOTER,
                text = "hello2",
            ),
        )
    }

}
