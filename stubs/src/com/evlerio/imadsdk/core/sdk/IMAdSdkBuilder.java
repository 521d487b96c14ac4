// Stand-in for the IMAd SDK's builder (com.evlerio.imadsdk.core.sdk).
package com.evlerio.imadsdk.core.sdk;

import android.content.Context;

public class IMAdSdkBuilder {

    private final Context context;

    public IMAdSdkBuilder(Context context) {
        this.context = context;
    }

    public IMAdSdk build() {
        return new IMAdSdk(context);
    }
}
