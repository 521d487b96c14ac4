/*
 * Supplies SharedPreferences by passing a provided Context to AppModule.providePreference. get
 * resolves the Context on every call and forwards it to the static helper, which fails on a null
 * result.
 */
package com.ralvevik.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both references are fixed at construction, and the private constructor means instances come
   * only from create.
   */
  private AppModule_ProvidePreferenceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreference(module, contextProvider.get());
  }

  public static AppModule_ProvidePreferenceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceFactory(module, contextProvider);
  }

  public static SharedPreferences providePreference(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreference(context));
  }
}
