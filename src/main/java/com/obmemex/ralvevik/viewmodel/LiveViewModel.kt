/*
 * Drives a live-channel screen with RxJava chains that fetch on the io scheduler and deliver on
 * the main thread. loadData polls the programme guide at once and then every 60 seconds into
 * liveEPGData, while loadVideoStream fetches the stream URL once for the base class callbacks and
 * spaces reloads using the shared timeStamp.
 */
package com.obmemex.ralvevik.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.obmemex.ralvevik.BaseViewModel
import com.obmemex.ralvevik.model.data.KChannelEPG
import com.obmemex.ralvevik.utils.NewsApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LiveViewModel(bundle: Bundle): BaseViewModel<Any>() {
    /**
     * A missing key yields "332"; the requests in loadData send "331" only on an exact match and
     * "332" for anything else.
     */
    private val channelId: String = bundle.getString("channelId", "332")
    val liveEPGData = MutableLiveData<KChannelEPG>()
    override fun loadData() {
        Timber.d("-18 , loadData : %s", if (channelId == "331") "331" else "332")
        val disposable = Observable.interval(0, 60, TimeUnit.SECONDS)
            .flatMap { NewsApiClient.getCloudApi().getChannelEPG(if (channelId == "331") "331" else "332", 24) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ epg ->
                Timber.d("-23 , loadData : %s", epg)
                liveEPGData.value = epg
            }, { error ->
                Timber.d("-23 , loadData : %s", error)
                // On error this placeholder guide is published once and polling stops, because an
                // error ends the Rx stream.
                liveEPGData.value = KChannelEPG("331", "331", "331", emptyList())
            }) {
                onComplete()
            }
        disposables.add(disposable)
    }

    fun loadVideoStream() {

        val time = System.currentTimeMillis() - timeStamp
        // wait 2 seconds before reloading if the last load finished within 5 seconds
        val delay = if (time > TimeUnit.SECONDS.toMillis(5)) 0L else 2L

        Timber.d("-42 , loadVideoStream : %s/%s", time, delay)
        val disposable = Observable.timer(delay, TimeUnit.SECONDS)
            .flatMap { NewsApiClient.getNewsApi().getLiveURL(channelId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Timber.d("-51 , loadVideoStream : %s", 2)
                onSuccess(result)
            }, { error ->
                onFailure(error)
            }) {
                onComplete()
                timeStamp = System.currentTimeMillis()
            }
        disposables.add(disposable)
    }

    companion object {
        /**
         * It lives in the companion object, so every LiveViewModel instance shares it, and it is
         * only set when a stream load completes.
         */
        var timeStamp: Long = 0
    }
}
