/*
 * Fills three fields of a SplashActivity from providers that create captures: user settings, the
 * consent manager and the ad source. injectMembers resolves the first two to values immediately
 * but hands over the third provider itself. That leaves the activity to decide when, or whether,
 * to obtain an InterstitialAdManager. The static setters let a caller assign any one of the fields
 * without an injector instance.
 */
package com.ralvevik.revamp2022.view.ui;

import com.ralvevik.utils.GoogleCmpManager;
import com.ralvevik.utils.InterstitialAdManager;
import com.ralvevik.utils.UserSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<GoogleCmpManager> googleCmpManagerProvider;

  private final Provider<InterstitialAdManager> splashAdProvider;

  private SplashActivity_MembersInjector(Provider<UserSettings> userSettingsProvider,
      Provider<GoogleCmpManager> googleCmpManagerProvider,
      Provider<InterstitialAdManager> splashAdProvider) {
    this.userSettingsProvider = userSettingsProvider;
    this.googleCmpManagerProvider = googleCmpManagerProvider;
    this.splashAdProvider = splashAdProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserSettings> userSettingsProvider,
      Provider<GoogleCmpManager> googleCmpManagerProvider,
      Provider<InterstitialAdManager> splashAdProvider) {
    return new SplashActivity_MembersInjector(userSettingsProvider, googleCmpManagerProvider, splashAdProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectUserSettings(instance, userSettingsProvider.get());
    injectGoogleCmpManager(instance, googleCmpManagerProvider.get());
    // Unlike the two lines above, this passes the provider and not a value, so no
    // InterstitialAdManager is obtained during injection.
    injectSplashAdProvider(instance, splashAdProvider);
  }

  public static void injectUserSettings(SplashActivity instance, UserSettings userSettings) {
    instance.userSettings = userSettings;
  }

  public static void injectGoogleCmpManager(SplashActivity instance,
      GoogleCmpManager googleCmpManager) {
    instance.googleCmpManager = googleCmpManager;
  }

  /**
   * The parameter is typed as a javax.inject.Provider, so the activity field holds a provider and
   * must call get on it to obtain the manager.
   */
  public static void injectSplashAdProvider(SplashActivity instance,
      javax.inject.Provider<InterstitialAdManager> splashAdProvider) {
    instance.splashAdProvider = splashAdProvider;
  }
}
