/*
 * Adds LocalNewsViewModel to two class-keyed maps. BindsModule binds the view model itself as a
 * ViewModel entry, and KeyModule adds a true flag. Both annotate the same class with
 * @LazyClassKey, so the two entries share one key.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocalNewsViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocalNewsViewModel.class)
    public abstract ViewModel binds(LocalNewsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocalNewsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private LocalNewsViewModel_HiltModules() {
  }
}
