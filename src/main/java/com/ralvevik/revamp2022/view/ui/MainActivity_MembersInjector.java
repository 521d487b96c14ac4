/*
 * Fills the eventManager and splashAd fields of a MainActivity from two providers that create
 * captures once. Each injectMembers call asks each provider for a value, first the event manager
 * and then the ad manager, and assigns each value through a static setter. Callers that already
 * hold values can use the setters directly, without building an injector.
 */
package com.ralvevik.revamp2022.view.ui;

import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.InterstitialAdManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<EventManager> eventManagerProvider;

  private final Provider<InterstitialAdManager> splashAdProvider;

  private MainActivity_MembersInjector(Provider<EventManager> eventManagerProvider,
      Provider<InterstitialAdManager> splashAdProvider) {
    this.eventManagerProvider = eventManagerProvider;
    this.splashAdProvider = splashAdProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<EventManager> eventManagerProvider,
      Provider<InterstitialAdManager> splashAdProvider) {
    return new MainActivity_MembersInjector(eventManagerProvider, splashAdProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get here runs at injection time, so the activity receives whatever the provider returns
    // at that moment.
    injectEventManager(instance, eventManagerProvider.get());
    injectSplashAd(instance, splashAdProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must stay non-private and visible to this
   * package.
   */
  public static void injectEventManager(MainActivity instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectSplashAd(MainActivity instance, InterstitialAdManager splashAd) {
    instance.splashAd = splashAd;
  }
}
