/*
 * Two Dagger modules register TrafficNewsViewModel under its class key: BindsModule as a ViewModel
 * map entry backed by the injected instance, and KeyModule as a Boolean map entry.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrafficNewsViewModel_HiltModules {
  private TrafficNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrafficNewsViewModel.class)
    public abstract ViewModel binds(TrafficNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrafficNewsViewModel.class)
    public static boolean provide() {
      // Always true, so only the key's presence in the map carries information.
      return true;
    }
  }
}
