/*
 * Exercises MainActivity after the first run against one stub server that all tests in the class
 * share; it is started before the first test and stopped after the last. Most tests reach the main
 * screen with AppRun.startToMain, choose a bottom tab or a news tab, and let the app run with
 * AppRun.next. They then read the texts on screen through AppRun.collectTexts or find views with
 * AppRun.shown. The tag picker is built as its own activity from the intent MainActivity starts
 * for a result, and its result is handed back by hand. Players, services and fragments are reached
 * by walking the view or fragment tree, or by reflection.
 */
package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;
import androidx.paging.LoadState;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.obmemex.ralvevik.view.activities.NewsTagsActivity;
import com.ralvevik.revamp2025.player.AudioPlayerService;
import com.ralvevik.revamp2025.player.LivePlayerActivity;
import com.ralvevik.utils.NMAFMediaPlayer;
import com.obmemex.ralvevik.view.fragment.main.PreferenceFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity;
import com.ralvevik.revamp2022.view.fragment.LocalNewsFragment;
import java.util.ArrayList;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's bottom tabs and news tabs after a first run, against the stub server. */
@RunWith(HostRunner.class)
public class TabsTest {
    /**
     * Shared by every test in the class; set in startServer and destroyed in stopServer.
     */
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startStubServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        // Blocks until the server process has exited, before the next test class can start its
        // own.
        server.waitFor();
    }

    private static Activity openTab(int menuId) throws Exception {
        // Each call starts a fresh run to the main screen, so tests do not share screens.
        Activity main = AppRun.startToMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(menuId);
        // Gives the chosen tab 3 s to load before callers read it.
        AppRun.next(main, 3_000);
        return main;
    }


    @Test
    public void theLiveTabShowsTheChannelsAndTheGuideOfTheOneOnAir() throws Exception {
        List<String> texts = AppRun.texts(openTab(R.id.menu_live));
        // "新聞台一" is a channel name from the stub's channel list.
        assertTrue(texts.toString(), texts.contains("新聞台一"));
        // The guide lists 新聞台二's programs from the one on air now, so which of them it shows depends on the hour.
        assertTrue(texts.toString(), texts.stream().anyMatch(List.of("新聞重溫", "直播新聞", "午後直播", "晚間直播")::contains));
    }

    @Test
    public void theLivePlayersShareButtonSharesAndItsPictureButtonOpensThePictureInPicturePlayer() throws Exception {
        Activity main = openTab(R.id.menu_live);
        AppRun.tap(AppRun.shown(main.getWindow().getDecorView(), R.id.share_button));
        // next() returns the intent the tap started; sharing goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, AppRun.next(main, 1_000).getAction());
        AppRun.tap(AppRun.shown(main.getWindow().getDecorView(), R.id.picture_button));
        Intent player = AppRun.next(main, 1_000);
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        // The pipMode extra asks the player to open in picture-in-picture.
        assertTrue(player.getBooleanExtra("pipMode", false));
    }

    @Test
    public void theWatchTabPlaysTheFeedsFirstStory() throws Exception {
        Activity main = openTab(R.id.menu_watch);
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.toString(), texts.contains("天文台發出三號強風信號"));
        AppRun.tap(AppRun.shown(main.getWindow().getDecorView(), R.id.play_button));
        AppRun.next(main, 3_000);
        // withPlayer finds the first shown PlayerView that has a player attached.
        PlayerView player = withPlayer(main.getWindow().getDecorView());
        // The current media item's local configuration holds the stream URI being played.
        String playing = player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(playing, playing.contains("/vod/V1001/"));
    }

    @Test
    public void theLiveRowOnTheFirstNewsTabShowsTheLivePictureAndATapOnItOpensChannel331() throws Exception {
        Activity main = AppRun.startToMain();
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        // A ViewPager2's only child is its internal RecyclerView. Position 0 is the first news
        // tab's page, and its own list is found inside it.
        RecyclerView list = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        View picture = null;
        // The list scrolls down until the live row after the third story comes on, then brings it to the top.
        for (int i = 0; i < 30 && (picture = AppRun.shown(list, R.id.simpleDraweeView)) == null; i++) {
            // At most 30 steps of 100 px, with 200 ms after each for new rows to be laid out.
            list.scrollBy(0, 100);
            AppRun.next(main, 200);
        }
        int[] top = new int[2], at = new int[2];
        list.getLocationInWindow(top);
        picture.getLocationInWindow(at);
        // The difference of the two window tops brings the picture's top to the list's top. With
        // the list at y 300 and the picture at y 950, the list scrolls 650 px.
        list.scrollBy(0, at[1] - top[1]);
        AppRun.next(main, 1_000);
        // Once at the top, the live picture must be at least 100 px tall; the message gives its
        // size.
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() >= 100);
        AppRun.tap(picture);
        Intent live = AppRun.next(main, 2_000);
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        // A tap on the live row opens the player on channel "331".
        assertEquals("331", live.getStringExtra("channelId"));
    }

    @Test
    public void aNewsTabListsItsCategorysStories() throws Exception {
        List<String> texts = newsTab(AppRun.startToMain(), "財經");
        assertTrue(texts.toString(), texts.contains("恒指半日升三百點"));
        // The finance tab must not show the story from the local feed.
        assertFalse(texts.toString(), texts.contains("天文台發出三號強風信號"));
    }

    @Test
    public void aTagChosenInThePickerBecomesANewsTabListingItsStories() throws Exception {
        Activity main = AppRun.startToMain();
        // Checks 電影 in the picker and saves, which adds its tab.
        pickTags(main, "電影");
        List<String> texts = newsTab(main, "電影");
        assertTrue(texts.toString(), texts.contains("本地電影節揭幕"));
    }

    @Test
    public void aTagTakenOutInThePickerTakesItsTabAwayAndTheTabAfterItListsItsOwnStories() throws Exception {
        Activity main = AppRun.startToMain();
        pickTags(main, "電影", "科技");
        List<String> titles = tabTitles(main);
        // Which tag comes first in the tab bar is up to the app. The test picks the earlier one to
        // remove and expects the later one's page afterwards.
        String first = titles.indexOf("電影") < titles.indexOf("科技") ? "電影" : "科技";
        String after = first.equals("電影") ? "科技" : "電影";
        // The tab about to be removed is selected first, so removing it moves the pager onto a
        // different tab.
        newsTab(main, first);
        // Tapping a chosen tag again unchecks it.
        pickTags(main, first);
        assertFalse(tabTitles(main).toString(), tabTitles(main).contains(first));
        List<String> texts = newsTab(main, after);
        assertTrue(texts.toString(), texts.contains(after.equals("電影") ? "本地電影節揭幕" : "新款手機發布會重點"));
    }

    /** Taps each tag in the picker opened by +, which checks one not chosen and unchecks a chosen one, then saves. */
    private static void pickTags(Activity main, String... names) throws Exception {
        main.findViewById(R.id.addButton).performClick();
        // The + button starts the picker for a result; Robolectric only records the intent, so the
        // picker is built from it below.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(NewsTagsActivity.class, pick).setup().get();
        AppRun.next(picker, 3_000);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        for (String name : names) {
            // AppRun.row fails with an AssertionError when no row in the grid has that text. The
            // grid then scrolls 300 px and tries once more, and a second miss fails the test.
            try {
                AppRun.row(grid, name).performClick();
            } catch (AssertionError below) {
                grid.scrollBy(0, 300);
                AppRun.next(picker, 1_000);
                AppRun.row(grid, name).performClick();
            }
        }
        shadowOf(picker).clickMenuItem(R.id.action_save);
        // The save menu item sets the picker's result code and intent. receiveResult hands them to
        // the main screen as onActivityResult would.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.next(main, 2_000);
    }

    private static List<String> tabTitles(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a tab with no text into "null" rather than failing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    @Test
    public void aFingersTapOnATagInThePickersGridShowsItsCheckMarkAndASecondTapHidesIt() throws Exception {
        Activity main = AppRun.startToMain();
        main.findViewById(R.id.addButton).performClick();
        Activity picker = Robolectric.buildActivity(NewsTagsActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        AppRun.next(picker, 3_000);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // 電影's wide tile and the two half-width ones fill the screen; the third-width 科技 comes under them.
        grid.scrollBy(0, 300);
        AppRun.next(picker, 1_000);
        View tile = AppRun.row(grid, "科技");
        AppRun.tap(tile);
        AppRun.next(picker, 500);
        // shown() returns null once the check mark is hidden, so a missing or 0 px check mark
        // fails here.
        View check = AppRun.shown(tile, R.id.icon);
        assertTrue(String.valueOf(check), check != null && check.getWidth() > 0 && check.getHeight() > 0);
        AppRun.tap(tile);
        AppRun.next(picker, 500);
        assertNull(AppRun.shown(tile, R.id.icon));
    }

    @Test
    public void theAudioChannelPlaysInTheForegroundAudioService() throws Exception {
        Activity main = openTab(R.id.menu_live);
        // The live tab has its own tab_layout of channels; shown() takes the one on screen rather
        // than the news tabs' layout with the same id.
        TabLayout channels = (TabLayout) AppRun.shown(main.getWindow().getDecorView(), R.id.tab_layout);
        for (int i = 0; i < channels.getTabCount(); i++) {
            // Channel tabs carry the channel id as their tag; clicking the tab's view selects it
            // as a finger would.
            if ("332A".equals(channels.getTabAt(i).getTag())) channels.getTabAt(i).view.performClick();
        }
        AppRun.shown(main.getWindow().getDecorView(), R.id.startButton).performClick();
        AppRun.next(main, 3_000);
        Intent start;
        // getNextStartedService pops started services in order, so services other than the audio
        // service are passed over.
        do start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!start.getComponent().getClassName().equals(AudioPlayerService.class.getName()));
        // Robolectric does not run started services, so the service is built with the recorded
        // intent and given onStartCommand with flags 0 and start id 1.
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // mediaPlayer is private, so reflection reads it to reach the stream URL being played.
        java.lang.reflect.Field player = AudioPlayerService.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        String stream = ((NMAFMediaPlayer) player.get(service)).getMediaPlayer().getSource().getUrl();
        assertTrue(stream, stream.contains("/live/332/A/"));
    }

    @Test
    public void theAudioServiceRestartedWithoutAnIntentStaysInTheForeground() throws Exception {
        // A sticky service that the system restarts gets a null intent.
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        // onStartCommand is called directly with the null intent, flags 0 and start id 1.
        service.onStartCommand(null, 0, 1);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void aPrerollThatFailsLeavesTheStoryPlayingWithNothingOverIt() throws Exception {
        Activity main = openTab(R.id.menu_watch);
        View play = AppRun.shown(main.getWindow().getDecorView(), R.id.play_button);
        // The stub config's ad_watch marks the fourth play for a preroll; no ad server fills it.
        for (int i = 0; i < 4; i++) {
            play.performClick();
            // Two seconds per play let each play, and any preroll request, run before the next
            // click.
            AppRun.next(main, 2_000);
        }
        PlayerView player = withPlayer(main.getWindow().getDecorView());
        assertTrue(player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().contains("/vod/V1001/"));
        // The top-most child of the story's player must hold no shown player view with a player,
        // so no ad player is laid over the story.
        assertNull(withPlayer(player.getChildAt(player.getChildCount() - 1)));
        // No progress bar may be left on screen after the failed preroll.
        assertNull(AppRun.shown(main.getWindow().getDecorView(), R.id.progress_bar));
    }

    @Test
    public void theNotificationTabListsTheNewestFirstAndOpensItsStory() throws Exception {
        Activity main = openTab(R.id.menu_notification);
        // The first shown view with the id news_date, which on this tab holds the headline of the
        // newest notification.
        View row = AppRun.shown(main.getWindow().getDecorView(), R.id.news_date);
        assertEquals("天文台發出三號強風信號", ((TextView) row).getText().toString());
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The tap's intent is launched in a fresh AppRun, and the single screen it opens is
        // checked.
        Activity story = new AppRun().follow(AppRun.next(main, 5_000), 1, 5_000, null).screens.get(0);
        assertEquals(NewsDetailsActivity.class, story.getClass());
        assertEquals("1001", story.getIntent().getStringExtra("newsId"));
    }

    @Test
    public void pullingTheLocalNewsListDownAsksTheServerAgainAndShowsItsStories() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRun.startToMain();
        View window = main.getWindow().getDecorView();
        newsTab(main, "港聞");
        // Reached through the fragment tree because the page is a fragment inside the pager.
        LocalNewsFragment local = fragment(main.getSupportFragmentManager(), LocalNewsFragment.class);
        List<LoadState> refreshes = new ArrayList<>();
        local.getNewsAdapter().addLoadStateListener(states -> {
            refreshes.add(states.getRefresh());
            // The listener is a Kotlin function, so the Java lambda returns Unit.
            return kotlin.Unit.INSTANCE;
        });
        // Drops the states reported when the listener was added, so only the pull's refresh is
        // counted.
        refreshes.clear();
        // A finger on the top of the list drags it 600 px down, past the header, and lifts.
        int[] at = new int[2];
        local.requireView().findViewById(R.id.smartRefreshLayout).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // The finger goes down 100 px in from the refresh layout's left and 10 px below its top.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 10, 0));
        for (int dy = 20; dy <= 600; dy += 20) {
            // Thirty moves of 20 px, each 20 ms after the last, take the finger 600 px down.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + 10 + dy, 0));
        }
        // The lift is at the last move's point, 610 px below the refresh layout's top.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 610, 0));
        AppRun.next(main, 3_000);
        assertTrue(refreshes.toString(), refreshes.stream().anyMatch(state -> state instanceof LoadState.Loading));
        // The last refresh state must be NotLoading, meaning the reload finished rather than
        // failed or stuck.
        assertTrue(refreshes.toString(), refreshes.get(refreshes.size() - 1) instanceof LoadState.NotLoading);
        List<String> texts = new ArrayList<>();
        AppRun.collectTexts(local.requireView(), texts);
        assertTrue(texts.toString(), texts.contains("天文台發出三號強風信號"));
    }

    @Test
    public void choosingTheNightThemeInSettingsSwitchesTheAppToNight() throws Exception {
        FragmentActivity main = (FragmentActivity) openTab(R.id.menu_setting);
        try {
            PreferenceFragment settings = fragment(main.getSupportFragmentManager(), PreferenceFragment.class);
            ListPreference theme = settings.findPreference("pref_theme_mode");
            // callChangeListener runs the preference's listener as if the user chose "NIGHT"; it
            // returns true when the change is accepted.
            assertTrue(theme.callChangeListener("NIGHT"));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // The default night mode is global, so it is put back to follow-system for the tests
            // that follow.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void theEnglishTabShowsTheEnglishStoriesAndTheWebTabLoadsItsPage() throws Exception {
        Activity main = AppRun.startToMain();
        List<String> texts = newsTab(main, "英文新聞");
        assertTrue(texts.toString(), texts.contains("Strong wind signal No. 3 in force"));
        newsTab(main, "熱門");
        WebView web = (WebView) AppRun.shown(main.getWindow().getDecorView(), R.id.webView);
        // The 熱門 tab shows a WebView, and the shadow records the last URL given to it.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(System.getProperty("stub.server") + "/web/ranking?ralvevik=1", url);
        // The stub serves that page: the stories by views, the most viewed first.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<ol><li>天文台發出三號強風信號"));
        }
    }

    /** Selects the news tab with this title and returns the texts of its page. */
    private static List<String> newsTab(Activity main, String title) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the title with the tab's CharSequence text. If no tab
            // matches, nothing is selected and the current page is read.
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        AppRun.next(main, 3_000);
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        List<String> texts = new ArrayList<>();
        // The current item's page view is taken from the pager's inner RecyclerView, and its texts
        // are gathered.
        AppRun.collectTexts(((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem()), texts);
        return texts;
    }

    private static <T extends Fragment> T fragment(FragmentManager fragments, Class<T> type) {
        // Depth-first over each fragment and then its child fragments; the first match in that
        // order wins, and null means none.
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T found = fragment(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first player view on screen that has a player. */
    private static PlayerView withPlayer(View view) {
        // Hidden player views and those with no player are passed over, and the search goes on
        // into their children.
        if (view instanceof PlayerView && view.isShown() && ((PlayerView) view).getPlayer() != null) return (PlayerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerView found = withPlayer(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
