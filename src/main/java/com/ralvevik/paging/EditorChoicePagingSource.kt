/*
 * Turns the editor-choice news feed into one page of NarwhalItem rows and mixes widget, channel
 * and ad placeholder rows in between stories at fixed positions. loadPageData fetches the feed
 * through the repository. On success, mapToNarwhalItems converts each story and adds any extra
 * rows for its position. getKey gives each extra row a randomly suffixed key, and items supplies
 * the recruitment data from the app config. On failure, errorResult is tagged with the category
 * id.
 */
package com.ralvevik.paging

import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.remote.model.RecruitmentWidget
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.NarwhalItem
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.model.Category

// Editor Choice
class EditorChoicePagingSource(
    private val nowService: NewsServiceRepository,
    val networkConfig: NetworkConfig
) : AbstractPagingSource<NarwhalItem>() {
    override suspend fun loadPageData(page: Int): LoadResult<Int, NarwhalItem> {
        // The category is used only to tag the error result; the request itself takes no category.
        val category = Category.NEWS_LOCAL

        // The fetch takes no page argument, so every page number requests the same list.
        val response = nowService.getEditorChoice()

        return when (response.isSuccess) {
            true -> {
                val data = response.getOrThrow()
                val newsItems = mapToNarwhalItems(data, page)

                // Both keys are null, so this is the only page and the pager requests nothing
                // before or after it.
                LoadResult.Page(
                    data = newsItems,
                    prevKey = null,
                    nextKey = null
                )
            }
            false -> {
                // NullPointerException is only a fallback, so that errorResult always receives an
                // exception.
                val exception = response.exceptionOrNull() ?: NullPointerException()
                errorResult(exception, "category=${category.id}")
            }
        }
    }

    // Builds a key from the given name followed by five random capital letters
    fun getKey(name: String): String {
        val alphabet = ('A'..'Z').toList()
        // Each call draws a new suffix from 26^5 combinations, so the keys of extra rows differ on
        // every load.
        return name + (1..5)
            .map { alphabet.random() }.joinToString("")
    }

    fun mapToNarwhalItems(newsList: List<KRalveVik>, page: Int): List<NarwhalItem> = newsList.flatMapIndexed { index, it ->
        val index = index + (page - 1) * 20
        return@flatMapIndexed when (index) {
            0 -> listOf(
                NarwhalItem(ViewType.FocusNews, it.title, it),
                NarwhalItem(ViewType.BreakingNews, getKey("Breaking"))
            )
            2 -> listOf(
                NarwhalItem(ViewType.News, it.title, it),
                NarwhalItem(ViewType.LiveChannel, getKey("Live"))
            )
            4 -> listOf(
                NarwhalItem(ViewType.News, it.title, it),
                NarwhalItem(ViewType.FirstCell, getKey("First"), AdItem.EDITOR_FIRST),
                NarwhalItem(ViewType.PopularWidget, getKey("Popular"))
            )
            8 -> listOf(
                NarwhalItem(ViewType.News, it.title, it),
                NarwhalItem(ViewType.SecondCell, getKey("Second"), AdItem.EDITOR_SECOND),
            )
            // The recruitment row carries the current widget list read through items.
            12 -> listOf(
                NarwhalItem(ViewType.News, it.title, it),
                NarwhalItem(ViewType.RecruitmentWidget, getKey("Recruitment"), items),
                NarwhalItem(ViewType.TrackerWidget, getKey("Tracker")),
                NarwhalItem(ViewType.ThirdCell, getKey("Third"), AdItem.EDITOR_THIRD)
            )
            17 -> listOf(
                NarwhalItem(ViewType.News, it.title, it),
                NarwhalItem(ViewType.FourthCell, getKey("Fourth"), AdItem.EDITOR_FOURTH)
            )
            else -> listOf(NarwhalItem(ViewType.News, it.title, it))
        }
    }

    /**
     * This is read from networkConfig on each access, so it reflects the config at mapping time.
     */
    val items: List<RecruitmentWidget>
        get() = networkConfig.appConfig.recruitmentWidget
}
