/*
 * Dagger factory for Hello2: get asks the Context provider for a value on each call and passes it
 * to newInstance, so each call builds a new Hello2. create only wraps a provider in a new factory.
 */
package com.ralvevik.revamp2022.view.ui.newslist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Hello2_Factory implements Factory<Hello2> {
  private final Provider<Context> activityProvider;

  public Hello2_Factory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Hello2 get() {
    return newInstance(activityProvider.get());
  }

  public static Hello2_Factory create(Provider<Context> activityProvider) {
    return new Hello2_Factory(activityProvider);
  }

  public static Hello2 newInstance(Context activity) {
    return new Hello2(activity);
  }
}
