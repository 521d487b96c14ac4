/*
 * Lists the app's ad placements as enum entries. Each entry pairs an optional content category
 * with an AdType and an ad unit path. It also gets a test path, derived from the AdType alone when
 * the enum is initialised. Entries are grouped by where they show: test and splash entries first,
 * then first to fourth in-list cells per tab, bottom banners for topic list pages and main tabs,
 * and cells and bottom banners inside articles. AdControlView reads an entry's adType to decide
 * whether its label shows (BOTTOM_AD hides it) and, through the type's slot, whether setVisible
 * touches it.
 */
package com.obmemex.ralvevik.banner

import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Category.*

enum class AdItem(val category: Category?, val adType: AdType, val unitId: String) {
    // A null category means the entry is tied to no category; this holds for the test and splash
    // entries, the NOWLUXE cells and WEBVIEW_FP_BOTTOM. One category can have several entries that
    // differ only by AdType; NEWS_LOCAL, for example, has first to fourth cells, a list bottom, an
    // article cell and an article bottom. NEWS_RANKING has only first-cell, list-bottom and
    // article-bottom entries. Unit paths are not unique: WEBVIEW_FP_BOTTOM, WEBVIEW_BOTTOM and
    // ENGLISH_BOTTOM carry the same string, so a unit path alone cannot identify one entry.
    TEST_BANNER_AD(null, AdType.SPLASH_AD, "/22199737938/Test_App_Bottom_Banner"),
    EXAMPLE_BANNER(null, AdType.BOTTOM_AD, "/6499/example/banner"),
    TEST_CELL_AD(null, AdType.CELL_AD, "/22199737938/Testing_RalveVik_NativeAd"),
    CRAZY_AD(null, AdType.SPLASH_AD, "/22199737938/Android_ralvevik_CA_new"),
    CRAZY_AD_LIVE(null, AdType.SPLASH_AD, "/22199737938/Android_ralvevik_CA_live"),

    // Main Tab
    EDITOR_FIRST(NEWS_EDITOR, AdType.FIRST_CELL, "/22199737938/Android_RalveVik_highlights_Editor_1st_Cell"),
    RANKING_FIRST(NEWS_RANKING, AdType.FIRST_CELL, "/22199737938/Android_app_Now_News_hotlisting_FP_Scalable001"),
    LOCAL_FIRST(NEWS_LOCAL, AdType.FIRST_CELL, "/22199737938/Android_app_RalveVik_locallisting_FP_Scalable002"),
    INTER_FIRST(NEWS_INTER, AdType.FIRST_CELL, "/22199737938/Android_app_RalveVik_intellisting_FP_Scalable003"),
    FINANCE_FIRST(NEWS_FINANCE, AdType.FIRST_CELL, "/22199737938/Android_app_RalveVik_finlisting_FP_Scalable004"),
    SPORTS_FIRST(NEWS_SPORTS, AdType.FIRST_CELL, "/22199737938/Android_app_RalveVik_sportslisting_FP_Scalable005"),
    ENTER_FIRST(NEWS_ENTERTAINMENT, AdType.FIRST_CELL, "/22199737938/Android_RalveVik_Entlisting_FP_Scalable006"),
    NOWLUXE_FIRST(null, AdType.FIRST_CELL, "/22199737938/Android_RalveVik_NowLUXE_1st_Cell"),
    LIFETECH_FIRST(TAB_LIFETECH, AdType.FIRST_CELL, "/22199737938/Android_RalveVik_Lifestylelisting_FP_Scalable006"),
    TRACKER_FIRST(TOPIC_TRACKER, AdType.FIRST_CELL, "/22199737938/Android_RalveVik_tracker_1st_Cell"),
    PROGRAM_FIRST(TAB_PROGRAM, AdType.FIRST_CELL, "/22199737938/Android_RalveVik_program_1st_Cell"),
    CUSTOM_NEWS_FIRST(TAB_CUSTOMNEWS, AdType.FIRST_CELL, "/22199737938/Android_RalveVik_custom_news_1st_Cell"),
    TRAFFIC_FIRST(TAB_TRAFFIC, AdType.FIRST_CELL, "/22199737938/Android_RalveVik_weather_traffic_1st_Cell"),

