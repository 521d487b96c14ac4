/*
 * Registers TopicListViewModel in two class-keyed map multibindings. BindsModule maps the class to
 * the view model, typed as ViewModel, and KeyModule maps the same class to true.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopicListViewModel_HiltModules {
  /**
   * The private constructor means the holder only groups the two nested modules.
   */
  private TopicListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopicListViewModel.class)
    public abstract ViewModel binds(TopicListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopicListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
