package com.ralvevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part of a start under Robolectric: starts the manifest's launcher activity, then each activity
 * that the one before starts, as Android would. For each screen it prints the class and the texts shown, and
 * writes a PNG when a folder is given.
 */
public final class AppRun {
    public final List<Activity> screens = new ArrayList<>();
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** The stub server as a process (JDK only), on the port of -Dstub.server. */
    public static Process startStubServer() throws Exception {
        String url = System.getProperty("stub.server", "http://127.0.0.1:8765");
        String port = url.replaceAll(".*:(\\d+).*", "$1");
        System.setProperty("stub.server", url);
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/StubServer.java", port).inheritIO().start();
        for (int i = 0; i < 300; i++) {
            try (java.net.Socket ignored = new java.net.Socket("127.0.0.1", Integer.parseInt(port))) {
                return server;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        server.destroy();
        throw new IllegalStateException("stub server did not start");
    }

    /** Follows started activities from the launcher, up to maxScreens, each given up to waitMillis to move on. */
    public AppRun start(int maxScreens, long waitMillis, File pngDir) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), maxScreens, waitMillis, pngDir);
    }

    /** Starts the activity of intent, then each one that the one before starts, as Android would. */
    public AppRun follow(Intent intent, int maxScreens, long waitMillis, File pngDir) throws Exception {
        while (intent != null && screens.size() < maxScreens) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            controllers.add(controller);
            screens.add(activity);
            intent = next(activity, waitMillis);
            show(activity, pngDir);
        }
        return this;
    }

    /** Lets the main looper's time run until activity starts another one, or waitMillis pass. */
    public static Intent next(Activity activity, long waitMillis) throws InterruptedException {
        Intent intent = null;
        for (long waited = 0; intent == null && waited < waitMillis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        return intent;
    }

    static void show(Activity activity, File pngDir) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) System.out.println("   " + text);
        if (pngDir == null || root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        pngDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pngDir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts a screen shows. */
    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The first view with this id that is on screen, or null. */
    static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps view as a finger does: down and up at its centre, sent through its window, so what lies on top gets it. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown row of list that holds text. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            collectTexts(row, texts);
            if (row.isShown() && texts.contains(text)) return row;
        }
        throw new AssertionError(text + " not listed");
    }

    /** A first run from the launcher to MainActivity: splash, then the tutorial skipped as a user would. */
    static Activity startToMain() throws Exception {
        AppRun run = new AppRun().start(2, 15_000, null);
        Activity tutorial = run.screens.get(1);
        tutorial.findViewById(com.ralvolin.newsapp.R.id.skip).performClick();
        run.follow(next(tutorial, 5_000), 3, 15_000, null);
        return run.screens.get(2);
    }
}
