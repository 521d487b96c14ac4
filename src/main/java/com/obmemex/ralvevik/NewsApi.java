/*
 * Holds the fixed endpoint addresses the app's network code reads: two CDN base addresses with
 * paths appended, plus several absolute endpoints on other hosts. Entries containing %s are format
 * templates that need one argument substituted before use.
 */
package com.obmemex.ralvevik;

/**
 * Data service API endpoints for news.
 */
public class NewsApi {
    
    private static final String TAG = "production";

    /**
     * Base for the editor choice, promo, live schedule, traffic and config endpoints below;
     * changing it moves all of them.
     */
    public static final String CLOUD_API_BASEURL = "https://cdn1.example";

    public static final String NEWS_API_EDITORCHOICE = CLOUD_API_BASEURL + "/api/editor_choice.json";

    public static final String NEWS_API_PROMOSLOTS = CLOUD_API_BASEURL + "/apis/get_promo_slots/%s";

    public static final String LIVE_SCHEDULE = CLOUD_API_BASEURL + "/apis/get_live_schedule/%s";

    public static final String NEWS_GET_TRAFFIC_LOCATION = CLOUD_API_BASEURL + "/apis/get_traffic_location";
    public static final String NEWS_GET_TRAFFIC_NEWS = CLOUD_API_BASEURL + "/apis/get_traffic_news_by_district";

    public static final String NEWS_API_NEWSCONFIG = CLOUD_API_BASEURL + "/apps_resource/android/android_config.json";

    public static final String NEWS_API_BASEURL = "https://cdn2.example";
    public static final String NEWS_API_NEWSCHECKOUT = "https://api.example/api/checkout";
    public static final String NEWS_API_GETLATESTBKNEWS = NEWS_API_BASEURL + "/api/getLatestBKNews";

    public static final String NEWS_API_NEWSALERT = "https://api.example/api/getAlertNews?limit=10";

    public static final String NEWS_API_GETTASKNEWS = "https://cdn3.example/extra.php";

    /**
     * Process-wide mutable flag that starts false; nothing here reads or resets it.
     */
    public static boolean HTTP_RESPONSE_EXCEPTION = false;

}
