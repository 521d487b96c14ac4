/*
 * Registers FinanceNewsViewModel in two Dagger map multibindings keyed lazily by its class:
 * BindsModule maps the key to the view model exposed as ViewModel, and KeyModule maps it to a
 * boolean.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FinanceNewsViewModel_HiltModules {
  private FinanceNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FinanceNewsViewModel.class)
    public abstract ViewModel binds(FinanceNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FinanceNewsViewModel.class)
    public static boolean provide() {
      // Always true, so the entry carries nothing beyond its class key.
      return true;
    }
  }
}
