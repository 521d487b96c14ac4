/*
 * Supplies RandomErrorInterceptor to Dagger. It needs no inputs, so a single lazily made factory
 * is shared, and get() just calls the no-argument constructor.
 */
package com.ralvevik.data.remote.interceptor;

import dagger.internal.Factory;

public final class RandomErrorInterceptor_Factory implements Factory<RandomErrorInterceptor> {
  @Override
  public RandomErrorInterceptor get() {
    return newInstance();
  }

  public static RandomErrorInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomErrorInterceptor newInstance() {
    return new RandomErrorInterceptor();
  }

  /**
   * Loading this holder, first triggered by create(), creates the single factory instance.
   */
  private static final class InstanceHolder {
    static final RandomErrorInterceptor_Factory INSTANCE = new RandomErrorInterceptor_Factory();
  }
}
