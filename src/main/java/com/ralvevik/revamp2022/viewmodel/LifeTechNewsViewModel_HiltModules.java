/*
 * Adds LifeTechNewsViewModel to two class-keyed maps. BindsModule binds the view model itself as a
 * ViewModel entry, and KeyModule adds a true flag. Both use @LazyClassKey with the same class, so
 * the two entries match under one key.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LifeTechNewsViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LifeTechNewsViewModel.class)
    public abstract ViewModel binds(LifeTechNewsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LifeTechNewsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private LifeTechNewsViewModel_HiltModules() {
  }
}
