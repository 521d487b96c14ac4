/*
 * Supplies a ToastMessageProvider created by AppModule.provideToastMessageProvider from a Context.
 * Callers obtain the factory through create, then get resolves the Context and delegates to the
 * static helper, which throws if the module returns null.
 */
package com.ralvevik.di;

import android.content.Context;

import com.ralvevik.revamp2022.view.adapter.ToastMessageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideToastMessageProviderFactory implements Factory<ToastMessageProvider> {
  private final AppModule module;

  /**
   * Queried on every get, so the Context is whatever this provider yields at that moment.
   */
  private final Provider<Context> contextProvider;

  private AppModule_ProvideToastMessageProviderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastMessageProvider get() {
    return provideToastMessageProvider(module, contextProvider.get());
  }

  public static AppModule_ProvideToastMessageProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideToastMessageProviderFactory(module, contextProvider);
  }

  public static ToastMessageProvider provideToastMessageProvider(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideToastMessageProvider(context));
  }
}
