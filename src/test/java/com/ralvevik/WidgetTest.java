/*
 * Places the home-screen widget through Robolectric's app widget manager and reads its title view
 * until the app's work fills it in. With the stub server running, the title must be the first
 * local story; without it, it must be the connection-failure string. titleOfNewWidget polls for up
 * to 15 s, idling the main looper and sleeping 100 ms each round, and returns null if the title
 * stays empty.
 */
package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.widget.TextView;
import com.ralvevik.widget.NewsWidgetProvider;
import com.ralvolin.newsapp.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: placing it has its provider start UpdateWidgetWorker through WorkManager and Hilt. */
@RunWith(HostRunner.class)
public class WidgetTest {
    @Test
    public void aPlacedWidgetShowsTheFirstLocalStory() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            assertEquals("天文台發出三號強風信號", titleOfNewWidget());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void withTheServerDownTheWidgetSaysTheConnectionFailed() throws Exception {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connection_fail_message), titleOfNewWidget());
    }

    private static String titleOfNewWidget() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget builds the provider, inflates widget_4x2 and returns the new widget's id.
        int id = widgets.createWidget(NewsWidgetProvider.class, R.layout.widget_4x2);
        for (int waited = 0; waited < 15_000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            CharSequence title = ((TextView) widgets.getViewFor(id).findViewById(R.id.news_title)).getText();
            // An empty title means the work has not written it yet; the first non-empty text ends
            // the wait.
            if (title.length() > 0) return title.toString();
            Thread.sleep(100);
        }
        return null;
    }
}
