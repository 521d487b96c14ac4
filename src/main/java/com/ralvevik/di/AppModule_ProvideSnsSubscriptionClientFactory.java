/*
 * Supplies an SnsSubscriptionClient built by AppModule.provideSnsSubscriptionClient from two
 * dependencies, a Context and SharedPreferences. get resolves both providers, the Context first
 * and then the preferences, and passes them in that argument order to the static helper, which
 * rejects a null client.
 */
package com.ralvevik.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvevik.revamp2022.worker.SnsSubscriptionClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideSnsSubscriptionClientFactory implements Factory<SnsSubscriptionClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the SharedPreferences handed to the module method as its second argument.
   */
  private final Provider<SharedPreferences> sharedProvider;

  private AppModule_ProvideSnsSubscriptionClientFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public SnsSubscriptionClient get() {
    // Both providers are queried on every call, so their own scoping decides whether the same
    // preferences object is reused.
    return provideSnsSubscriptionClient(module, contextProvider.get(), sharedProvider.get());
  }

  public static AppModule_ProvideSnsSubscriptionClientFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedProvider) {
    return new AppModule_ProvideSnsSubscriptionClientFactory(module, contextProvider, sharedProvider);
  }

  public static SnsSubscriptionClient provideSnsSubscriptionClient(AppModule instance,
      Context context, SharedPreferences shared) {
    return Preconditions.checkNotNullFromProvides(instance.provideSnsSubscriptionClient(context, shared));
  }
}
