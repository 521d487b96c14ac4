/*
 * Start-up scenarios run through AppRun, which launches the app and records each activity it
 * opens, in order, in screens and their ActivityControllers in controllers. Tests that need data
 * start the stub server process first and destroy it in a finally block. Without the server they
 * exercise the failure path instead. The checks cover the route from Splash through Tutorial to
 * Main, the quit dialog across a recreate, the notification channels made at start, the splash's
 * retry dialog, and a reachability check. That check walks the view tree and probes each control
 * with simulated touches through touchTarget.
 */
package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.obmemex.ralvevik.AWSTopic;
import com.ralvevik.revamp2022.view.ui.MainActivity;
import com.ralvevik.revamp2022.view.ui.SplashActivity;
import com.ralvevik.revamp2022.view.ui.TutorialActivity;
import com.ralvolin.newsapp.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The app started from its launcher with its own Hilt component, against the stub server (-Dstub.server). */
@RunWith(HostRunner.class)
public class StartTest {
    @Test
    public void firstRunGoesFromSplashThroughTheTutorialToTheNewsTabs() throws Exception {
        // The returned process must be destroyed, which the finally block below does even when an
        // assertion fails.
        Process server = AppRun.startStubServer();
        try {
            // Waits up to 15 s until two screens are recorded: index 0 is the splash and index 1
            // is what the splash opened.
            AppRun run = new AppRun().start(2, 15_000, null);
            Activity tutorial = run.screens.get(1);
            assertEquals(SplashActivity.class, run.screens.get(0).getClass());
            assertEquals(TutorialActivity.class, tutorial.getClass());

            tutorial.findViewById(R.id.skip).performClick();
            // next() returns the intent the tutorial starts after skip. follow launches it and
            // continues until three screens are recorded in total, so index 2 is the screen after
            // the tutorial.
            run.follow(AppRun.next(tutorial, 5_000), 3, 15_000, null);
            Activity main = run.screens.get(2);
            assertEquals(MainActivity.class, main.getClass());
            // Gives MainActivity 3 s to load its tabs before the texts are read; the intent it
            // returns is not used.
            AppRun.next(main, 3_000);
            List<String> texts = new ArrayList<>();
            AppRun.collectTexts(main.getWindow().getDecorView(), texts);
            assertTrue(texts.toString(), texts.contains("港聞"));
            // The loaded config's providers, by id.
            assertEquals("財經通訊", com.ralvevik.data.remote.model.AppConfig.Companion.providerId("2").getTitle());
        } finally {
            // waitFor blocks until the destroyed process has exited.
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void theQuitDialogAfterTurningThePhoneIsGoneRatherThanEmpty() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            AppRun run = new AppRun().start(2, 15_000, null);
            run.screens.get(1).findViewById(R.id.skip).performClick();
            run.follow(AppRun.next(run.screens.get(1), 5_000), 3, 15_000, null);
            // The controller, not just the activity, is kept so the main screen can be recreated
            // in place as on a rotation.
            ActivityController<? extends Activity> main = run.controllers.get(2);
            ((androidx.activity.ComponentActivity) main.get()).getOnBackPressedDispatcher().onBackPressed();
            // Runs the back press's work for half a second so the quit dialog is up before it is
            // checked.
            AppRun.next(main.get(), 500);
            AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(main.get().getString(R.string.ask_quit_message), ((TextView) quit.findViewById(android.R.id.message)).getText().toString());
            // recreate() destroys the activity and builds a new one from its saved state, as a
            // configuration change does.
            main.recreate();
            AppRun.next(main.get(), 1_000);
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            // Passes if no newer dialog was created, or if the latest one is not showing. A
            // freshly created dialog that is showing fails the test.
            assertTrue(shown == quit || !shown.isShowing());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void theStartsWorkCreatesTheNotificationChannels() throws Exception {
        // No stub server is needed: one screen within 1 s starts the app's work, and only the
        // channels it creates are checked.
        new AppRun().start(1, 1_000, null);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The worker creates the live channel first and the topic channels last.
        for (int waited = 0; waited < 5_000 && manager.getNotificationChannel(AWSTopic.BREAKING.getTopicArn()) == null; waited += 100) Thread.sleep(100);
        // The live channel has a fixed id, while each topic channel's id is its topic ARN.
        assertNotNull(manager.getNotificationChannel("com.ralvolin.newsapp.notification.live"));
        assertNotNull(manager.getNotificationChannel(AWSTopic.BREAKING.getTopicArn()));
    }

    @Test
    public void withTheServerDownTheSplashOffersRetry() throws Exception {
        // With no stub server, the splash's request fails and its dialog is expected within the 3
        // s wait.
        Activity splash = new AppRun().start(1, 3_000, null).screens.get(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Retry is the dialog's negative button.
        assertEquals(splash.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .equals(splash.getString(R.string.connection_fail_message)));
    }

    @Test
    public void theRetryDialogIsBackWhenTheAppReturnsFromTheBackground() throws Exception {
        // Built straight from Robolectric rather than AppRun, so only the splash runs, again with
        // no server.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.next(splash.get(), 3_000);
        // The lifecycle of leaving for the background and coming back. The dialog must be showing
        // once the splash resumes.
        splash.pause().stop().restart().start().resume();
        AppRun.next(splash.get(), 500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The qualifiers give a 360 by 740 dp phone screen, and native graphics mode uses the real
     * Android graphics stack, so sizes and positions are those of a phone.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneEachControlWithinThreeTouchesOfTheStartHasASizeOnScreenAndTakesATouch() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            AppRun run = new AppRun().start(2, 15_000, null);
            Activity tutorial = run.screens.get(1);
            // The tutorial is the first screen a user touches.
            assertControlsReachable(tutorial);
            AppRun.tap(tutorial.findViewById(R.id.skip));
            run.follow(AppRun.next(tutorial, 5_000), 3, 15_000, null);
            Activity main = run.screens.get(2);
            View root = main.getWindow().getDecorView();
            // The bottom tabs in turn, ending on the news tab, whose + button and search view the
            // next loop taps.
            for (int tab : new int[] {R.id.menu_live, R.id.menu_watch, R.id.menu_notification, R.id.menu_setting, R.id.menu_news}) {
                AppRun.tap(root.findViewById(tab));
                AppRun.next(main, 2_000);
                assertControlsReachable(main);
            }
            for (int control : new int[] {R.id.addButton, R.id.searchView}) {
                AppRun.tap(AppRun.shown(root, control));
                // A null intent means the control opened nothing; the control's resource entry
                // name becomes the failure message.
                Intent opened = AppRun.next(main, 3_000);
                assertNotNull(main.getResources().getResourceEntryName(control), opened);
                // A fresh AppRun launches only the opened intent and checks the single screen it
                // records.
                assertControlsReachable(new AppRun().follow(opened, 1, 2_000, null).screens.get(0));
            }
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    /** Fails on a shown control (a view with an id, a text or a picture, and a click listener) outside a scrolled list that is 0 px, not wholly in the window, or under a view that takes its touch. */
    private static void assertControlsReachable(Activity screen) {
        View root = screen.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        // All faults are gathered before the assertion, so one failure lists every unreachable
        // control on the screen.
        collectUnreachable(root, root, faults);
        assertTrue(screen.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private static void collectUnreachable(View root, View view, List<String> faults) {
        // A hidden view is skipped with its subtree. Scrolling containers are skipped whole, since
        // their children may lie outside the window until scrolled.
        if (!view.isShown() || view instanceof RecyclerView || view instanceof ScrollView || view instanceof HorizontalScrollView) return;
        // A control is a view with a click listener that also has an id or is a text or image
        // view.
        if (view.hasOnClickListeners() && (view.getId() != View.NO_ID || view instanceof TextView || view instanceof ImageView)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A touch at its centre or at a quarter in from a corner: a view laid over part of it (a play button) leaves the rest.
            View touched = null;
            boolean inside = false;
            // Probes in quarters of the view: the centre (2/4, 2/4) first, then points a quarter
            // in from each corner. For a 200x80 view at 10,100 the centre probe is 110,140 and the
            // next is 60,120.
            for (int[] quarters : new int[][] {{2, 2}, {1, 1}, {3, 1}, {1, 3}, {3, 3}}) {
                if (inside) break;
                touched = touchTarget(root, at[0] + view.getWidth() * quarters[0] / 4, at[1] + view.getHeight() * quarters[1] / 4);
                // Walks up from the touched view through its parents. The control counts as
                // reached when the touch lands on it or on one of its descendants.
                for (View v = touched; v != null && !inside; v = v.getParent() instanceof View ? (View) v.getParent() : null) inside = v == view;
            }
            // A fault is a zero width or height, any edge outside the decor view's bounds, or no
            // probe reaching the control.
            if (view.getWidth() == 0 || view.getHeight() == 0 || at[0] < 0 || at[1] < 0
                    || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight() || !inside) {
                faults.add(view + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " touch goes to " + touched);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectUnreachable(root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** The view a touch at x,y in the window goes to, as a view group hands it on: the top child first, the clickable one takes it. */
    private static View touchTarget(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // An invisible view takes no touch. A point outside its window rectangle misses it; the
        // right and bottom edges are exclusive.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            // Children are asked from last to first, so a later child, drawn over earlier ones,
            // gets the touch before them.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View target = touchTarget(((ViewGroup) view).getChildAt(i), x, y);
                if (target != null) return target;
            }
        }
        // When no child takes the touch, the view takes it only if clickable. Otherwise null sends
        // the search on to its earlier siblings in the parent's loop.
        return view.isClickable() ? view : null;
    }
}
