/*
 * Creates a NMAFFrameworkSetupWorker from only a Context and WorkerParameters, since this worker
 * takes no injected dependencies. create always returns the single instance kept in
 * InstanceHolder.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NMAFFrameworkSetupWorker_Factory {
  public NMAFFrameworkSetupWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  public static NMAFFrameworkSetupWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NMAFFrameworkSetupWorker newInstance(Context appContext, WorkerParameters params) {
    return new NMAFFrameworkSetupWorker(appContext, params);
  }

  /**
   * The holder class is initialized on first access, so the instance is built lazily and the JVM
   * makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final NMAFFrameworkSetupWorker_Factory INSTANCE = new NMAFFrameworkSetupWorker_Factory();
  }
}
