/*
 * Produces FontSizeRepository objects that wrap a UserSettings. create stores the provider, and
 * each get reads a UserSettings from it and builds a new repository through newInstance. Whether
 * several repositories share one UserSettings depends on what that provider returns.
 */
package com.ralvevik.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FontSizeRepository_Factory implements Factory<FontSizeRepository> {
  private final Provider<UserSettings> userSettingsProvider;

  private FontSizeRepository_Factory(Provider<UserSettings> userSettingsProvider) {
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public FontSizeRepository get() {
    return newInstance(userSettingsProvider.get());
  }

  public static FontSizeRepository_Factory create(Provider<UserSettings> userSettingsProvider) {
    return new FontSizeRepository_Factory(userSettingsProvider);
  }

  public static FontSizeRepository newInstance(UserSettings userSettings) {
    return new FontSizeRepository(userSettings);
  }
}
