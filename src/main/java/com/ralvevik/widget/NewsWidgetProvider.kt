package com.ralvevik.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ralvevik.revamp2022.worker.UpdateWidgetWorker

/**
 * The home-screen news widget (xml/widget_provider_4x2, layout widget_4x2). UpdateWidgetWorker
 * fills every placed widget; the provider only starts it.
 */
class NewsWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        update(context)
    }

    companion object {
        fun update(context: Context) {
            val request = OneTimeWorkRequest.Builder(UpdateWidgetWorker::class.java).build()
            WorkManager.getInstance(context.applicationContext).enqueue(request)
        }
    }
}
