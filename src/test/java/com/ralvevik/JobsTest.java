/*
 * Opens screens the way pushes, links and taps open them, all against one stub server shared by
 * the class. Most bundle-driven tests build a WebViewActivity as a starting point, route a one-key
 * bundle through DeepLinkHandler, and follow the intents it starts with AppRun, reading the
 * screens' visible texts. Other tests build a screen directly, start one through a fragment's
 * companion or send a resolved VIEW intent. The district test edits, saves and reopens the list to
 * check that an added district is saved once.
 */
package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.traffic.Location;
import com.obmemex.ralvevik.model.weather.WeatherWarn;
import androidx.recyclerview.widget.RecyclerView;
import com.ralvevik.revamp2022.model.Warnings;
import com.ralvevik.revamp2022.view.fragment.WeatherExplainFragment;
import com.ralvevik.revamp2022.view.ui.DistrictManageActivity;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity;
import com.ralvevik.revamp2022.view.ui.SearchActivity;
import com.ralvevik.revamp2022.view.ui.WeatherDetailsActivity;
import com.ralvevik.revamp2022.view.ui.WebViewActivity;
import com.ralvevik.utils.DeepLinkHandler;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screens opened the way a push, a link or a tap opens them, against the stub server. */
@RunWith(HostRunner.class)
public class JobsTest {
    /**
     * Static so that the class-level start and stop hooks can share one process across every test.
     */
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startStubServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        // Waiting makes sure the process has ended before the next test class starts another on
        // the same port.
        server.waitFor();
    }

    /** The screens that a push's or a link's bundle opens, routed by DeepLinkHandler, up to maxScreens. */
    private static List<Activity> linkOpensScreens(String key, String value, int maxScreens) throws Exception {
        // Any built activity would do; it only gives the handler something to start from, so that
        // its shadow records the intent.
        Activity from = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        // The handler must start its target from this activity, since the next line reads the
        // intent from its shadow.
        DeepLinkHandler.Companion.with(from).setBundle(bundle).build(false);
        // Each screen gets up to 5 s to start the next one before following stops.
        return new AppRun().follow(shadowOf(from).getNextStartedActivity(), maxScreens, 5_000, null).screens;
    }

    private static Activity linkOpensScreen(String key, String value) throws Exception {
        return linkOpensScreens(key, value, 1).get(0);
    }

    /** What the screen that a push's or a link's bundle opens shows. */
    private static List<String> linkOpens(String key, String value) throws Exception {
        // Only the first screen opened is read.
        return AppRun.texts(linkOpensScreen(key, value));
    }

    @Test
    public void aTopicLinkOpensTheTopicWithItsStories() throws Exception {
        List<String> texts = linkOpens("topicId", "T1001");
        assertTrue(texts.toString(), texts.contains("颱風季節追蹤"));
    }

    @Test
    public void aTaskPushShowsItsStoryOrOpensTheArticleItLinks() throws Exception {
        // Task T502 shows its own story on the first screen.
        List<String> texts = linkOpens("taskId", "T502");
        assertTrue(texts.toString(), texts.contains("颱風期間服務安排"));

        // Task T501 leads one screen further, so two screens are followed; the second must be the
        // article with news id 1003.
        List<Activity> screens = linkOpensScreens("taskId", "T501", 2);
        assertEquals(NewsDetailsActivity.class, screens.get(1).getClass());
        assertEquals("1003", screens.get(1).getIntent().getStringExtra("newsId"));
    }

    @Test
    public void aWebLinkOpensThePageInTheAppsWebView() throws Exception {
        String page = System.getProperty("stub.server") + "/web/news/1001";
        Activity web = linkOpensScreen("url", page);
        // The WebView's last loaded link must be exactly the page link given.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView2)).getLastLoadedUrl());
    }

    @Test
    public void theBreakingNewsPageIdOpensTheBreakingNewsList() throws Exception {
        // Only the class of the opened screen is checked.
        assertEquals(BreakingNewsActivity.class, linkOpensScreen("pageId", "23").getClass());
    }

    @Test
    public void aSearchListsTheStoriesThatHoldTheWord() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Submits the query directly; no screen is started, so next spends the full 3 s (60 rounds
        // of 50 ms) letting results arrive.
        search.onQueryTextSubmit("巴士");
        AppRun.next(search, 3_000);
        List<String> texts = AppRun.texts(search);
        assertTrue(texts.toString(), texts.contains("多條巴士路線因風暴改道"));
    }

    @Test
    public void weatherDetailsShowTheLocalForecast() throws Exception {
        Activity weather = Robolectric.buildActivity(WeatherDetailsActivity.class,
                new android.content.Intent().putExtra("com.obmemex.ralvevik.DISTRICT", Location.Companion.getHongKong())).setup().get();
        AppRun.next(weather, 3_000);
        List<String> texts = AppRun.texts(weather);
        assertTrue(texts.toString(), texts.contains("大致多雲，有幾陣驟雨。"));
    }

    @Test
    public void theWarningsScreenNamesAndExplainsEachWarning() throws Exception {
        Activity from = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Two warnings; the screen must show each one's name and its long description.
        WeatherExplainFragment.Companion.start(from, Location.Companion.getHongKong(), List.of(
                new Warnings("ISSUE", "TC3", "", "三號強風信號", ""), new Warnings("ISSUE", "WRAINA", "", "黃色暴雨警告信號", "")));
        Activity warnings = new AppRun().follow(shadowOf(from).getNextStartedActivity(), 1, 2_000, null).screens.get(0);
        List<String> texts = AppRun.texts(warnings);
        assertTrue(texts.toString(), texts.containsAll(List.of("三號強風信號", WeatherWarn.TC3.getLongDesc(),
                "黃色暴雨警告信號", WeatherWarn.WRAINA.getLongDesc())));
    }

    @Test
    public void aViewIntentWithAnAppLinkOpensItsStory() throws Exception {
        // Runs through the splash and tutorial first so that the app is at MainActivity before the
        // link arrives.
        AppRun.startToMain();
        Context context = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nownewsapp://news?newsId=1002")).setPackage(context.getPackageName());
        // follow needs a component to load the class, so the activity resolved for the app link is
        // set on the intent.
        link.setClassName(context, context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Up to three screens are followed; the last must be the story.
        List<Activity> screens = new AppRun().follow(link, 3, 15_000, null).screens;
        Activity story = screens.get(screens.size() - 1);
        assertEquals(NewsDetailsActivity.class, story.getClass());
        AppRun.next(story, 3_000);
        assertTrue(AppRun.texts(story).toString(), AppRun.texts(story).contains("多條巴士路線因風暴改道"));
    }

    @Test
    public void anAddedDistrictLeavesTheAddListAndIsSavedOnce() throws Exception {
        DistrictManageActivity manage = Robolectric.buildActivity(DistrictManageActivity.class).setup().get();
        AppRun.next(manage, 2_000);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // Tapping the region row expands it to list its districts.
        AppRun.tap(AppRun.row(list, "港島"));
        AppRun.next(manage, 1_000);
        // The row's icon adds the district; afterwards it must be shown exactly once.
        AppRun.row(list, "中環").findViewById(R.id.icon).performClick();
        AppRun.next(manage, 1_000);
        assertEquals(1, AppRun.texts(manage).stream().filter("中環"::equals).count());
        // Done saves the choice; a fresh activity then reads the saved list, where the district
        // must still appear only once.
        shadowOf(manage).clickMenuItem(R.id.action_done);
        AppRun.next(manage, 1_000);
        DistrictManageActivity again = Robolectric.buildActivity(DistrictManageActivity.class).setup().get();
        AppRun.next(again, 2_000);
        assertEquals(1, AppRun.texts(again).stream().filter("中環"::equals).count());
    }
}
