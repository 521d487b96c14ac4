/*
 * Supplies UserSettings by passing a provided Context to AppModule.provideUserSettings. The static
 * helper can also be called directly with a Context, skipping the provider, and it still enforces
 * a non-null result.
 */
package com.ralvevik.di;

import android.content.Context;

import com.ralvevik.utils.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideUserSettingsFactory implements Factory<UserSettings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideUserSettingsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSettings get() {
    // No caching happens in this factory, so each get triggers a fresh module call.
    return provideUserSettings(module, contextProvider.get());
  }

  public static AppModule_ProvideUserSettingsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUserSettingsFactory(module, contextProvider);
  }

  public static UserSettings provideUserSettings(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSettings(context));
  }
}
