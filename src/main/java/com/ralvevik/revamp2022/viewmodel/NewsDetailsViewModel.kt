/*
 * Loads one news article and its related news for the id held in saved state, then turns them into
 * an ordered list of screen rows. loadData fetches both at the same time on the IO dispatcher and
 * then publishes the article through liveData. getItems reads the newsDetails and newsList fields
 * that loadData fills, so it returns an empty list before any load has finished. The scroll
 * listener keeps its own scroll total and pushes background colors through backgroundColorData.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.model.NewsModel
import com.obmemex.ralvevik.model.Category

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsDetailsViewModel @Inject constructor(
    private val apiServiceWrapper: NewsServiceRepository,
    private val savedStateHandle: SavedStateHandle,
    private val networkConfig: NetworkConfig,
    ) : ViewModel() {

    var newsDetails: NewsDetails? = null
    private val _liveData = MutableLiveData<NewsDetails?>()
    val liveData = _liveData as LiveData<NewsDetails?>

    private val _videoData = MutableLiveData<String>()
    val videoData = _videoData as LiveData<String>

    val backgroundColorData = MutableLiveData<Int>()

    fun setBackgroundColor(color:Int){
        backgroundColorData.value = color
    }

    /**
     * Sums dy into a running total and resets it to zero whenever the list is back at its top.
     * Between the 10 and 100 thresholds the color is left as it is. For example, scrolling back to
     * 50 after passing 100 keeps the dark color.
     */
    val onScrollListener : RecyclerView.OnScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if(recyclerView.computeVerticalScrollOffset()==0){
                mScrolledY = 0
            }else{
                mScrolledY += dy
            }

            // Semi-transparent black once scrolled down, transparent near the top
            if(mScrolledY>100)setBackgroundColor(0xEE000000.toInt())
            else if(mScrolledY<10)setBackgroundColor(0)

        }
    }
    /**
     * Declared after the listener, but it is read only when onScrolled runs, which is after
     * construction.
     */
    private var mScrolledY = 0
    var newsList: List<NewsDetails> = emptyList()

    /**
     * A missing argument becomes an empty id, and the repository is still called with it.
     */
    val newsId: String = savedStateHandle.get<String>("newsId") ?: ""

    /**
     * Content rows are checked in order. One photo gives Image. More than four photos with
     * pageLayoutType "2" gives FancyBox. Any other multi-photo content gives Gallery, so five
     * photos with layout "1" become a Gallery. Content without photos is then tried as YouTube,
     * then URL, then text. Content that matches none of these is dropped.
     */
    fun getItems(): List<NewsModel> {
        val itemList = mutableListOf<NewsModel>()
        newsDetails?.let { it ->
            itemList.add(NewsModel.Player(it))
            itemList.add(NewsModel.Caption(it.posterCaption))
            itemList.add(NewsModel.Header(it))
            itemList.add(NewsModel.CellAd(it))
            it.newsContents.forEach { content ->
                if (content.photos.size == 1) {
                    itemList.add(NewsModel.Image(content))
                } else if (content.photos.size > 4 && it.pageLayoutType == "2") {
                    itemList.add(NewsModel.FancyBox(content))
                } else if (content.photos.size > 1) {
                    itemList.add(NewsModel.Gallery(content))
                } else if (content.isYoutube) {
                    itemList.add(NewsModel.Youtube(content.newsValue))
                } else if (content.isUrl) {
                    itemList.add(NewsModel.Url(it, content.newsValue))
                } else if (content.newsText.isNotEmpty()) {
                    itemList.add(NewsModel.Text(it, content.newsText))
                }
            }
            if (it.newsTags.isNotEmpty()) {
                itemList.add(NewsModel.TagList(it.newsTags))
            }
            itemList.add(NewsModel.Comments(it, it.commentUrl))
            if (it.urlCaptions.isNotEmpty()) {
                itemList.add(NewsModel.CaptionHeader(it.cp))
                it.urlCaptions.forEach { caption ->
                    itemList.add(NewsModel.CaptionItem(caption))
                }
            }
        }
        if(newsList.isNotEmpty()){
            itemList.add(NewsModel.RelatedHeader("相關新聞"))
            newsList.forEach { news ->
                itemList.add(NewsModel.RelatedItem(news as KNews))
            }
        }
        // A footer is added only when at least two rows exist, so an empty list stays empty.
        if(itemList.size>1)itemList.add(NewsModel.Footer("footer"))
        return itemList
    }

    /**
     * Matches the stored category string against the enum names. Falls back to NEWS_LOCAL when the
     * string is absent or unknown.
     */
    fun getCategory(): Category {
        return Category.values().firstOrNull {
            it.name == savedStateHandle.get<String>("com.obmemex.ralvevik.CATEGORY")
        } ?: Category.NEWS_LOCAL
    }

    private fun isSports() = getCategory() == Category.NEWS_SPORTS || newsId.length > 8

    private suspend fun getRelatedNews() {
        withContext(Dispatchers.IO) {
            // A failed request becomes an empty list, so getItems leaves out the related section.
            newsList = apiServiceWrapper.getRelatedNewsByNewsId(newsId).getOrNull() ?: emptyList()
        }
    }
    private suspend fun getNews() {
        withContext(Dispatchers.IO) {
            // A failed request leaves newsDetails null, and null is then posted to liveData.
            newsDetails = apiServiceWrapper.getNewsByNewsId(newsId).getOrNull()
        }
    }

    fun loadData() {

        // Both requests run concurrently, and awaitAll waits for both to finish. So when observers
        // receive the article, newsList is already set and getItems includes the related rows.
        // Each call starts a new pair of requests.
        viewModelScope.launch {
            val tasks = listOf(
                async { getNews() },
                async { getRelatedNews() },
            )
            tasks.awaitAll()
            _liveData.value = newsDetails
        }
    }


}
