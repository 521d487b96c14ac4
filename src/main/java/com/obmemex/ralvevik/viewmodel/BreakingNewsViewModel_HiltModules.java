/*
 * Registers BreakingNewsViewModel in two Hilt multibinding maps, both lazily keyed by its class.
 * BindsModule maps the key to the injected instance as a ViewModel, and KeyModule maps the same
 * key to true.
 */
package com.obmemex.ralvevik.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreakingNewsViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private BreakingNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BreakingNewsViewModel.class)
    public abstract ViewModel binds(BreakingNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BreakingNewsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
