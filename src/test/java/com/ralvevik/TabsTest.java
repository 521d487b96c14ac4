package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;
import androidx.paging.LoadState;
import androidx.preference.ListPreference;
import com.obmemex.ralvevik.view.fragment.main.PreferenceFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.view.fragment.LocalNewsFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** MainActivity's bottom tabs after a first run, against the stub server. */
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
    public void pullingTheLocalNewsListDownAsksTheServerAgainAndShowsItsStories() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRun.startToMain();
        View window = main.getWindow().getDecorView();
        ArrayList<View> tabs = new ArrayList<>();
        window.findViewsWithText(tabs, "港聞", View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        AppRun.next(main, 3_000);
        LocalNewsFragment local = fragment(main.getSupportFragmentManager(), LocalNewsFragment.class);
        List<LoadState> refreshes = new ArrayList<>();
        local.getNewsAdapter().addLoadStateListener(states -> {
            refreshes.add(states.getRefresh());
            return kotlin.Unit.INSTANCE;
        });
        refreshes.clear();
        // A finger on the top of the list drags it 600 px down, past the header, and lifts.
        int[] at = new int[2];
        local.requireView().findViewById(R.id.smartRefreshLayout).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 10, 0));
        for (int dy = 20; dy <= 600; dy += 20) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + 10 + dy, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 610, 0));
        AppRun.next(main, 3_000);
        assertTrue(refreshes.toString(), refreshes.stream().anyMatch(state -> state instanceof LoadState.Loading));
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
            assertTrue(theme.callChangeListener("NIGHT"));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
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
