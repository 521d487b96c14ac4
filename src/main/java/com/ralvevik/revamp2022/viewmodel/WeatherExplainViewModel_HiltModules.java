/*
 * Registers WeatherExplainViewModel in two class-keyed Dagger maps: BindsModule links the key to
 * the injected instance as a ViewModel, and KeyModule links the same key to true.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeatherExplainViewModel_HiltModules {
  private WeatherExplainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeatherExplainViewModel.class)
    public abstract ViewModel binds(WeatherExplainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Private; provide is static, so no instance is needed.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeatherExplainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
