// Stand-in for the IMAd SDK's AdUnit (com.evlerio.imadsdk.core.ad), which is not in the tree or
// served. Only what the custom-event adapter calls.
package com.evlerio.imadsdk.core.ad;

public class AdUnit {

    public void destroy() {
    }
}
