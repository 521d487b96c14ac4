// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): the base of the modules
// NMAFFramework starts, and the SDK's callback types.
package com.obmemex.nowtv.nmaf.core;

import android.content.Context;
import java.util.Map;

public abstract class NMAFBaseModule {
    /** Called once by NMAFFramework.initializeFramework with the app's init parameters. */
    protected void initializeModule(Context context, Map<String, String> initParams) {}

    public interface ResultCallback {
        void operationComplete(int result);
    }

    public interface ErrorCallback {
        void operationComplete(Throwable error);
    }
}
