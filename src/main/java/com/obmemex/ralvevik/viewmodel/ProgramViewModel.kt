/*
 * Fetches the latest breaking news once per loadData call on the io scheduler, then hands the
 * result or the error to the base class callbacks on the main thread and keeps the subscription in
 * disposables.
 */
package com.obmemex.ralvevik.viewmodel

import com.obmemex.ralvevik.BaseViewModel
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.utils.NewsApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProgramViewModel: BaseViewModel<BreakingNews>() {
    override fun loadData() {
        Timber.d("-15, loadData:%s", 11)
        val disposable = NewsApiClient.newsApi.getLatestBKNews()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ news ->
                onSuccess(news)
                Timber.d("-102, loadDataFromUrl:%s", news)
            }, { error ->
                onFailure(error)
                Timber.e(error, "-140 , onError : %s", error.message)
            }) {
                // This runs only if the source completes without an error.
                onComplete()
            }
        disposables.add(disposable)
    }
}
