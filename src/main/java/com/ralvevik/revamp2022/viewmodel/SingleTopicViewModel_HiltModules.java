/*
 * Registers SingleTopicViewModel in two Dagger map multibindings under the same lazy class key.
 * KeyModule puts a true flag under the key, and BindsModule puts the view model itself, typed as
 * ViewModel, under it, so a lookup by class can reach the instance.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SingleTopicViewModel_HiltModules {
  private SingleTopicViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SingleTopicViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SingleTopicViewModel.class)
    public abstract ViewModel binds(SingleTopicViewModel vm);
  }
}
