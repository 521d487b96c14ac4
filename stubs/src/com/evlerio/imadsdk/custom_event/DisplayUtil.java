// Stand-in for the IMAd adapter's DisplayUtil (com.evlerio.imadsdk.custom_event), absent from the
// tree: the screen size in pixels.
package com.evlerio.imadsdk.custom_event;

import android.content.Context;

public class DisplayUtil {

    public static class Screen {
        public static int getWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        public static int getHeight(Context context) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
    }
}
