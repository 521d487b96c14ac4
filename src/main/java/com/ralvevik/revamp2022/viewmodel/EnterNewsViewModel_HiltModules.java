/*
 * Registers EnterNewsViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule contributes the view model typed as ViewModel, and KeyModule contributes a constant
 * true under the same key.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnterNewsViewModel_HiltModules {
  private EnterNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnterNewsViewModel.class)
    public abstract ViewModel binds(EnterNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnterNewsViewModel.class)
    public static boolean provide() {
      // Fixed value; the entry is distinguished only by its class key.
      return true;
    }
  }
}