    EDITOR_SECOND(NEWS_EDITOR, AdType.SECOND_CELL, "/22199737938/Android_RalveVik_highlights_Editor_2nd_Cell"),
    LOCAL_SECOND(NEWS_LOCAL, AdType.SECOND_CELL, "/22199737938/Android_app_RalveVik_locallisting_FP_Cell002"),
    INTER_SECOND(NEWS_INTER, AdType.SECOND_CELL, "/22199737938/Android_app_RalveVik_intellisting_FP_Cell003"),
    FINANCE_SECOND(NEWS_FINANCE, AdType.SECOND_CELL, "/22199737938/Android_app_RalveVik_finlisting_FP_Cell004"),
    SPORTS_SECOND(NEWS_SPORTS, AdType.SECOND_CELL, "/22199737938/Android_app_RalveVik_sportslisting_FP_Cell005"),
    ENTER_SECOND(NEWS_ENTERTAINMENT, AdType.SECOND_CELL, "/22199737938/Android_RalveVik_Entlisting_FP_LargeCell"),
    NOWLUXE_SECOND(null, AdType.SECOND_CELL,  "/22199737938/Android_RalveVik_NowLUXE_2nd_Cell"),
    LIFETECH_SECOND(TAB_LIFETECH, AdType.SECOND_CELL, "/22199737938/Android_RalveVik_Lifestylelisting_FP_LargeCell"),
    TRACKER_SECOND(TOPIC_TRACKER, AdType.SECOND_CELL,"/22199737938/Android_RalveVik_tracker_2nd_Cell"),
    PROGRAM_SECOND(TAB_PROGRAM, AdType.SECOND_CELL, "/22199737938/Android_RalveVik_program_2nd_Cell"),
    CUSTOM_NEWS_SECOND(TAB_CUSTOMNEWS, AdType.SECOND_CELL, "/22199737938/Android_RalveVik_custom_news_2nd_Cell"),
    TRAFFIC_SECOND(TAB_TRAFFIC, AdType.SECOND_CELL, "/22199737938/Android_RalveVik_weather_traffic_2nd_Cell"),

    EDITOR_THIRD(NEWS_EDITOR, AdType.THIRD_CELL, "/22199737938/Android_RalveVik_highlights_Editor_3rd_Cell"),
    LOCAL_THIRD(NEWS_LOCAL, AdType.THIRD_CELL, "/22199737938/Android_app_RalveVik_locallisting_FP_3rd_Cell"),
    INTER_THIRD(NEWS_INTER, AdType.THIRD_CELL, "/22199737938/Android_app_RalveVik_intellisting_FP_3rd_Cell"),
    FINANCE_THIRD(NEWS_FINANCE, AdType.THIRD_CELL, "/22199737938/Android_app_RalveVik_finlisting_FP_3rd_Cell"),
    SPORTS_THIRD(NEWS_SPORTS, AdType.THIRD_CELL, "/22199737938/Android_app_RalveVik_sportslisting_FP_3rd_Cell"),
    ENTER_THIRD(NEWS_ENTERTAINMENT, AdType.THIRD_CELL, "/22199737938/Android_RalveVik_Entlisting_FP_3rd_Cell"),
    NOWLUXE_THIRD(null, AdType.THIRD_CELL,  "/22199737938/Android_RalveVik_NowLUXE_3rd_Cell"),
    LIFETECH_THIRD(TAB_LIFETECH, AdType.THIRD_CELL,  "/22199737938/Android_RalveVik_Lifestylelisting_FP_3rd_Cell"),
    TRACKER_THIRD(TOPIC_TRACKER, AdType.THIRD_CELL, "/22199737938/Android_RalveVik_tracker_3rd_Cell"),
    PROGRAM_THIRD(TAB_PROGRAM, AdType.THIRD_CELL,  "/22199737938/Android_RalveVik_program_3rd_Cell"),
    CUSTOM_NEWS_THIRD(TAB_CUSTOMNEWS, AdType.THIRD_CELL,  "/22199737938/Android_RalveVik_custom_news_3rd_Cell"),
    TRAFFIC_THIRD(TAB_TRAFFIC, AdType.THIRD_CELL,  "/22199737938/Android_RalveVik_weather_traffic_3rd_Cell"),

