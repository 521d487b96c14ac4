package com.ralvevik;

import android.app.Application;
import android.app.Instrumentation;
import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import javax.inject.Named;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.android.internal.RoboMonitoringInstrumentation;
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Robolectric as the app's host, set up as Android sets up an app before the application's onCreate. */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(TestEnvironmentSpec.class, new TestEnvironmentSpec(Host.class)).build());
    }

    public static class Host extends AndroidTestEnvironment {
        public Host(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
            // The manifest's content providers (Firebase's start-up among them) are installed; Robolectric 4.18
            // leaves that off unless asked.
            setInstallContentProviders(true);
        }

        @Override
        protected Instrumentation pickInstrumentation() {
            return new RoboMonitoringInstrumentation() {
                @Override
                public void callApplicationOnCreate(Application app) {
                    // Android's package manager names the app's process after its package; Robolectric leaves the
                    // name empty, and WorkManager then takes the app for a secondary process and runs no work.
                    app.getApplicationInfo().processName = app.getPackageName();
                    // Each start is a new process on Android: WorkManager's instance of an earlier test's app ends.
                    try {
                        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
                            Field instance = WorkManagerImpl.class.getDeclaredField(name);
                            instance.setAccessible(true);
                            instance.set(null, null);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    super.callApplicationOnCreate(app);
                }
            };
        }
    }
}
