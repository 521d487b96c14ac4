/*
 * Supplies NowIdHelper to Dagger with no inputs: one shared factory serves all callers, and each
 * get() builds a fresh helper.
 */
package com.ralvevik.data.helper;

import dagger.internal.Factory;

public final class NowIdHelper_Factory implements Factory<NowIdHelper> {
  @Override
  public NowIdHelper get() {
    return newInstance();
  }

  public static NowIdHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NowIdHelper newInstance() {
    return new NowIdHelper();
  }

  /**
   * The holder is initialised only when create() first touches it, which creates the single
   * factory lazily.
   */
  private static final class InstanceHolder {
    static final NowIdHelper_Factory INSTANCE = new NowIdHelper_Factory();
  }
}
