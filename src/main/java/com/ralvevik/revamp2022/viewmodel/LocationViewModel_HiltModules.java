/*
 * Adds LocationViewModel to two Dagger maps keyed lazily by its class name: BindsModule exposes
 * the instance as a ViewModel, and KeyModule adds a flag under the same key.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationViewModel_HiltModules {
  private LocationViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LocationViewModel.class)
    public abstract ViewModel binds(LocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always returns true, so entries differ only by their key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LocationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
