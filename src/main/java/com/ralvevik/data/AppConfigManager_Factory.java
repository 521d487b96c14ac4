/*
 * Builds AppConfigManager objects through its no-argument constructor, while sharing a single
 * factory object through a lazily loaded holder class.
 */
package com.ralvevik.data;

import dagger.internal.Factory;

public final class AppConfigManager_Factory implements Factory<AppConfigManager> {
  @Override
  public AppConfigManager get() {
    // Each get() constructs a new AppConfigManager, so only the factory is shared, not the
    // managers it returns.
    return newInstance();
  }

  public static AppConfigManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppConfigManager newInstance() {
    return new AppConfigManager();
  }

  /**
   * The JVM initialises this holder the first time create() reads INSTANCE, so the shared factory
   * is built on first use and only once.
   */
  private static final class InstanceHolder {
    private static final AppConfigManager_Factory INSTANCE = new AppConfigManager_Factory();
  }
}
