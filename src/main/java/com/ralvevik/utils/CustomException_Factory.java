/*
 * Supplies CustomException objects built around an application Context. Each get takes the Context
 * from the provider that create stored and passes it through newInstance, so every call constructs
 * a fresh CustomException. newInstance can also be called directly with a Context.
 */
package com.ralvevik.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomException_Factory implements Factory<CustomException> {
  private final Provider<Context> appContextProvider;

  private CustomException_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CustomException get() {
    return newInstance(appContextProvider.get());
  }

  public static CustomException_Factory create(Provider<Context> appContextProvider) {
    return new CustomException_Factory(appContextProvider);
  }

  public static CustomException newInstance(Context appContext) {
    return new CustomException(appContext);
  }
}
