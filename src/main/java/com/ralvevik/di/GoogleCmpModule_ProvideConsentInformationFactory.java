/*
 * Supplies ConsentInformation from GoogleCmpModule.INSTANCE.provideConsentInformation given a
 * Context. Only the Context provider is stored, and get resolves it before calling the static
 * helper.
 */
package com.ralvevik.di;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GoogleCmpModule_ProvideConsentInformationFactory implements Factory<ConsentInformation> {
  private final Provider<Context> contextProvider;

  private GoogleCmpModule_ProvideConsentInformationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentInformation get() {
    return provideConsentInformation(contextProvider.get());
  }

  public static GoogleCmpModule_ProvideConsentInformationFactory create(
      Provider<Context> contextProvider) {
    return new GoogleCmpModule_ProvideConsentInformationFactory(contextProvider);
  }

  public static ConsentInformation provideConsentInformation(Context context) {
    // A null from the module throws NullPointerException here, so consumers never receive a null
    // ConsentInformation.
    return Preconditions.checkNotNullFromProvides(GoogleCmpModule.INSTANCE.provideConsentInformation(context));
  }
}
