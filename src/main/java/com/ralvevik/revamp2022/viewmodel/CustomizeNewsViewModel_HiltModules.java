/*
 * Registers CustomizeNewsViewModel in two multibound maps under its class key. BindsModule maps
 * the key to the view model typed as ViewModel, and KeyModule maps the same key to true to mark
 * that a binding exists.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomizeNewsViewModel_HiltModules {
  private CustomizeNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds re-exposes the existing CustomizeNewsViewModel binding as a ViewModel map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CustomizeNewsViewModel.class)
    public abstract ViewModel binds(CustomizeNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is fixed; only the presence of the class key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomizeNewsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
