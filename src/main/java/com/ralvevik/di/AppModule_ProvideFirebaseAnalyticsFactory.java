/*
 * Dagger factory around AppModule.provideFirebaseAnalytics. create stores the module and a context
 * provider, and each get resolves the context and calls the module again, because the factory
 * keeps no result of its own.
 */
package com.ralvevik.di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FirebaseAnalytics from AppModule for the application Context.
 */
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideFirebaseAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The context is taken from its provider on every call, not once at construction.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds the module and a Context can skip the factory;
   * checkNotNullFromProvides rejects a null result.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
