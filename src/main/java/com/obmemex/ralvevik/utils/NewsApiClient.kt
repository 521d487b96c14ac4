/*
 * Builds app-wide Retrofit services on first use and offers two Rx helpers on top of them. Both
 * services share the same converter and call-adapter setup, but only newsApi is given the shared
 * OkHttpClient. The checkout helper chains requests through cloudApi, and getBitmapFromUrl wraps
 * an ImageLoader callback in an Observable.
 */
package com.obmemex.ralvevik.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Build

import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.interfaces.CloudfrontService
import com.obmemex.ralvevik.interfaces.NewsApiService
import com.obmemex.ralvevik.model.core.NewsVideo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

object NewsApiClient {
    /**
     * This client is passed only to newsApi, and cloudApi falls back to a client created by
     * Retrofit itself.
     */
    private val okHttpClient = OkHttpClient()

    // A fresh builder on every access, so each API keeps its own settings.
    private val retrofit: Retrofit.Builder
        get() = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    private fun logOkHttpMessage(message: String) {
        Timber.d("-31, %s", message)
    }

    /**
     * The lazy delegate builds the service once, on first access, and later reads return that same
     * instance.
     */
    @JvmStatic
    val newsApi: NewsApiService by lazy {
        retrofit.baseUrl("https://backend.example/")
                .client(okHttpClient).build().create(NewsApiService::class.java)
    }

    /**
     * No client is set here, so this service's requests do not go through okHttpClient.
     */
    @JvmStatic
    val cloudApi: CloudfrontService by lazy {
        retrofit.baseUrl("https://cdn2.example/")
                .build().create(CloudfrontService::class.java)
    }

    @Deprecated("", ReplaceWith("cloudApi"))
    @JvmStatic
    fun getInstance(): CloudfrontService {
        return cloudApi
    }

    /**
     * Fetches the video record on an io thread. Below Lollipop it emits hqUrl straight away;
     * otherwise it makes a second request with vodPath and emits that reply's asset. Either value
     * is delivered on the main thread.
     */
    fun checkout(newsId: String, pid: String): Observable<String> {
        return cloudApi.checkout(newsId, pid).subscribeOn(Schedulers.io())
                .flatMap { video: NewsVideo ->
                    val isIntroPreRollOverIcs = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                    if (isIntroPreRollOverIcs) {
                        return@flatMap Observable.just(video.hqUrl)
                    } else {
                        val vodPath = video.vodPath
                        return@flatMap cloudApi.getVodURL(vodPath)
                                .flatMap { vod -> Observable.just(vod.asset) }
                    }
                }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each subscription starts its own image load. Success emits the bitmap and then completes,
     * failure emits an error, and no scheduler is applied here.
     */
    fun getBitmapFromUrl(context: Context, imageUrl: String): Observable<Bitmap> {
        return Observable.create<Bitmap> { emitter ->
            ImageLoader.with(context).load(imageUrl)
                    .into(object : ImageLoader.Target {
                        override fun onBitmapLoaded(bitmap: Bitmap, width: Int, height: Int) {
                            emitter.onNext(bitmap)
                            emitter.onComplete()
                        }

                        override fun onBitmapFailed() {
                            emitter.onError(Throwable("onBitmapFailed"))
                        }
                    })
        }
    }
}
