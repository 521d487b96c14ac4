// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): the framework start-up.
// initializeFramework keeps the application context and creates one instance of each module class it
// is given; a module's getSharedInstance() answers that instance, or null before the start-up.
package com.obmemex.nowtv.nmaf.core;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class NMAFFramework {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = -1;

    private static final NMAFFramework sharedInstance = new NMAFFramework();

    private final Map<Class<?>, NMAFBaseModule> modules = new HashMap<>();
    private Context baseContext;

    public static NMAFFramework getSharedInstance() {
        return sharedInstance;
    }

    public Context getBaseContext() {
        return baseContext;
    }

    public synchronized <T extends NMAFBaseModule> T getModule(Class<T> moduleClass) {
        return moduleClass.cast(modules.get(moduleClass));
    }

    public void initializeFramework(Context context, Map<String, String> initParams, Class<?>[] moduleClasses,
                                    NMAFBaseModule.ResultCallback callback) {
        callback.operationComplete(start(context, initParams, moduleClasses));
    }

    public void initializeFramework(Context context, Map<String, String> initParams, Class<?>[] moduleClasses,
                                    NMAFOperationCompleteBlock block) {
        block.operationComplete(start(context, initParams, moduleClasses));
    }

    private synchronized int start(Context context, Map<String, String> initParams, Class<?>[] moduleClasses) {
        baseContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            for (Class<?> moduleClass : moduleClasses) {
                if (modules.containsKey(moduleClass)) continue;
                NMAFBaseModule module = (NMAFBaseModule) moduleClass.getDeclaredConstructor().newInstance();
                module.initializeModule(baseContext, initParams);
                modules.put(moduleClass, module);
            }
            return RESULT_SUCCESS;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return RESULT_FAILURE;
        }
    }

    public interface NMAFOperationCompleteBlock {
        void operationComplete(int result);
    }
}
