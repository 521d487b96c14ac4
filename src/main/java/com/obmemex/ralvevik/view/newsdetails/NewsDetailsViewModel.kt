/*
 * Loads the data for a news detail screen and publishes each result through its own
 * ResourceLiveData: the article with its related list, a playable video URL, and a comment count.
 * Each load runs its request on the io scheduler and delivers the result on the Android main
 * thread. It adds its subscription to the inherited disposables, so the subscription can be
 * cleared together with the view model. The three loads share no state and may be called in any
 * order.
 */
package com.obmemex.ralvevik.view.newsdetails

import com.obmemex.ralvevik.DisposableViewModel
import com.obmemex.ralvevik.ResourceLiveData
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.interfaces.CloudfrontService
import com.obmemex.ralvevik.model.FacebookGraph
import com.obmemex.ralvevik.model.core.News
import com.obmemex.ralvevik.utils.NewsApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NewsDetailsViewModel : DisposableViewModel() {
    private val cloudApi : CloudfrontService = NewsApiClient.getCloudApi()

    val newsData = ResourceLiveData<Pair<News, List<News>>>()
    val videoUrl = ResourceLiveData<String>()
    val commentCount = ResourceLiveData<Int>()

    fun loadDataFromURL(newsId: String) {
        // ids longer than 9 characters are loaded from the sports news endpoints
        val type = newsId.length > 9

        val newNews = cloudApi.getNewsByNewsId(newsId) as Observable<News>
        val relatedNews = cloudApi.getRelatedNewsByNewsId(newsId) as Observable<List<News>>
        // zip waits for both the article and its related list, and emits one Pair for each
        // matching pair of emissions. An error from either request ends the zip and goes to
        // newsData.onFailure.
        val ralveVikObservable = Observable.zip(newNews, relatedNews, BiFunction{news1, news2 -> Pair(news1, news2)})

        val n1 = cloudApi.getSpNewsByNewsId(newsId) as Observable<News>
        val r1 = cloudApi.getRelatedSpNewsByNewsId(newsId) as Observable<List<News>>
        val spNewsObservable = Observable.zip(n1, r1, BiFunction{news1, news2 -> Pair(news1, news2)})

        (if(type)
            spNewsObservable
        else
            ralveVikObservable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    newsData.onSuccess(response)
                },
                { throwable -> newsData.onFailure(throwable) }
            )
            .also { disposables.add(it) }
    }

    /**
     * fromUser picks the tracking label, manual or auto. It also decides whether a failure reaches
     * videoUrl: a failed automatic load is only logged, so observers see nothing.
     */
    fun loadVideoURL(fromUser: Boolean, newsId: String, pid: String) {
        if (fromUser) {
            TrackerHelper.sendEvent("VodOnClick", "manual", "VodOnClick")
        } else {
            TrackerHelper.sendEvent("VodOnClick", "auto", "VodOnClick")
        }

        NewsApiClient
            .checkout(newsId, pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                videoUrl.onSuccess(url)
            }, {
                if(fromUser) {
                    videoUrl.onFailure(it)
                }
                Timber.e(it, "-71, loadVideoURL:%s", it.message)
            })
            .also { disposables.add(it) }
    }

    /**
     * Asks the news API for counts on the given share URL and publishes only the comment count;
     * the share count is just logged.
     */
    fun loadCommentCount(shareUrl: String) {
        NewsApiClient
            .getNewsApi()
            .getCommentCount(shareUrl, "YOUR_APP_ID|YOUR_APP_SECRET")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: FacebookGraph? ->
                val count = response!!.commentCount
                Timber.d("-82, loadCommentCount:comment=%s,share=%s", count, response.shareCount)
                commentCount.onSuccess(count)
            }, {
                // A failure is only logged, so commentCount keeps whatever state it last had.
                Timber.e(it, "-85, loadVideoURL:%s", it.message)
            })
            .also { disposables.add(it) }
    }
}