    EDITOR_FOURTH(NEWS_EDITOR, AdType.FOURTH_CELL, "/22199737938/Android_RalveVik_highlights_Editor_4th_Cell"),
    LOCAL_FOURTH(NEWS_LOCAL, AdType.FOURTH_CELL, "/22199737938/Android_app_RalveVik_locallisting_FP_4th_Cell"),
    INTER_FOURTH(NEWS_INTER, AdType.FOURTH_CELL, "/22199737938/Android_app_RalveVik_intellisting_FP_4th_Cell"),
    FINANCE_FOURTH(NEWS_FINANCE, AdType.FOURTH_CELL, "/22199737938/Android_app_RalveVik_finlisting_FP_4th_Cell"),
    SPORTS_FOURTH(NEWS_SPORTS, AdType.FOURTH_CELL, "/22199737938/Android_app_RalveVik_sportslisting_FP_4th_Cell"),
    ENTER_FOURTH(NEWS_ENTERTAINMENT, AdType.FOURTH_CELL, "/22199737938/Android_RalveVik_Entlisting_FP_4th_Cell"),
    NOWLUXE_FOURTH(null, AdType.FOURTH_CELL,  "/22199737938/Android_RalveVik_NowLUXE_4th_Cell"),
    LIFETECH_FOURTH(TAB_LIFETECH, AdType.FOURTH_CELL,  "/22199737938/Android_RalveVik_Lifestylelisting_FP_4th_Cell"),
    TRACKER_FOURTH(TOPIC_TRACKER, AdType.FOURTH_CELL, "/22199737938/Android_RalveVik_tracker_4th_Cell"),
    PROGRAM_FOURTH(TAB_PROGRAM, AdType.FOURTH_CELL, "/22199737938/Android_RalveVik_program_4th_Cell"),
    CUSTOM_NEWS_FOURTH(TAB_CUSTOMNEWS, AdType.FOURTH_CELL, "/22199737938/Android_RalveVik_custom_news_4th_Cell"),
    TRAFFIC_FOURTH(TAB_TRAFFIC, AdType.FOURTH_CELL, "/22199737938/Android_RalveVik_weather_traffic_4th_Cell"),

    // Topic list page (others, e.g. event)
    TRACKER_FP_BOTTOM(TOPIC_TRACKER, AdType.TOPIC_LIST_BOTTOM, "/22199737938/Android_app_RalveVik_tracker_FP_Bottom"),
    PROGRAM_FP_BOTTOM(TAB_PROGRAM, AdType.TOPIC_LIST_BOTTOM, "/22199737938/Android_app_RalveVik_opinion_P_Bottom"),
    WEBVIEW_FP_BOTTOM(null, AdType.TOPIC_LIST_BOTTOM, "/22199737938/Android_RalveVik_event_FP_Bottom"),

    // Main tab bottom
    EDITOR_BOTTOM(NEWS_EDITOR, AdType.LIST_BOTTOM,"/22199737938/Android_RalveVik_highlights_Editor_FP_Bottom"),
    RANKING_BOTTOM(NEWS_RANKING, AdType.LIST_BOTTOM, "/22199737938/Android_app_Now_News_hot_FP_Bottom"),
    LOCAL_BOTTOM(NEWS_LOCAL, AdType.LIST_BOTTOM,"/22199737938/Android_app_RalveVik_local_FP_Bottom"),
    INTER_BOTTOM(NEWS_INTER, AdType.LIST_BOTTOM, "/22199737938/Android_app_RalveVik_intel_FP_Bottom"),
    FINANCE_BOTTOM(NEWS_FINANCE, AdType.LIST_BOTTOM,"/22199737938/Android_app_RalveVik_fin_FP_Bottom"),
    SPORTS_BOTTOM(NEWS_SPORTS, AdType.LIST_BOTTOM,"/22199737938/Android_app_RalveVik_sports_FP_Bottom"),
    ENTER_BOTTOM(NEWS_ENTERTAINMENT, AdType.LIST_BOTTOM, "/22199737938/Android_RalveVik_Ent_FP_Bottom"),
    LIFETECH_BOTTOM(TAB_LIFETECH, AdType.LIST_BOTTOM,"/22199737938/Android_RalveVik_Lifestyle_FP_Bottom"),
    TRACKER_BOTTOM(TOPIC_TRACKER, AdType.LIST_BOTTOM,"/22199737938/Android_app_RalveVik_tracker_AllColumn_Bottom"),
    PROGRAM_BOTTOM(TAB_PROGRAM,  AdType.LIST_BOTTOM,"/22199737938/Android_app_RalveVik_blog_AllColumn_Bottom"),
    CUSTOM_NEWS_BOTTOM(TAB_CUSTOMNEWS, AdType.LIST_BOTTOM, "/22199737938/Android_RalveVik_custom_news_FP_Bottom"),
    SEARCH_BOTTOM(TAB_SEARCH, AdType.LIST_BOTTOM,  "/22199737938/Android_RalveVik_Search_FP_Bottom"),
    TRAFFIC_BOTTOM(TAB_TRAFFIC, AdType.LIST_BOTTOM,  "/22199737938/Android_RalveVik_weather_traffic_FP_Bottom"),
    LIVECAST_BOTTOM(TAB_LIVE332, AdType.LIST_BOTTOM, "/22199737938/Android_RalveVik_Livecast_FP_Bottom"),
    WEBVIEW_BOTTOM(NEWS_WEBVIEW, AdType.LIST_BOTTOM, "/22199737938/Android_RalveVik_event_FP_Bottom"),
    ENGLISH_BOTTOM(NEWS_ENGLISH, AdType.LIST_BOTTOM, "/22199737938/Android_RalveVik_event_FP_Bottom"),


