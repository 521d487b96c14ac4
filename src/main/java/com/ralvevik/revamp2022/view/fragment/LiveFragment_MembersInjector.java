/*
 * Supplies a LiveFragment with an InterstitialAdManager. injectMembers takes a value from the
 * stored Provider and passes it to the static setter, which assigns the fragment's field.
 */
package com.ralvevik.revamp2022.view.fragment;

import com.ralvevik.utils.InterstitialAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<InterstitialAdManager> adManagerProvider;

  public LiveFragment_MembersInjector(Provider<InterstitialAdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<LiveFragment> create(
      Provider<InterstitialAdManager> adManagerProvider) {
    return new LiveFragment_MembersInjector(adManagerProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // The provider is asked again on each injection, so sharing one manager across fragments
    // depends on how it is bound.
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectAdManager(LiveFragment instance, InterstitialAdManager adManager) {
    // The direct write requires the fragment's adManager field to be non-private and visible in
    // this package.
    instance.adManager = adManager;
  }
}
