/*
 * Registers SportsNewsViewModel under one lazy class key in two Dagger map multibindings.
 * KeyModule maps the key to true, and BindsModule maps it to the view model instance exposed as
 * ViewModel.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SportsNewsViewModel_HiltModules {
  private SportsNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SportsNewsViewModel.class)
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
    @LazyClassKey(SportsNewsViewModel.class)
    public abstract ViewModel binds(SportsNewsViewModel vm);
  }
}
