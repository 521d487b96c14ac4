/*
 * Registers CustomNewsViewModel in two multibound maps under its class key: BindsModule maps it to
 * the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomNewsViewModel_HiltModules {
  private CustomNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds re-exposes the existing CustomNewsViewModel binding as a ViewModel map entry, with no
     * extra construction step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CustomNewsViewModel.class)
    public abstract ViewModel binds(CustomNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomNewsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
