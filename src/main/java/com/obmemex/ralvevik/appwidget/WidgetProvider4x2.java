/*
 * Drives a 4x2 widget that shows local weather and the first local news headline. update(Activity)
 * broadcasts WIDGET_UPDATE_ALL, and the reload button broadcasts WIDGET_RELOAD_ALL. Both go
 * through the private onUpdate, which collects this provider's widget ids, shows a loading state
 * first on reload, and then calls the system onUpdate. That starts two independent requests on the
 * io scheduler and handles their results on the main thread: one for weather and one for the news
 * list, whose failure shows a reload button. Both callbacks write into the single RemoteViews held
 * in the views field, so each push to a widget carries everything either callback has set so far.
 */
package com.obmemex.ralvevik.appwidget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.model.core.RalveVik;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.view.activities.IntentfilterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class WidgetProvider4x2 extends AppWidgetProvider {
    public static final String WIDGET_UPDATE_ALL = "com.obmemex.ralvevik.widget.UPDATE_ALL";
    public static final String WIDGET_RELOAD_ALL = "com.obmemex.ralvevik.widget.RELOAD_ALL";
    /**
     * Set by the news-list success callback and read through getNews.
     */
    private List<RalveVik> mNewslist;
    private Category mCategory;
   public Context context;
   /**
    * Replaced at every onUpdate. The callbacks read the field rather than a captured copy, so they
    * always write into the most recently created RemoteViews.
    */
   public RemoteViews views;
    public int[] appWidgetIds;
    public AppWidgetManager appWidgetManager;
    public static void update(Activity activity) {
        // The explicit class makes the broadcast reach this receiver.
        activity.sendBroadcast(new Intent(WIDGET_UPDATE_ALL).setClass(activity, WidgetProvider4x2.class));
    }

    /**
     * With refresh true, each widget first gets a fresh layout showing the error panel and
     * progress bar, with content and reload hidden, while the requests run.
     */
    private void onUpdate(Context context, boolean refresh) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        ComponentName componentName = new ComponentName(context, WidgetProvider4x2.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        if (refresh) {
            for (int appWidgetId : appWidgetIds) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x2);
                remoteViews.setViewVisibility(R.id.widget_error, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_content, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_reload, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_pb, View.VISIBLE);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
        // Both broadcast paths then take the same path as a system update.
        onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        views = new RemoteViews(context.getPackageName(), R.layout.widget_4x2);
        this.context = context; this.appWidgetIds = appWidgetIds; this.appWidgetManager = appWidgetManager;
        Timber.d("-94 , onUpdate : %s", (Object) appWidgetIds);
        NewsApiClient.getNewsApi().getLocalWeather()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(weather -> {
                    Timber.d("-126 , onUpdate : %s", weather);
                    // An exception while filling the weather views is logged, and widgets keep
                    // what they showed before.
                    try {
                        for (int appWidgetId : appWidgetIds) {
                            views.setTextViewText(R.id.news_status, weather.getWidgetDesc());
                            views.setImageViewResource(R.id.widget_weather, weather.getWidgetImage());
                            appWidgetManager.updateAppWidget(appWidgetId, views);
                        }
                    } catch (Exception ex) {
                        Timber.d("-103 , onUpdate : %s", ex);
                    }
                }, e -> {
                    // On failure the status text is cleared and the default background drawable is
                    // shown.
                    Timber.e(e, "-102 , onUpdate : %s", e);
                    for (int appWidgetId : appWidgetIds) {
                        views.setTextViewText(R.id.news_status, "");
                        views.setImageViewResource(R.id.widget_weather, R.drawable.widgetbg00);
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                    }
                });

        // Requests page 1 of the category's news. getCategory supplies NEWS_LOCAL.
        NewsApiClient.getNewsApi().getNewsList(getCategory().getId(), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newslist -> {
                    mNewslist = newslist;
                    Timber.d("-126 , onUpdate : %s", newslist);
                    for (int appWidgetId : appWidgetIds) {
                        // Using appWidgetId as the request code keeps each widget's PendingIntent
                        // separate. FLAG_UPDATE_CURRENT refreshes the extras to the current
                        // newsId.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, getIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);

                        views.setViewVisibility(R.id.widget_error, View.GONE);
                        views.setViewVisibility(R.id.widget_content, View.VISIBLE);
                        views.setTextViewText(R.id.news_title, getNews().getTitle());
                        views.setTextViewText(R.id.news_date, getNews().getDiffString());
                        views.setOnClickPendingIntent(R.id.widget_content, pendingIntent);
                        // This push happens before the thumbnail loads, so the title and date
                        // appear without waiting for the image.
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                        if (Tools.isEmpty(getNews().getThumb())) {
                            // Hiding the poster reaches the widget only with the next
                            // updateAppWidget on these views.
                            views.setViewVisibility(R.id.news_poster_wrap, View.GONE);
                        } else {
                            // The bitmap loads asynchronously, and onBitmapLoaded pushes the views
                            // again for this widget id.
                            ImageLoader.with(context).load(getNews().getThumb()).into(new ImageLoader.Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, int width, int height) {
                                    views.setImageViewBitmap(R.id.news_poster, bitmap);
                                    views.setViewVisibility(R.id.news_poster_wrap, View.VISIBLE);
                                    try {
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    } catch (Exception ex) {
                                        Timber.e(ex, "-158 , onBitmapLoaded : %s", ex.getMessage());
                                    }
                                }

                                @Override
                                public void onBitmapFailed() {

                                }
                            });
                        }
                    }
                }, e -> {
                    Timber.d(e, "-162 , onUpdate : %s", e.getMessage());
                    for (int appWidgetId : appWidgetIds) {
                        // Every widget shares request code 0 because they all fire the same reload
                        // broadcast.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(WIDGET_RELOAD_ALL).setClass(context, WidgetProvider4x2.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        views.setViewVisibility(R.id.widget_error, View.VISIBLE);
                        views.setViewVisibility(R.id.widget_content, View.GONE);
                        views.setViewVisibility(R.id.widget_reload, View.VISIBLE);
                        views.setViewVisibility(R.id.widget_pb, View.GONE);
                        views.setOnClickPendingIntent(R.id.widget_reload, pendingIntent);
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The custom actions are handled first. Every intent, including the system ones, then goes
        // to super.onReceive, which dispatches the standard widget actions to onUpdate and the
        // other callbacks.
        if (intent.getAction().equals(WIDGET_UPDATE_ALL)) {
            onUpdate(context, false);
            Timber.d("-192 , onReceive : %s", 1);
        } else if (intent.getAction().equals(WIDGET_RELOAD_ALL)) {
            onUpdate(context, true);
            Timber.d("-195 , onReceive : %s", 2);
        } else {
            Timber.d("-197 , onReceive : %s", 3);
        }
        Timber.d("-187 , onReceive : %s", intent.getAction());
        super.onReceive(context, intent);
    }

    /**
     * Defaults lazily to NEWS_LOCAL; nothing in this class assigns any other category.
     */
    private Category getCategory() {
        if (mCategory == null) {
            mCategory = Category.NEWS_LOCAL;
        }
        return mCategory;
    }

    private News getNews() {
        // An empty list yields the placeholder RalveVik(0) instead of indexing past the end. Only
        // called after a successful list response, when mNewslist is set.
        if (mNewslist.size() == 0) {
            return new RalveVik(0);
        }
        return mNewslist.get(0);
    }

    /**
     * Builds the tap intent for IntentfilterActivity: refer "Widget", the newsId of the first news
     * item (0 for the placeholder when the list is empty), and a fixed newsType of "119".
     */
    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, IntentfilterActivity.class);
        intent.putExtra("refer", "Widget");
        intent.putExtra("newsId", getNews().getNewsId());
        intent.putExtra("newsType", "119");
        return intent;
    }
}
