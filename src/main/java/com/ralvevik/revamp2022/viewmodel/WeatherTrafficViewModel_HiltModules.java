/*
 * Registers WeatherTrafficViewModel with Dagger through two modules whose map entries share one
 * lazy class key: BindsModule binds the view model as a ViewModel, and KeyModule maps the same key
 * to a constant flag.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeatherTrafficViewModel_HiltModules {
  private WeatherTrafficViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeatherTrafficViewModel.class)
    public abstract ViewModel binds(WeatherTrafficViewModel hiltViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeatherTrafficViewModel.class)
    public static boolean provide() {
      // Always true, so only the key tells these entries apart.
      return true;
    }
  }
}
