// Stand-in for the IMAd SDK instance (com.evlerio.imadsdk.core.sdk) that IMAdSdkBuilder builds.
package com.evlerio.imadsdk.core.sdk;

import android.content.Context;

public class IMAdSdk {

    private final Context context;

    IMAdSdk(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
