/*
 * Supplies a LivePreviewFragment with its AppConfigManager. injectMembers asks the stored Provider
 * for a value and passes it to a static setter, which writes the fragment's field directly.
 */
package com.ralvevik.chipmunk;

import com.ralvevik.data.AppConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePreviewFragment_MembersInjector implements MembersInjector<LivePreviewFragment> {
  private final Provider<AppConfigManager> appConfigManagerProvider;

  public LivePreviewFragment_MembersInjector(Provider<AppConfigManager> appConfigManagerProvider) {
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  public static MembersInjector<LivePreviewFragment> create(
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new LivePreviewFragment_MembersInjector(appConfigManagerProvider);
  }

  @Override
  public void injectMembers(LivePreviewFragment instance) {
    // The provider is asked on each injectMembers call, so a fragment that is recreated and
    // injected again receives a fresh lookup.
    injectAppConfigManager(instance, appConfigManagerProvider.get());
  }

  public static void injectAppConfigManager(LivePreviewFragment instance,
      AppConfigManager appConfigManager) {
    // The direct write requires the fragment's field to be non-private and visible in this
    // package.
    instance.appConfigManager = appConfigManager;
  }
}
