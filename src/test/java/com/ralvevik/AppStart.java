package com.ralvevik;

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
            new AppRun().start(5, 15_000, new File("target/screens"));
        } finally {
            server.destroy();
        }
    }
}
