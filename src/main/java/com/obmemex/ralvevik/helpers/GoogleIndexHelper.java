/*
 * Reports the page being viewed to the App Indexing API as a schema.org ViewAction built from a
 * title, a web URI and an app URI. These start as home-page values and can be replaced through
 * setCategory or the setters. onStart connects the client and starts the action, and onStop ends
 * an action rebuilt from the current fields and then disconnects, so the fields should not change
 * between the two calls.
 */
package com.obmemex.ralvevik.helpers;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.obmemex.ralvevik.model.Category;

/**
 * @function 用于Android支援网页 SEO 优化
 *
 */

public class GoogleIndexHelper {
    public static final String TAG = "GoogleIndexHelper";
    private GoogleApiClient client;

    private String title =
            "now 新聞";
    private Uri webUri =
            Uri.parse("http://portal.example/home");
    private Uri appUri =
            Uri.parse("android-app://com.ralvolin.newsapp/http/portal.example/home");


    public GoogleIndexHelper(final Context context) {
        client = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
    }

    public static GoogleIndexHelper getInstance(final Context context) {
        // Returns a new helper on each call, built on the application context rather than the
        // caller's context.
        return new GoogleIndexHelper(context.getApplicationContext());
    }

    /**
     * The title becomes the category's title followed by a fixed suffix, and both URIs are taken
     * from the category.
     */
    public void setCategory(final Category category) {
        // Now 新闻 - 港聞
        setTitle(String.format("%s - now 新聞", category.getTitle()));
        setWebUri(category.getWebUri());
        setAppUri(category.getAppUri());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUri(String webUri) {
        try {
            // Uri.parse throws on null, which is caught here, so the previous web URI stays in
            // place.
            this.webUri = Uri.parse(webUri);
        } catch (Exception e) {
            Log.e(TAG, "-46, setWebUri:" + e.getMessage());
            return;
        }
    }

    public void setAppUri(String appUri) {
        try {
            this.appUri = Uri.parse(appUri);
        } catch (Exception e) {
            Log.e(TAG, "-54, setAppUri:" + e.getMessage());
            return;
        }
    }

    public void onStart() {
        client.connect();
        Action action = Action.newAction(
                "http://schema.org/ViewAction",
                title,
                webUri,
                appUri
        );
        AppIndex.AppIndexApi.start(client, action);

        Log.v(TAG, "onStart, " + title +" =>" + webUri);
    }

    public void onStop() {
        Action action = Action.newAction(
                "http://schema.org/ViewAction",
                title,
                webUri,
                appUri
        );
        // The action is ended before disconnect, because the end call goes through the connected
        // client.
        AppIndex.AppIndexApi.end(client, action);
        client.disconnect();

        Log.v(TAG, "onStop, " + title +" =>" + webUri);
    }


}
