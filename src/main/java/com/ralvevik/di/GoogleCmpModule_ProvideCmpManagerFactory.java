/*
 * Supplies a GoogleCmpManager from GoogleCmpModule.INSTANCE.provideCmpManager, which needs a
 * Context and a ConsentInformation. There is no module field because the module is reached through
 * its INSTANCE. get resolves both providers, the Context first, and the static helper makes the
 * call and rejects a null manager.
 */
package com.ralvevik.di;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.ralvevik.utils.GoogleCmpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GoogleCmpModule_ProvideCmpManagerFactory implements Factory<GoogleCmpManager> {
  private final Provider<Context> contextProvider;

  /**
   * Provider of the ConsentInformation handed to the module as the second argument; it is resolved
   * on each get.
   */
  private final Provider<ConsentInformation> consentInformationProvider;

  private GoogleCmpModule_ProvideCmpManagerFactory(Provider<Context> contextProvider,
      Provider<ConsentInformation> consentInformationProvider) {
    this.contextProvider = contextProvider;
    this.consentInformationProvider = consentInformationProvider;
  }

  @Override
  public GoogleCmpManager get() {
    return provideCmpManager(contextProvider.get(), consentInformationProvider.get());
  }

  public static GoogleCmpModule_ProvideCmpManagerFactory create(
      Provider<Context> contextProvider,
      Provider<ConsentInformation> consentInformationProvider) {
    return new GoogleCmpModule_ProvideCmpManagerFactory(contextProvider, consentInformationProvider);
  }

  public static GoogleCmpManager provideCmpManager(Context context,
      ConsentInformation consentInformation) {
    return Preconditions.checkNotNullFromProvides(GoogleCmpModule.INSTANCE.provideCmpManager(context, consentInformation));
  }
}
