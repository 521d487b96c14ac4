/*
 * Holds two Dagger modules that register WatchVideoViewModel under the same class key. KeyModule
 * adds a boolean entry to a map keyed by that class, and BindsModule adds the view model itself,
 * typed as ViewModel, to a map under that key.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WatchVideoViewModel_HiltModules {
  private WatchVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WatchVideoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WatchVideoViewModel.class)
    public abstract ViewModel binds(WatchVideoViewModel vm);
  }
}
