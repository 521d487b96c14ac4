/*
 * Refreshes every placed news widget in the background with one headline, local weather and a
 * poster image. doWork runs updateWidgets, which fetches the data, builds one RemoteViews from it,
 * and then pushes that same view set to each widget id. A missing headline, weather or image
 * becomes null and shows as fallback text, blank fields or a hidden poster. Any exception thrown
 * along the way ends the run as a failure.
 */
package com.ralvevik.revamp2022.worker

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.ralvolin.newsapp.R
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.view.ui.SplashActivity
import com.ralvevik.utils.getBitmapFromUrl
import com.ralvevik.widget.NewsWidgetProvider
import com.obmemex.ralvevik.model.Category

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The context and worker parameters come from the assisted factory at creation time, while the
 * repository is injected.
 */
class UpdateWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiServiceWrapper: NewsServiceRepository
) : CoroutineWorker(appContext, workerParams) {
    /**
     * The same category id picks the news list to fetch and is passed to SplashActivity as the
     * "newsType" extra.
     */
    private val category = Category.NEWS_LOCAL

    /**
     * Work runs on Dispatchers.Default, and any exception becomes Result.failure() rather than a
     * retry.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        return@withContext try {
            Timber.d("doWork : %s", 1)
            updateWidgets()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to update widgets")
            Result.failure()
        }
    }

    private suspend fun updateWidgets() {
        val widgetData = fetchWidgetData()
        val remoteViews = createRemoteViews(widgetData)
        updateAllWidgets(remoteViews)
    }

    private data class WidgetData(
        val news: KNews?,
        val weather: LocalWeather?,
        val bitmap: Bitmap?
    )

    /**
     * Only the first item of page 1 is used, and a failed request becomes null through getOrNull.
     * If that item is not a KRalveVik, the cast throws, and doWork then reports failure.
     */
    private suspend fun fetchWidgetData(): WidgetData {
        val news =
            apiServiceWrapper.getNewsList(category.id, 1).getOrNull()?.firstOrNull() as KRalveVik?
        val weather = apiServiceWrapper.getLocalWeather().getOrNull()
        val bitmap = applicationContext.getBitmapFromUrl(news?.image2Url)

        return WidgetData(news, weather, bitmap)
    }

    /**
     * A single RemoteViews is built once and reused for all widget instances.
     */
    private fun createRemoteViews(data: WidgetData): RemoteViews {
        return RemoteViews(applicationContext.packageName, R.layout.widget_4x2).apply {
            setNewsContent(this, data.news)
            setWeatherInfo(this, data.weather)
            setNewsPoster(this, data.bitmap)
        }
    }

    private fun updateAllWidgets(remoteViews: RemoteViews) {
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val componentName = ComponentName(applicationContext, NewsWidgetProvider::class.java)
        val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

        Timber.d("Updating ${widgetIds.size} widgets")

        // If no widgets are placed, the id array is empty and nothing is updated.
        widgetIds.forEach { widgetId ->
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }

    private fun setNewsContent(remoteViews: RemoteViews, news: KNews?) {
        val newsIntent = createNewsIntent(news)
        // Request code 0 with the same target means one shared PendingIntent. FLAG_UPDATE_CURRENT
        // replaces its extras, so a tap opens the latest fetched news id.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            newsIntent,
            getPendingIntentFlags()
        )

        remoteViews.apply {
            // When the fetch fails, the title shows the connection-failure string and the date
            // stays blank.
            setTextViewText(
                R.id.news_title,
                news?.title ?: applicationContext.getString(R.string.connection_fail_message)
            )
            setTextViewText(R.id.news_date, news?.dateDiffString ?: "")
            setOnClickPendingIntent(R.id.widget_content, pendingIntent)
        }
    }

    private fun createNewsIntent(news: KNews?): Intent {
        return Intent(applicationContext, SplashActivity::class.java).apply {
            // The newsId extra is null when no news was fetched.
            putExtra("newsId", news?.newsId)
            putExtra("newsType", category.id)
            putExtra("refer", "WIDGET")
        }
    }

    private fun createUpdatePendingIntent(appWidgetId: Int) {

// Create an intent to update the widgets
        val updateIntent = Intent(
            applicationContext,
            NewsWidgetProvider::class.java
        ).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        }

// Create a PendingIntent
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            appWidgetId,
            updateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    }

    /**
     * FLAG_IMMUTABLE is added only from API 31 (S) onward, where a mutability flag must be given.
     */
    private fun getPendingIntentFlags() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    private fun setNewsPoster(remoteViews: RemoteViews, bitmap: Bitmap?) {
        // Visibility is toggled on the wrapper view, so when no image is loaded the whole poster
        // area is removed from the layout.
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.news_poster, bitmap)
            remoteViews.setViewVisibility(R.id.news_poster_wrap, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.news_poster_wrap, View.GONE)
        }
    }

    private fun setWeatherInfo(remoteViews: RemoteViews, weather: LocalWeather?) {
        remoteViews.apply {
            setTextViewText(R.id.news_status, weather?.widgetDesc ?: "")
            setImageViewResource(R.id.widget_weather, weather?.weatherImage ?: 0)
        }
    }
}