    // Main tab Article
    LOCAL_ART_CELL(NEWS_LOCAL, AdType.ARTICLE_CELL,  "/22199737938/Android_RalveVik_local_in-article_Cell"),
    INTER_ART_CELL(NEWS_INTER, AdType.ARTICLE_CELL,  "/22199737938/Android_RalveVik_intel_in-article_Cell"),
    FINANCE_ART_CELL(NEWS_FINANCE, AdType.ARTICLE_CELL,  "/22199737938/Android_RalveVik_fin_in-article_Cell"),
    SPORTS_ART_CELL(NEWS_SPORTS, AdType.ARTICLE_CELL,  "/22199737938/Android_RalveVik_sports_in-article_Cell"),
    ENTER_ART_CELL(NEWS_ENTERTAINMENT, AdType.ARTICLE_CELL, "/22199737938/Android_RalveVik_Ent_in-article_Cell"),
    LIFETECH_ART_CELL(TAB_LIFETECH, AdType.ARTICLE_CELL, "/22199737938/Android_RalveVik_Lifestyle_in-article_Cell"),
    TASKNEWS_ART_CELL(TAB_TASKNEWS, AdType.ARTICLE_CELL, "/22199737938/Android_RalveVik_urgentnews_Article_in-article_Cell"),


    RANKING_ART_BOTTOM(NEWS_RANKING, AdType.ARTICLE_BOTTOM, "/22199737938/Android_app_Now_News_hot_Article_Bottom"),
    EDITOR_ART_BOTTOM(NEWS_EDITOR, AdType.ARTICLE_BOTTOM, "/22199737938/Android_RalveVik_highlights_Editor_Article_Bottom"),
    LOCAL_ART_BOTTOM(NEWS_LOCAL, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_app_RalveVik_local_Article_Bottom"),
    INTER_ART_BOTTOM(NEWS_INTER, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_app_RalveVik_intel_Article_Bottom"),
    FINANCE_ART_BOTTOM(NEWS_FINANCE, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_app_RalveVik_fin_Article_Bottom"),
    SPORTS_ART_BOTTOM(NEWS_SPORTS, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_app_RalveVik_sports_Article_Bottom"),
    ENTER_ART_BOTTOM(NEWS_ENTERTAINMENT, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_RalveVik_Ent_Article_Bottom"),
    LIFETECH_ART_BOTTOM(TAB_LIFETECH, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_RalveVik_Lifestyle_Article_Bottom"),
    TRACKER_ART_BOTTOM(TOPIC_TRACKER, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_app_RalveVik_tracker_Article_Bottom"),
    COLUMNIST_ART_BOTTOM(TOPIC_COLUMNIST, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_app_RalveVik_blog_Article_Bottom"),
    PROGRAM_ART_BOTTOM(TAB_PROGRAM, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_app_RalveVik_opinion_Article_Bottom"),
    CUSTOM_NEWS_ART_BOTTOM(TAB_CUSTOMNEWS, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_RalveVik_custom_news_Article_Bottom"),
    SEARCH_ART_BOTTOM(TAB_SEARCH, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_RalveVik_Search_Article_Bottom"),
    TRAFFIC_ART_BOTTOM(TAB_TRAFFIC, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_RalveVik_weather_traffic_Article_Bottom"),
    TASKNEWS_ART_BOTTOM(TAB_TASKNEWS, AdType.ARTICLE_BOTTOM,  "/22199737938/Android_RalveVik_push_Article_Bottom"),

    PUSH_CENTRE_CELL(TAB_NOTIFICATION, AdType.ARTICLE_CELL, "/22199737938/Android_ralvevik_pushcentre_1st_cell");

    // Computed once per entry during enum construction from adType only, so entries sharing an
    // AdType share a testId, and category and unitId never affect it. For example, EDITOR_FIRST
    // has FIRST_CELL, which matches neither listed branch, so its testId is the bottom-banner test
    // path. Because of the else branch, the when still compiles when AdType gains values, and any
    // such value gets that same bottom-banner path.
    val testId: String = when (adType){
        // Covers TEST_BANNER_AD, CRAZY_AD and CRAZY_AD_LIVE. TEST_BANNER_AD's own unitId names a
        // bottom banner, but its testId follows its SPLASH_AD type and is this interstitial path.
        AdType.SPLASH_AD -> "/6499/example/interstitial"
        // In this enum only TEST_CELL_AD has CELL_AD. FIRST_CELL through FOURTH_CELL and
        // ARTICLE_CELL are separate AdType values, so they do not match here and take the else
        // path.
        AdType.CELL_AD   -> "/22199737938/Test_App_Banner_2"
        else -> "/22199737938/Test_App_Bottom_Banner"
    }
}
