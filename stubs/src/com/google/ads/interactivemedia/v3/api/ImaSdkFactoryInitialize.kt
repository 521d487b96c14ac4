// Stand-in for ImaSdkFactory.initialize(Context, ImaSdkSettings), which IMA 3.40 adds and the served
// IMA 3.28.1 lacks (3.40's own dependencies are not served). 3.40 uses it to warm the SDK up before
// the first ads loader; 3.28.1 starts when createAdsLoader is called, so there is nothing to do.
package com.google.ads.interactivemedia.v3.api

import android.content.Context

fun ImaSdkFactory.initialize(context: Context, settings: ImaSdkSettings) {}
