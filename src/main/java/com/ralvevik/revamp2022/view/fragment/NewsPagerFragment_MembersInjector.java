/*
 * Sets a NewsPagerFragment's sharedPreferences and splashAd fields for Dagger. create keeps a
 * provider for each field. injectMembers pulls one value from each provider and assigns it with
 * the matching static inject method.
 */
package com.ralvevik.revamp2022.view.fragment;

import android.content.SharedPreferences;

import com.ralvevik.utils.InterstitialAdManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsPagerFragment_MembersInjector implements MembersInjector<NewsPagerFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Yields an InterstitialAdManager, which ends up in the fragment's splashAd field.
   */
  private final Provider<InterstitialAdManager> splashAdProvider;

  private NewsPagerFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<InterstitialAdManager> splashAdProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.splashAdProvider = splashAdProvider;
  }

  @Override
  public void injectMembers(NewsPagerFragment instance) {
    // Preferences are assigned first, then the ad manager, and every call requests fresh values
    // from both providers.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSplashAd(instance, splashAdProvider.get());
  }

  public static MembersInjector<NewsPagerFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<InterstitialAdManager> splashAdProvider) {
    return new NewsPagerFragment_MembersInjector(sharedPreferencesProvider, splashAdProvider);
  }

  public static void injectSharedPreferences(NewsPagerFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * This direct assignment needs splashAd to be visible from this package.
   */
  public static void injectSplashAd(NewsPagerFragment instance,
      InterstitialAdManager splashAd) {
    instance.splashAd = splashAd;
  }
}
