/*
 * Registers WatchViewModel in two class-keyed Dagger maps: BindsModule links the key to the
 * injected instance as a ViewModel, and KeyModule links the same key to true.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WatchViewModel_HiltModules {
  /**
   * Private, so only the nested modules are used.
   */
  private WatchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WatchViewModel.class)
    public abstract ViewModel binds(WatchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WatchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
