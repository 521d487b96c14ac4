/*
 * Registers EditorNewsViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule contributes the view model itself typed as ViewModel, while KeyModule contributes a
 * fixed true under the same key.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditorNewsViewModel_HiltModules {
  private EditorNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditorNewsViewModel.class)
    public abstract ViewModel binds(EditorNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditorNewsViewModel.class)
    public static boolean provide() {
      // Constant, so only the class key distinguishes this entry.
      return true;
    }
  }
}
