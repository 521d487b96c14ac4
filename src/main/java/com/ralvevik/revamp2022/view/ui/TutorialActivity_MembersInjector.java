/*
 * Sets a TutorialActivity's userSettings field from a provider that create captures. injectMembers
 * asks that provider for one value on each call and assigns it through a static setter, which
 * callers can also use with a value they already have.
 */
package com.ralvevik.revamp2022.view.ui;

import com.ralvevik.utils.UserSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<UserSettings> userSettingsProvider;

  private TutorialActivity_MembersInjector(Provider<UserSettings> userSettingsProvider) {
    this.userSettingsProvider = userSettingsProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<UserSettings> userSettingsProvider) {
    return new TutorialActivity_MembersInjector(userSettingsProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectUserSettings(instance, userSettingsProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must be accessible from this package.
   */
  public static void injectUserSettings(TutorialActivity instance, UserSettings userSettings) {
    instance.userSettings = userSettings;
  }
}
