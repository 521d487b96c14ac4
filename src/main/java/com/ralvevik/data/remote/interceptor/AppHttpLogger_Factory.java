/*
 * Supplies AppHttpLogger to Dagger with no inputs, returning a new logger on each get().
 */
package com.ralvevik.data.remote.interceptor;

import dagger.internal.Factory;

public final class AppHttpLogger_Factory implements Factory<AppHttpLogger> {
  @Override
  public AppHttpLogger get() {
    return newInstance();
  }

  public static AppHttpLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppHttpLogger newInstance() {
    return new AppHttpLogger();
  }

  /**
   * The JVM initialises this holder on first use of create(), giving one shared factory without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final AppHttpLogger_Factory INSTANCE = new AppHttpLogger_Factory();
  }
}
