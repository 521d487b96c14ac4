package com.ralvevik;

import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The start command's run (see README): the stub server, then the app from its launcher. Not part of `mvn test`. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            File screens = new File("target/screens");
            AppRun run = new AppRun().start(2, 15_000, screens);
            // On a first run the tutorial waits for the user: skip it, as a user would, and follow on.
            android.app.Activity last = run.screens.get(run.screens.size() - 1);
            View skip = last.findViewById(com.ralvolin.newsapp.R.id.skip);
            if (skip != null) {
                skip.performClick();
                run.follow(AppRun.next(last, 5_000), 5, 15_000, screens);
            }
        } finally {
            server.destroy();
        }
    }
}
