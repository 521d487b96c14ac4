/*
 * Registers EnglishNewsViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the key to the injected view model as a ViewModel, and KeyModule maps it to a
 * constant true.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnglishNewsViewModel_HiltModules {
  private EnglishNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnglishNewsViewModel.class)
    public abstract ViewModel binds(EnglishNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnglishNewsViewModel.class)
    public static boolean provide() {
      // The value never varies; the class key is the only information in the entry.
      return true;
    }
  }
}
