/*
 * Registers DistrictManageViewModel in two Dagger map multibindings, both keyed lazily by its
 * class. BindsModule maps the class to the injected view model exposed as ViewModel, and KeyModule
 * maps the same class key to a constant true.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistrictManageViewModel_HiltModules {
  private DistrictManageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DistrictManageViewModel.class)
    public abstract ViewModel binds(DistrictManageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistrictManageViewModel.class)
    public static boolean provide() {
      // Always true, so this entry carries nothing beyond its class key.
      return true;
    }
  }
}
