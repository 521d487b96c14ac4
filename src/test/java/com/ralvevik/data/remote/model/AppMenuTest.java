/*
 * Parses AppMenu objects from JSON with a plain Gson and checks two rules. isValid accepts a tab
 * only when its min and max, where present, both admit 6041300 and the current time in seconds
 * lies inside startTime and endTime. getTargetId reads the targetId query parameter from an https
 * url, but not from the app's own scheme.
 */
package com.ralvevik.data.remote.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A menu tab read from the config JSON, as the app reads it with Gson. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppMenuTest {
    private final Gson gson = new Gson();

    private AppMenu menu(String json) {
        return gson.fromJson(json, AppMenu.class);
    }

    @Test
    public void tabShowsOnlyInsideItsVersionAndTimeWindow() {
        // The window fields are compared in seconds, so the hour-off times are built from seconds
        // too.
        long now = System.currentTimeMillis() / 1000;
        // A tab with none of the bound or time fields is always valid.
        assertTrue(menu("{\"id\":\"1\",\"title\":\"t\"}").isValid());
        // Both bounds are inclusive: min and max equal to 6041300 pass, while a min one above or a
        // max one below fails.
        assertTrue(menu("{\"id\":\"1\",\"title\":\"t\",\"min\":6041300,\"max\":6041300}").isValid());
        assertFalse(menu("{\"id\":\"1\",\"title\":\"t\",\"min\":6041301}").isValid());
        assertFalse(menu("{\"id\":\"1\",\"title\":\"t\",\"max\":6041299}").isValid());
        assertFalse(menu("{\"id\":\"1\",\"title\":\"t\",\"startTime\":" + (now + 3600) + "}").isValid());
        assertFalse(menu("{\"id\":\"1\",\"title\":\"t\",\"endTime\":" + (now - 3600) + "}").isValid());
    }

    @Test
    public void targetIdComesFromAnHttpUrlOnly() {
        assertEquals("42", menu("{\"id\":\"1\",\"title\":\"t\",\"url\":\"https://a.example/p?targetId=42\"}").getTargetId());
        assertNull(menu("{\"id\":\"1\",\"title\":\"t\",\"url\":\"nownewsapp://p?targetId=42\"}").getTargetId());
        assertNull(menu("{\"id\":\"1\",\"title\":\"t\"}").getTargetId());
    }
}
