package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

/** The app started from its launcher with its own Hilt component, against the stub server (-Dstub.server). */
@RunWith(HostRunner.class)
public class StartTest {
    @Test
    public void firstRunGoesFromSplashThroughTheTutorialToTheNewsTabs() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            AppRun run = new AppRun().start(2, 15_000, null);
            Activity tutorial = run.screens.get(1);
            assertEquals(SplashActivity.class, run.screens.get(0).getClass());
            assertEquals(TutorialActivity.class, tutorial.getClass());

            tutorial.findViewById(R.id.skip).performClick();
            run.follow(AppRun.next(tutorial, 5_000), 3, 15_000, null);
            Activity main = run.screens.get(2);
            assertEquals(MainActivity.class, main.getClass());
            AppRun.next(main, 3_000);
            List<String> texts = new ArrayList<>();
            AppRun.collectTexts(main.getWindow().getDecorView(), texts);
            assertTrue(texts.toString(), texts.contains("港聞"));
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void theStartsWorkCreatesTheNotificationChannels() throws Exception {
        new AppRun().start(1, 1_000, null);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The worker creates the live channel first and the topic channels last.
        for (int waited = 0; waited < 5_000 && manager.getNotificationChannel(AWSTopic.BREAKING.getTopicArn()) == null; waited += 100) Thread.sleep(100);
        assertNotNull(manager.getNotificationChannel("com.ralvolin.newsapp.notification.live"));
        assertNotNull(manager.getNotificationChannel(AWSTopic.BREAKING.getTopicArn()));
    }

    @Test
    public void withTheServerDownTheSplashOffersRetry() throws Exception {
        Activity splash = new AppRun().start(1, 3_000, null).screens.get(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .equals(splash.getString(R.string.connection_fail_message)));
    }

    @Test
    public void theRetryDialogIsBackWhenTheAppReturnsFromTheBackground() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.next(splash.get(), 3_000);
        splash.pause().stop().restart().start().resume();
        AppRun.next(splash.get(), 500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
