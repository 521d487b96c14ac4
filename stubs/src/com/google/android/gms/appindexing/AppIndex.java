// Stand-in for Google App Indexing's AppIndex (play-services-appindexing, not served here): only
// the API key a GoogleApiClient is built with; no client for it can be had, so nothing is indexed.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<Api.Client>());

    private AppIndex() {
    }
}
