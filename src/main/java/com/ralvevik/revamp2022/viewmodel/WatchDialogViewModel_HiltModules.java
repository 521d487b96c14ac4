/*
 * Registers WatchDialogViewModel in two class-keyed Dagger maps: BindsModule ties the key to the
 * injected instance as a ViewModel, and KeyModule ties the same key to true.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WatchDialogViewModel_HiltModules {
  private WatchDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WatchDialogViewModel.class)
    public abstract ViewModel binds(WatchDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Private; provide is static, so Dagger never needs an instance.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WatchDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
