// Stand-in for the IMAd adapter's interstitial activity (com.evlerio.imadsdk.custom_event), absent
// from the tree. No ad ever loads here, so there is nothing to show: it closes at once.
package com.evlerio.imadsdk.custom_event;

import android.app.Activity;
import android.os.Bundle;

public class InnityInterstitialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
