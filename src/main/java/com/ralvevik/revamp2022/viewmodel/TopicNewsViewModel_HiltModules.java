/*
 * Declares the Dagger modules for TopicNewsViewModel: BindsModule aliases the injected view model
 * into a ViewModel map keyed by its class, and KeyModule adds true to a Boolean map.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopicNewsViewModel_HiltModules {
  private TopicNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopicNewsViewModel.class)
    public abstract ViewModel binds(TopicNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopicNewsViewModel.class)
    public static boolean provide() {
      // Constant, so the entry carries only its key.
      return true;
    }
  }
}
