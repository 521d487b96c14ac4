/*
 * Declares two Dagger modules that share NewsTagsViewModel's class as the map key. BindsModule
 * adds the view model to a map of ViewModel entries. KeyModule adds the value true to a map of
 * Boolean entries under the same key.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsTagsViewModel_HiltModules {
  private NewsTagsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsTagsViewModel.class)
    public abstract ViewModel binds(NewsTagsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsTagsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
