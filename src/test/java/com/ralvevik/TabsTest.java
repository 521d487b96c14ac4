package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;
import androidx.preference.ListPreference;
import com.obmemex.ralvevik.view.fragment.main.PreferenceFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** MainActivity's bottom tabs and news tabs after a first run, against the stub server. */
@RunWith(HostRunner.class)
public class TabsTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startStubServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    private static Activity openTab(int menuId) throws Exception {
        Activity main = AppRun.startToMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(menuId);
        AppRun.next(main, 3_000);
        return main;
    }


    @Test
    public void theLiveTabShowsTheChannelsAndTheGuideOfTheOneOnAir() throws Exception {
        List<String> texts = AppRun.texts(openTab(R.id.menu_live));
        assertTrue(texts.toString(), texts.contains("新聞台一"));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.endsWith("直播新聞")));
    }

    @Test
    public void theWatchTabPlaysTheFeedsFirstStory() throws Exception {
        Activity main = openTab(R.id.menu_watch);
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.toString(), texts.contains("天文台發出三號強風信號"));
        AppRun.shown(main.getWindow().getDecorView(), R.id.play_button).performClick();
        AppRun.next(main, 3_000);
        PlayerView player = withPlayer(main.getWindow().getDecorView());
        String playing = player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(playing, playing.contains("/vod/V1001/"));
    }

    @Test
    public void choosingTheNightThemeInSettingsSwitchesTheAppToNight() throws Exception {
        FragmentActivity main = (FragmentActivity) openTab(R.id.menu_setting);
        try {
            PreferenceFragment settings = fragment(main.getSupportFragmentManager(), PreferenceFragment.class);
            ListPreference theme = settings.findPreference("pref_theme_mode");
            assertTrue(theme.callChangeListener("NIGHT"));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void theEnglishTabShowsTheEnglishStoriesAndTheWebTabLoadsItsPage() throws Exception {
        Activity main = AppRun.startToMain();
        List<String> texts = AppRun.texts(newsTab(main, "英文新聞"));
        assertTrue(texts.toString(), texts.contains("Strong wind signal No. 3 in force"));
        WebView web = (WebView) AppRun.shown(newsTab(main, "熱門").getWindow().getDecorView(), R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(System.getProperty("stub.server") + "/web/ranking?ralvevik=1", url);
        // The stub serves that page: the stories by views, the most viewed first.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<ol><li>天文台發出三號強風信號"));
        }
    }

    /** Taps the news tab with this title, as a user would. */
    private static Activity newsTab(Activity main, String title) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        AppRun.next(main, 3_000);
        return main;
    }

    private static <T extends Fragment> T fragment(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T found = fragment(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first player view on screen that has a player. */
    private static PlayerView withPlayer(View view) {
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
