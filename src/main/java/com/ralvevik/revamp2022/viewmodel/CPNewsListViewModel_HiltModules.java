/*
 * Registers CPNewsListViewModel with Hilt through two Dagger modules: BindsModule puts it into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds the same name to a
 * set of strings. The two strings must stay identical, since both name the same view model.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CPNewsListViewModel_HiltModules {
  private CPNewsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralvevik.revamp2022.viewmodel.CPNewsListViewModel")
    public abstract ViewModel binds(CPNewsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralvevik.revamp2022.viewmodel.CPNewsListViewModel";
    }
  }
}
